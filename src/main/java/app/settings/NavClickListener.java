package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalvonix.suryanamaskarcounter.display.DisplayFragment;

import navigation.NavigationUtil;

/**
 * Type 0 dismisses a PickerDialogFragment; any other type navigates up from a DisplayFragment.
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
      case 0: {
        ((PickerDialogFragment) target).dismiss();
        break;
      }
      default: {
        // Any nonzero type casts target to DisplayFragment.
        NavigationUtil.findNavController((DisplayFragment) target).navigateUp();
      }
    }
  }

}
