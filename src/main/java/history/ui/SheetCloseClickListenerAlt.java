/*
 * Click handler that dismisses the history sheet: it finds the fragment's NavController and goes
 * back one level with navigateUp.
 */
package history.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.calendar.bottomsheet.BottomSheetHistoryFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SheetCloseClickListenerAlt implements View.OnClickListener {
    public final BottomSheetHistoryFragment fragment;

    public SheetCloseClickListenerAlt(BottomSheetHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        BottomSheetHistoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
