package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {

    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl impl) {
        this.fab = impl;
    }

    @Override
    public final boolean onPreDraw() {
        // fab.onPreDraw() runs updateFromViewRotation() only when the rotation differs from the
        // cached one. Returning true lets the frame draw.
        fab.onPreDraw();
        return true;
    }
}
