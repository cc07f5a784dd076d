/*
 * Shows history entries in a RecyclerView list. ListAdapter diffs each submitted list with
 * DiffCallback, and onCreateViewHolder inflates the row layout and binds its children by hand.
 * onBindViewHolder fills a row from one entry and attaches a delete handler that passes that entry
 * to the listener given at construction.
 */
package history.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.calendar.ui.TypeResources;
import androidx.core.content.ContextCompat;
import com.zalvonix.suryanamaskarcounter.databinding.BottomSheetHistoryItemBinding;
import kotlin.jvm.functions.Function1;
import app.history.HistoryEntry;

import com.zalvonix.suryanamaskarcounter.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import androidx.core.view.ViewCompat;

public final class HistoryAdapter extends ListAdapter {
    public final Function1<HistoryEntry, Unit> deleteClickListener;

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((HistoryEntry) oldItem, (HistoryEntry) newItem);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((HistoryEntry) oldItem, (HistoryEntry) newItem);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        HistoryEntry historyEntry = (HistoryEntry) item;
        Function1<HistoryEntry, Unit> listener = this.deleteClickListener;
        Intrinsics.checkNotNullParameter(listener, "deleteClickListener");
        // The label and the tag color both come from TypeResources, keyed by the entry's type, so
        // they stay paired.
        historyViewHolder.binding.typeText.setText(TypeResources.getTypeLabelRes(historyEntry.type));
        // For example, a count of 12 is formatted through the times_suffix string resource with 12
        // as its argument.
        historyViewHolder.binding.counts.setText(historyViewHolder.itemView.getContext().getString(R.string.times_suffix, Integer.valueOf(historyEntry.count)));
        // The holder's time format shows only the time of day, not the date.
        historyViewHolder.binding.time.setText(historyViewHolder.timeFormat.format(historyEntry.date.getTime()));
        int color = ContextCompat.getColor(historyViewHolder.itemView.getContext(), TypeResources.getTypeColorRes(historyEntry.type));
        ViewCompat.setBackgroundTintList(historyViewHolder.binding.tagColor, ColorStateList.valueOf(color));
        // A new listener is set on every bind, so a recycled row deletes the entry it now shows
        // and not one it showed earlier.
        historyViewHolder.binding.delete.setOnClickListener(new DeleteClickListener(listener, historyEntry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_history_item, parent, false);
        // missingId is moved forward before each lookup, so on failure it names the first child
        // that was not found.
        int missingId = R.id.counts;
        TextView countsView = ViewBindings.findChildViewById(view, R.id.counts);
        if (countsView != null) {
            missingId = R.id.delete;
            ImageView deleteView = ViewBindings.findChildViewById(view, R.id.delete);
            if (deleteView != null) {
                missingId = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                if (dividerView != null) {
                    missingId = R.id.tag_color;
                    View tagColorView = ViewBindings.findChildViewById(view, R.id.tag_color);
                    if (tagColorView != null) {
                        missingId = R.id.time;
                        TextView timeView = ViewBindings.findChildViewById(view, R.id.time);
                        if (timeView != null) {
                            missingId = R.id.type_text;
                            TextView typeTextView = ViewBindings.findChildViewById(view, R.id.type_text);
                            if (typeTextView != null) {
                                return new HistoryViewHolder(new BottomSheetHistoryItemBinding((FrameLayout) view, countsView, deleteView, dividerView, tagColorView, timeView, typeTextView));
                            }
                        }
                    }
                }
            }
        }
        // A layout that lacks any of the six required children fails here with that child's
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HistoryAdapter(Function1<? super HistoryEntry, Unit> deleteClickListener) {
        super(new DiffCallback());
        this.deleteClickListener = (Function1<HistoryEntry, Unit>) deleteClickListener;
    }
}
