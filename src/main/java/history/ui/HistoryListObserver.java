package history.ui;

import androidx.lifecycle.v_2;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import java.util.List;

import collections.EmptyList;
import shared.Checks;

/**
 * Observer that pushes the latest history list into the fragment's adapter.
 */
public final class HistoryListObserver implements v_2 {
    public final BottomSheetHistoryFragment fragment;

    public HistoryListObserver(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object value) {
        BottomSheetHistoryFragment fragment = this.fragment;
        List list = (List) value;
        int defaultNeighbors = BottomSheetHistoryFragment.DEFAULT_NEIGHBORS;
        Checks.checkNotNullParameter(fragment, "this$0");
        HistoryAdapter historyAdapter = fragment.historyAdapter;
        // A null list is replaced by the shared empty list, so the adapter clears its rows instead
        // of receiving null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // The list is submitted as-is; the adapter computes the row changes itself.
        historyAdapter.h(list);
    }
}
