/*
 * Holds one history row's view binding and a time formatter taken from the row's context, so times
 * follow the device's 12- or 24-hour setting.
 */
package history.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;

import com.zalvonix.suryanamaskarcounter.databinding.BottomSheetHistoryItemBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final BottomSheetHistoryItemBinding binding;
    public final DateFormat timeFormat;

    public HistoryViewHolder(BottomSheetHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(binding.getRoot().getContext());
    }
}
