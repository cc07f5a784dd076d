/*
 * Reports the SpeedLevel at a fixed list position to the dialog's selection callback and then
 * closes the dialog.
 */
package app.settings;

import android.view.View;

import home.ui.SpeedLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

  public final SelectionDialogFragment owner;
  public final SelectionDialogFragment.TypeAdapter adapter;
  /**
   * Index into adapter.getTypes(), fixed when the listener is created.
   */
  public final int position;

  public ItemClickListener(SelectionDialogFragment owner, SelectionDialogFragment.TypeAdapter adapter, int position) {
    this.owner = owner;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Function1<SpeedLevel, Unit> onItemSelected = owner.getTypeSelectedListener();
    if (onItemSelected != null) {
      // position must be within types, or get throws before dismiss runs.
      onItemSelected.invoke(adapter.getTypes().get(position));
    }
    // Runs whether or not a callback is set, so a tap always closes the dialog unless the lookup
    // above throws.
    owner.dismiss();
  }

}
