/*
 * Maps two data-binding layouts to their generated binding classes. getDataBinder turns a layout
 * resource id into a local index through layoutIds, then checks the root view's tag before
 * building the binding. getLayoutId does the reverse lookup, from tag to resource id.
 * collectDependencies names the base adapters mapper so its bindings can be found as well.
 */
package com.zalvonix.suryanamaskarcounter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvonix.suryanamaskarcounter.databinding.DeleteAskDialogFragmentBindingImpl;
import com.zalvonix.suryanamaskarcounter.databinding.MenuMoreItemViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource id to local index 1 or 2. SparseIntArray.get returns 0 for unknown ids,
     * and getDataBinder treats 0 as no match.
     */
    public static final SparseIntArray layoutIds;

    static{
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.delete_ask_dialog_fragment, 1);
        layoutIds.put(R.layout.menu_more_item_view, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // One dependency: the library's base adapters mapper.
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not in the table gives 0, skips the whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout id with an untagged view throws, instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:{
                    // Only the _0 tag of each layout is accepted; any other tag for a known layout
                    // throws below.
                    if("layout/delete_ask_dialog_fragment_0".equals(tag)) {
                        return new DeleteAskDialogFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for delete_ask_dialog_fragment is invalid. Received: " + tag);
                }
                case  2:{
                    if("layout/menu_more_item_view_0".equals(tag)) {
                        return new MenuMoreItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_more_item_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Neither layout has a merge root, so no binding is made from several root views.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Returns 0 for any unknown or null tag; equals is called on the literal, so a null tag
        // does not throw.
        if ("layout/delete_ask_dialog_fragment_0".equals(tag)) {
            return R.layout.delete_ask_dialog_fragment;
        }
        if ("layout/menu_more_item_view_0".equals(tag)) {
            return R.layout.menu_more_item_view;
        }
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is _all (0).
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

}
