/*
 * Drives floating action button elevation and padding on API 21 and later. On API 21 itself,
 * onElevationsChanged only refreshes the drawable state, and onDrawableStateChanged then sets
 * elevation and translationZ directly. On newer versions, onElevationsChanged installs a
 * StateListAnimator built from createElevationAnimator instead. getPadding and shouldAddPadding
 * share the same conditions, and elevation and compat shadow changes both lead to updatePadding.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public final class FabLollipopImpl extends FloatingActionButtonImpl {

    public FabLollipopImpl(FloatingActionButton floatingActionButton, com.google.android.material.shadow.ShadowViewDelegate delegate) {
        super(floatingActionButton, delegate);
    }

    @Override
    public final float getElevation() {
        // Read from the view itself, so it reflects whatever the animators or
        // onDrawableStateChanged last applied.
        return view.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // The conditions here must match shouldAddPadding().
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (ensureMinTouchTargetSize && view.getSizeDimension() < 0) {
            final int pad = (0 - view.getSizeDimension()) / 2;
            rect.set(pad, pad, pad, pad);
        } else {
            // Without compat padding or the touch-target case, no extra space is added around the
            // button.
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void jumpDrawableToCurrentState() {
    }

    @Override
    public final void onCompatShadowChanged() {
        // Only padding depends on the compat shadow here; elevation is left as it is.
        updatePadding();
    }

    @Override
    public final void onDrawableStateChanged(int[] array) {
        // Only API 21 needs manual elevation updates; later versions use the state list animator
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // A disabled button sits flat: both elevation and translationZ go to 0, whatever the
        // stored values are.
        if (!view.isEnabled()) {
            view.setElevation(0.0f);
            view.setTranslationZ(0.0f);
            return;
        }
        // The stored base elevation is restored first, because an earlier disabled pass may have
        // set it to 0.
        view.setElevation(elevation);
        // Pressed takes precedence over focus or hover. Each state picks its own translationZ:
        // pressedTranslationZ, hoveredFocusedTranslationZ, or 0.
        if (view.isPressed()) {
            view.setTranslationZ(pressedTranslationZ);
        } else {
            if (view.isFocused() || view.isHovered()) {
                view.setTranslationZ(hoveredFocusedTranslationZ);
            } else {
                view.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void onElevationsChanged(float elevation, float hover, float pressed) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == Build.VERSION_CODES.LOLLIPOP) {
            // API 21 only redraws its state here, and onDrawableStateChanged() then applies the values.
            view.refreshDrawableState();
        } else {
            // StateListAnimator uses the first state set that matches. Pressed is therefore listed
            // before the hover and focus sets, plain enabled comes after them, and the empty set
            // last catches every remaining state, including disabled.
            final StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressed));
            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hover));
            stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hover));
            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hover));
            final AnimatorSet set = new AnimatorSet();
            final ArrayList list = new ArrayList();
            // For plain enabled, elevation jumps to the base value and translationZ then returns
            // to 0. On API 22 to 24, translationZ is first held at its current value for
            // ELEVATION_ANIM_DELAY, since playSequentially runs the list in order.
            list.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0));
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdkInt <= Build.VERSION_CODES.N) {
                list.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{view.getTranslationZ()}).setDuration(FloatingActionButtonImpl.ELEVATION_ANIM_DELAY));
            }
            list.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(FloatingActionButtonImpl.ELEVATION_ANIM_DURATION));
            set.playSequentially((Animator[]) list.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);
            // Disabled and any other unmatched state animate elevation and translationZ to 0.
            stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // Must stay in line with the branch conditions in getPadding(Rect).
        return shadowViewDelegate.isCompatPaddingEnabled() || (ensureMinTouchTargetSize && view.getSizeDimension() < 0);
    }

    public final void p() {
    }

    @Override
    public final void updateFromViewRotation() {
    }

    /**
     * Returns a set that snaps elevation to the given value at once (duration 0), while
     * translationZ animates to its target over ELEVATION_ANIM_DURATION; both start together.
     */
    public final Animator createElevationAnimator(final float elevation, final float translationZ) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(FloatingActionButtonImpl.ELEVATION_ANIM_DURATION));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

}
