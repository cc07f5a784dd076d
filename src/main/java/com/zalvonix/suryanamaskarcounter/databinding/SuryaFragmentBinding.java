/*
 * Holds the session screen's controls, each found once by id from a LinearLayout root when bind
 * runs. SuryaFragment inflates this binding in onCreateView and attaches its listeners to these
 * fields.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * View binding of layout surya_fragment.
 */
public final class SuryaFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final ImageView poseImage;
    public final TextView poseNameText;
    public final TextView countText;
    public final ImageView playPauseButton;
    /**
     * Typed as CompoundButton, so any checkable view with this id works with
     * setOnCheckedChangeListener and isChecked.
     */
    public final CompoundButton keepScreenOnSwitch;

    private SuryaFragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.poseImage = rootView.findViewById(R.id.pose_image);
        this.poseNameText = rootView.findViewById(R.id.pose_name_text);
        this.countText = rootView.findViewById(R.id.count_text);
        this.playPauseButton = rootView.findViewById(R.id.play_pause_button);
        this.keepScreenOnSwitch = rootView.findViewById(R.id.keep_screen_on_switch);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuryaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so the view passed to bind is the
        // LinearLayout root it casts. SuryaFragment passes false, so parent may be null in that
        // call.
        View root = inflater.inflate(R.layout.surya_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuryaFragmentBinding bind(View rootView) {
        return new SuryaFragmentBinding((LinearLayout) rootView);
    }
}
