/*
 * Combines several unrelated roles in one class. Its static methods map a SpeedLevel to a label
 * string and a colour resource by ordinal. As a month footer binder it wraps each footer root in a
 * HeaderViewHolder and binds nothing per month. The remaining overrides pass JSON objects through
 * unchanged, complete pending tasks and obtain Signature engines, and a single shared instance
 * sits in a static field.
 */
package app.calendar.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvonix.suryanamaskarcounter.R;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import org.json.JSONObject;

import com.kizitonwose.calendar.view.ViewContainer;
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder;

import com.kizitonwose.calendar.core.CalendarMonth;

import kotlin.jvm.internal.Intrinsics;
import common.IndexedConverter;
import com.google.crypto.tink.subtle.EngineWrapper;
import common.JsonDecoder;
import common.JsonEncoder;
import common.ModeConverter;
import common.PendingTask;
import common.PlainConverter;
import com.zalvonix.suryanamaskarcounter.databinding.HeaderBinding;
import common.TaskHandler;
import kotlin.NoWhenBranchMatchedException;

import home.ui.SpeedLevel;

/**
 * Resource lookups for count types; also binds the month footer.
 */
public final class TypeResources implements MonthHeaderFooterBinder<ViewContainer>, JsonDecoder, JsonEncoder, EngineWrapper, TaskHandler {
    public static final PlainConverter plainConverter = new PlainConverter();
    /**
     * Shared instance; the class declares no instance fields, so one instance serves every caller.
     */
    public static final TypeResources instance = new TypeResources();
    public static final IndexedConverter oneArgConverter = new IndexedConverter(1);
    public static final ModeConverter threeArgConverter = new ModeConverter(3);

    /**
     * Ordinals 0, 1 and 2 map to labels; an added SpeedLevel constant throws until a branch is
     * added here.
     */
    public static final int getTypeLabelRes(SpeedLevel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Ordinals follow declaration order in SpeedLevel, so reordering its constants changes the
        // mapping. For example, the constant at ordinal 2 yields R.string.normal.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return R.string.a;
        }
        if (ordinal == 1) {
            return R.string.b;
        }
        if (ordinal == 2) {
            return R.string.normal;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Same ordinal mapping as the label lookup; keep both in step when SpeedLevel changes.
     */
    public static final int getTypeColorRes(SpeedLevel type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Reordering SpeedLevel swaps colours as well as labels; ordinal 0, for example, gives
        // type_a_color.
        int ordinal = type.ordinal();
        if (ordinal == 0) {
            return R.color.type_a_color;
        }
        if (ordinal == 1) {
            return R.color.type_b_color;
        }
        if (ordinal == 2) {
            return R.color.type_normal_color;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public ViewContainer create(View view) {
        // The footer root must be a ConstraintLayout; any other root makes this cast throw
        // ClassCastException.
        ConstraintLayout footerContainer = (ConstraintLayout) view;
        return new CalendarFragment.HeaderViewHolder(new HeaderBinding(footerContainer));
    }

    @Override
    public void bind(ViewContainer container, CalendarMonth month) {
        CalendarFragment.HeaderViewHolder footerContainer = (CalendarFragment.HeaderViewHolder) container;
        // Nothing is bound per month, so every footer shows its inflated content unchanged.
        Intrinsics.checkNotNullParameter(footerContainer, "container");
    }

    @Override
    public Object decode(JSONObject jsonObject) {
        return jsonObject;
    }

    @Override
    public JSONObject encode(Object any) {
        // Identity conversion; a value that is not a JSONObject throws ClassCastException here.
        return (JSONObject) any;
    }

    @Override
    public void handle(Object task) {
        PendingTask pendingTask = (PendingTask) task;
        // Completes the task at once, on the calling thread.
        pendingTask.complete();
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider selects the highest-priority installed provider that supports the
        // algorithm; an unsupported algorithm throws NoSuchAlgorithmException.
        return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
    }
}
