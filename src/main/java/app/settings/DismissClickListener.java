/*
 * Closes its DeleteAskDialogFragment without invoking any callback, the cancel counterpart to
 * ConfirmClickListener.
 */
package app.settings;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final DeleteAskDialogFragment fragment;

  public DismissClickListener(DeleteAskDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.dismiss();
  }

}
