package app.settings;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the dialog's confirmListener callback, if one is set, then always dismisses.
 */
public final class ConfirmClickListener implements View.OnClickListener {

  public final DeleteAskDialogFragment fragment;

  public ConfirmClickListener(DeleteAskDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Function1<Unit, Unit> onConfirm = fragment.getConfirmListener();
    if (onConfirm != null) {
      onConfirm.invoke(Unit.INSTANCE);
    }
    // Dismiss runs even without a callback, so the dialog always closes.
    fragment.dismiss();
  }

}
