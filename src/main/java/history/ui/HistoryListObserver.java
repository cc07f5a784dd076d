/*
 * Observes the fragment's history list and submits each new value to the fragment's adapter, so
 * the rows on screen follow the observed data.
 */
package history.ui;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryListObserver implements Observer {
    public final BottomSheetHistoryFragment fragment;

    public HistoryListObserver(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BottomSheetHistoryFragment fragment = this.fragment;
        List list = (List) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HistoryAdapter historyAdapter = fragment.getHistoryAdapter();
        // A null emission becomes an empty list, so the adapter clears its rows rather than being
        // handed null.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        historyAdapter.submitList(list);
    }
}
