/*
 * Handles a click by sending the given fragment's navigation controller one step up its back
 * stack.
 */
package app.surya.ui;

import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements android.view.View.OnClickListener {

    public final SuryaFragment fragment;

    public FragmentClickListener(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        SuryaFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The controller is looked up from the fragment each time, so it must still be attached to
        // a NavHostFragment when the click happens.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
