package history.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import navigation.NavigationLookup;
import shared.Checks;

/**
 * Same behaviour as SheetCloseClickListener: it closes the history sheet by navigating up.
 */
public final class SheetCloseClickListenerAlt implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;

    public SheetCloseClickListenerAlt(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        BottomSheetHistoryFragment fragment = this.fragment;
        int defaultNeighbors = BottomSheetHistoryFragment.DEFAULT_NEIGHBORS;
        // Throws when the fragment reference is null, so navigation never runs against a null
        // fragment.
        Checks.checkNotNullParameter(fragment, "this$0");
        NavigationLookup.findNavController(fragment).navigateUp();
    }
}
