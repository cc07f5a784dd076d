/*
 * Click handler that stores the captured entry's date as the fragment's selected date in its
 * arguments, then asks the fragment to refresh for it.
 */
package history.ui;

import android.os.BaseBundle;
import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import app.history.HistoryEntry;

public final class SelectDateClickListener implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;
    public final HistoryEntry history;

    public SelectDateClickListener(HistoryEntry history, BottomSheetHistoryFragment fragment) {
        this.history = history;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        HistoryEntry historyEntry = this.history;
        BottomSheetHistoryFragment bottomSheetHistoryFragment = this.fragment;
        // With no entry, or an entry without a date, the stored value falls back to 0
        // milliseconds.
        long selectedMillis = 0;
        if (!(historyEntry == null || historyEntry.date == null)) {
            selectedMillis = historyEntry.date.getTimeInMillis();
        }
        BaseBundle arguments = bottomSheetHistoryFragment.getArguments();
        // Without an arguments bundle nothing is stored, but updateSelectedDate still runs.
        if (arguments != null) {
            arguments.putLong("selectedDateMillis", selectedMillis);
        }
        bottomSheetHistoryFragment.updateSelectedDate();
    }
}
