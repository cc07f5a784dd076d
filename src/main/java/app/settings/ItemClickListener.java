package app.settings;

import android.view.View;

import functions.OneArgFunction;

/**
 * Passes the item at position to the picker's callback, then closes the picker.
 */
public final class ItemClickListener implements View.OnClickListener {

  public final PickerDialogFragment owner;
  public final PickerDialogFragment.PickerAdapter item;
  public final int position;

  public ItemClickListener(PickerDialogFragment owner, PickerDialogFragment.PickerAdapter item, int position) {
    this.owner = owner;
    this.item = item;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    OneArgFunction onItemSelected = owner.onItemSelected;
    if (onItemSelected != null) {
      // position must be within items, or get throws before dismiss runs.
      onItemSelected.invoke(item.items.get(position));
    }
    owner.dismiss();
  }

}
