package history.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import navigation.NavigationLookup;
import shared.Checks;

/**
 * Closes the history sheet by navigating up from the fragment.
 */
public final class SheetCloseClickListener implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;

    public SheetCloseClickListener(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        BottomSheetHistoryFragment fragment = this.fragment;
        int defaultNeighbors = BottomSheetHistoryFragment.DEFAULT_NEIGHBORS;
        // Throws when the fragment reference is null, before any navigation is attempted.
        Checks.checkNotNullParameter(fragment, "this$0");
        // navigateUp removes this sheet's destination from the back stack.
        NavigationLookup.findNavController(fragment).navigateUp();
    }
}
