package fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final d_2 fab;

    public FabRotationListener(d_2 impl) {
        this.fab = impl;
    }

    @Override
    public final boolean onPreDraw() {
        final float rotation = fab.r.getRotation();
        // fab.s() runs only when the rotation differs from the cached fab.k. Returning true lets
        // the frame draw.
        if (fab.k != rotation) {
            fab.k = rotation;
            fab.s();
        }
        return true;
    }
}
