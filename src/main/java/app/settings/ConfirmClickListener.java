package app.settings;

import android.view.View;

import functions.OneArgFunction;
import stdlib.UnitValue;

/**
 * Runs the dialog's onConfirm callback, if one is set, then always dismisses.
 */
public final class ConfirmClickListener implements View.OnClickListener {

  public final ConfirmDialogFragment fragment;

  public ConfirmClickListener(ConfirmDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    OneArgFunction onConfirm = fragment.onConfirm;
    if (onConfirm != null) {
      onConfirm.invoke(UnitValue.INSTANCE);
    }
    // Dismiss runs even without a callback, so the dialog always closes.
    fragment.dismiss();
  }

}
