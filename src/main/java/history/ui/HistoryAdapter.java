package history.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x;

import app.calendar.ui.TypeResources;
import compat.ColorLookup;
import databinding.BottomSheetHistoryItemBinding;
import functions.Function1;
import app.history.HistoryEntry;

import com.zalvonix.suryanamaskarcounter.R;

import shared.Checks;
import shared.ViewFinder;
import types.Unit;
import viewsupport.ViewTint;

/**
 * List adapter for history rows; each row's delete button passes its entry to deleteClickListener.
 */
public final class HistoryAdapter extends x {
    public final Function1<HistoryEntry, Unit> deleteClickListener;

    /**
     * Identity and content checks both use full equality, so any edited entry counts as a
     * different item and is replaced rather than rebound.
     */
    public static final class DiffCallback extends r_2.e_2 {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            return Checks.areEqual((HistoryEntry) oldItem, (HistoryEntry) newItem);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            return Checks.areEqual((HistoryEntry) oldItem, (HistoryEntry) newItem);
        }
    }

    @Override
    public final void e(RecyclerView.a0_2 holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        // Reads from the adapter's current list; the position must lie within that list.
        Object item = d.f.get(position);
        Checks.checkNotNullValue(item, "getItem(position)");
        HistoryEntry historyEntry = (HistoryEntry) item;
        Function1<HistoryEntry, Unit> listener = this.deleteClickListener;
        Checks.checkNotNullParameter(listener, "deleteClickListener");
        historyViewHolder.binding.typeText.setText(TypeResources.getTypeLabelRes(historyEntry.type));
        historyViewHolder.binding.counts.setText(historyViewHolder.a.getContext().getString(R.string.times_suffix, Integer.valueOf(historyEntry.count)));
        // Assumes every bound entry has a non-null date; a null date throws here.
        historyViewHolder.binding.time.setText(historyViewHolder.timeFormat.format(historyEntry.date.getTime()));
        int color = ColorLookup.getColor(historyViewHolder.a.getContext(), TypeResources.getTypeColorRes(historyEntry.type));
        ViewTint.setBackgroundTintList(historyViewHolder.binding.tagColor, ColorStateList.valueOf(color));
        // A new listener is created on each bind so the button always deletes the entry currently
        // shown.
        historyViewHolder.binding.delete.setOnClickListener(new DeleteClickListener(listener, historyEntry));
    }

    @Override
    public final RecyclerView.a0_2 g(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_history_item, parent, false);
        // missingId tracks the view being looked up, so the exception can name the first absent
        // view.
        int missingId = R.id.counts;
        TextView countsView = (TextView) ViewFinder.findChildViewById(view, R.id.counts);
        if (countsView != null) {
            missingId = R.id.delete;
            ImageView deleteView = (ImageView) ViewFinder.findChildViewById(view, R.id.delete);
            if (deleteView != null) {
                missingId = R.id.divider;
                View dividerView = ViewFinder.findChildViewById(view, R.id.divider);
                if (dividerView != null) {
                    missingId = R.id.tag_color;
                    View tagColorView = ViewFinder.findChildViewById(view, R.id.tag_color);
                    if (tagColorView != null) {
                        missingId = R.id.time;
                        TextView timeView = (TextView) ViewFinder.findChildViewById(view, R.id.time);
                        if (timeView != null) {
                            missingId = R.id.type_text;
                            TextView typeTextView = (TextView) ViewFinder.findChildViewById(view, R.id.type_text);
                            if (typeTextView != null) {
                                // All six child views are present, and the root view must be a
                                // FrameLayout.
                                return new HistoryViewHolder(new BottomSheetHistoryItemBinding((FrameLayout) view, countsView, deleteView, dividerView, tagColorView, timeView, typeTextView));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when the inflated layout lacks one of the required views.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HistoryAdapter(Function1<? super HistoryEntry, Unit> deleteClickListener) {
        super(new DiffCallback());
        this.deleteClickListener = (Function1<HistoryEntry, Unit>) deleteClickListener;
    }
}
