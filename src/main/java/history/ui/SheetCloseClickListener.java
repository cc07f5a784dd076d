/*
 * Click handler that closes the history bottom sheet by navigating up from the fragment in its
 * navigation graph.
 */
package history.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SheetCloseClickListener implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;

    public SheetCloseClickListener(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        BottomSheetHistoryFragment fragment = this.fragment;
        // Built with a null fragment, this fails with a NullPointerException before any navigation
        // happens.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
