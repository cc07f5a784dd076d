/*
 * Chooses between two actions from a type code given at construction; target must be of the
 * fragment class that the chosen branch casts to.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.zalvonix.suryanamaskarcounter.display.DisplayFragment;

/**
 * Type 0 dismisses a SelectionDialogFragment; any other type navigates up from a DisplayFragment.
 */
public final class NavClickListener implements View.OnClickListener{

  public final Fragment target;
  public final int type;

  public NavClickListener(Fragment target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      // A target that is not a SelectionDialogFragment makes this cast throw ClassCastException.
      case SelectionDialogFragment.DEFAULT_INDEX: {
        ((SelectionDialogFragment) target).dismiss();
        break;
      }
      default: {
        // Any other type requires a DisplayFragment target, and the nav controller found for it
        // pops the current destination.
        NavHostFragment.findNavController((DisplayFragment) target).navigateUp();
      }
    }
  }

}
