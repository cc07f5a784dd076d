/*
 * Click handler that writes the captured entry's date, in epoch milliseconds, under
 * selectedDateMillis in the fragment's arguments, then calls updateSelectedDate so the fragment
 * picks it up.
 */
package history.ui;

import android.os.BaseBundle;
import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import app.history.HistoryEntry;

public final class SelectDateClickListenerAlt implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;
    public final HistoryEntry history;

    public SelectDateClickListenerAlt(HistoryEntry history, BottomSheetHistoryFragment fragment) {
        this.history = history;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        HistoryEntry historyEntry = this.history;
        BottomSheetHistoryFragment bottomSheetHistoryFragment = this.fragment;
        // Zero is stored when either the entry or its date is null.
        long selectedMillis = 0;
        if (!(historyEntry == null || historyEntry.date == null)) {
            selectedMillis = historyEntry.date.getTimeInMillis();
        }
        BaseBundle arguments = bottomSheetHistoryFragment.getArguments();
        if (arguments != null) {
            arguments.putLong("selectedDateMillis", selectedMillis);
        }
        // This runs even when the fragment has no arguments bundle and nothing was written.
        bottomSheetHistoryFragment.updateSelectedDate();
    }
}
