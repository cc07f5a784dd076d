/*
 * Tests FabLollipopImpl and FabRotationListener against a real FloatingActionButton in the app
 * theme. The fake ShadowViewDelegate connects the test and the code through two fields: it reports
 * compat as the compat padding flag, and it saves each setShadowPadding call in padding.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;
import com.google.android.material.shadow.ShadowViewDelegate;
import com.zalvonix.suryanamaskarcounter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FabLollipopImplTest {
    boolean compat;
    Rect padding;
    final ShadowViewDelegate delegate = new ShadowViewDelegate() {
        public float getRadius() { return 0; }
        public void setShadowPadding(int l, int t, int r, int b) { padding = new Rect(l, t, r, b); }
        public void setBackgroundDrawable(Drawable d) {}
        public boolean isCompatPaddingEnabled() { return compat; }
    };
    final FloatingActionButton view = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void elevationsSetAnimatorAndShadowPadding() {
        FabLollipopImpl impl = new FabLollipopImpl(view, delegate);
        Rect rect = new Rect(1, 1, 1, 1);
        // With compat padding off, getPadding clears the preset 1,1,1,1 to an empty Rect.
        impl.getPadding(rect);
        assertEquals(new Rect(), rect);
        compat = true;
        impl.contentBackground = new ColorDrawable();
        view.setElevation(4);
        impl.onElevationsChanged(4, 6, 8);
        assertNotNull(view.getStateListAnimator());
        // With compat on, a content background set and onElevationsChanged(4, 6, 8), the test
        // expects two results. The view gets a state list animator, and the shadow padding is 4 at
        // the sides and 6 at top and bottom.
        assertEquals(new Rect(4, 6, 4, 6), padding);
    }

    @Test
    public void rotationListenerActsOnlyOnChange() {
        int[] updates = {0};
        FabRotationListener listener = new FabRotationListener(new FloatingActionButtonImpl(view, delegate) {
            @Override void updateFromViewRotation() { updates[0]++; }
        });
        view.setRotation(30);
        // The first pre-draw after setRotation(30) sees a changed rotation and updates once. The
        // second sees the same rotation and leaves the count at 1.
        assertTrue(listener.onPreDraw());
        listener.onPreDraw();
        assertEquals(1, updates[0]);
    }
}
