/*
 * Opens the type selection dialog on click. Each click builds a new SelectionDialogFragment and
 * gives it a SpeedSelectedHandler for the home fragment, so the choice is stored through
 * PrefsStore.setType. It then shows the dialog on the parent fragment manager.
 */
package home.ui;

import android.view.View;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import app.settings.SelectionDialogFragment;

public final class TypeSelectionClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public TypeSelectionClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The handler is set before show() shows the dialog, so no selection can arrive without it.
        SpeedSelectedHandler speedSelectedHandler = new SpeedSelectedHandler(homeFragment);
        SelectionDialogFragment selectionDialogFragment = new SelectionDialogFragment();
        selectionDialogFragment.setTypeSelectedListener(speedSelectedHandler);
        // Shown under the tag TypeSelectionDialogFragment, so the fragment manager can find the
        // dialog by that tag.
        selectionDialogFragment.show(homeFragment.getParentFragmentManager(), "TypeSelectionDialogFragment");
    }

}
