/*
 * Binds one row of the selection list, finding the name text and the select mark by id from a root
 * of any view type.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * View binding of type_item: the type's name and the mark shown on the selected type.
 */
public final class TypeItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView typeName;

    public final View selectImage;

    /**
     * selectImage is a plain View, so the layout may use any view class for the mark.
     */
    private TypeItemBinding(View rootView, TextView typeName, View selectImage) {
        this.rootView = rootView;
        this.typeName = typeName;
        this.selectImage = selectImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns this row's own root. Inflating attached would return the
        // parent, and the ids would then be searched there instead.
        View root = inflater.inflate(R.layout.type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TypeItemBinding bind(View rootView) {
        return new TypeItemBinding(rootView, rootView.findViewById(R.id.type_name), rootView.findViewById(R.id.select_image));
    }
}
