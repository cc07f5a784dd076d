package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * Data binding of menu_more_item_view, a one-line row; only its root is bound.
 */
public abstract class MenuMoreItemViewBinding extends ViewDataBinding {
  protected MenuMoreItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public static MenuMoreItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.menu_more_item_view, root, attachToRoot);
  }
}
