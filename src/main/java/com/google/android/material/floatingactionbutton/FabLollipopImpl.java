package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

/**
 * Elevation handling that uses platform elevation, translationZ and StateListAnimator.
 */
public final class FabLollipopImpl extends d_2 {

    public FabLollipopImpl(FloatingActionButton floatingActionButton, z4.b_2 delegate) {
        super(floatingActionButton, delegate);
    }

    @Override
    public final float e() {
        return r.getElevation();
    }

    @Override
    public final void f(Rect rect) {
        // The conditions here must match q().
        if (((FloatingActionButton.b_2) s).this$0.u) {
            super.f(rect);
        } else if (b && r.getSizeDimension() < 0) {
            // Example: a size dimension of -48 gives 24 of padding on every side.
            final int pad = ((int) (0 - r.getSizeDimension())) / 2;
            rect.set(pad, pad, pad, pad);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void i() {
    }

    @Override
    public final void j() {
        t();
        throw null;
    }

    @Override
    public final void k(int[] array) {
        // Only API 21 needs manual elevation updates; later versions use the state list animator
        if (Build.VERSION.SDK_INT != 21) {
            return;
        }
        // A disabled button gets no elevation and no lift.
        if (!r.isEnabled()) {
            r.setElevation(0.0f);
            r.setTranslationZ(0.0f);
            return;
        }
        r.setElevation(d);
        // Pressed takes precedence over focus or hover. Each state picks its own translationZ: f,
        // e, or 0.
        if (r.isPressed()) {
            r.setTranslationZ(f);
        } else {
            if (r.isFocused() || r.isHovered()) {
                r.setTranslationZ(e);
            } else {
                r.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void l(float elevation, float hover, float pressed) {
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            // API 21 only redraws its state here, and k() then applies the values.
            r.refreshDrawableState();
        } else {
            final StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator runs the first entry whose state set matches, so the order of
            // these addState calls sets their priority.
            stateListAnimator.addState(d_2.z_2, u(elevation, pressed));
            stateListAnimator.addState(d_2.A, u(elevation, hover));
            stateListAnimator.addState(d_2.B, u(elevation, hover));
            stateListAnimator.addState(d_2.C, u(elevation, hover));
            final AnimatorSet set = new AnimatorSet();
            final ArrayList list = new ArrayList();
            // Elevation jumps at once because the duration is 0.
            list.add(ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0));
            // On API 22–24, the sequence first animates to the current translationZ for 100 ms, so
            // the drop to 0 starts 100 ms later.
            if (sdkInt >= 22 && sdkInt <= 24) {
                list.add(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, new float[]{r.getTranslationZ()}).setDuration(100));
            }
            list.add(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            set.playSequentially((Animator[]) list.toArray(new Animator[0]));
            set.setInterpolator(d_2.y);
            stateListAnimator.addState(d_2.D, set);
            stateListAnimator.addState(d_2.E, u(0.0f, 0.0f));
            r.setStateListAnimator(stateListAnimator);
        }
        if (q()) {
            t();
            throw null;
        }
    }

    @Override
    public final boolean q() {
        // Must stay in line with the branch conditions in f(Rect).
        return ((FloatingActionButton.b_2) s).this$0.u || (b && r.getSizeDimension() < 0);
    }

    @Override
    public final void p() {
    }

    @Override
    public final void s() {
    }

    /**
     * Elevation is set at once while translationZ animates over 100 ms. Both start together with
     * the shared interpolator.
     */
    public final Animator u(final float elevation, final float translationZ) {
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play((Animator) ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0)).with((Animator) ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, translationZ).setDuration(100));
        animatorSet.setInterpolator(d_2.y);
        return (Animator) animatorSet;
    }

}
