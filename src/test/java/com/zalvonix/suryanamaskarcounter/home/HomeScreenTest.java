/*
 * Tests the home screen through the StartedApp rule. Picking a type in the selection dialog stores
 * it and updates the speed label, and the three number fields are stored and shown again on the
 * next start. Start refuses a count below one with a toast, and the in-app review flag is set on
 * the first start. find walks the fragment tree to reach HomeFragment, views binds to its current
 * view, and type sets a field and idles.
 */
package com.zalvonix.suryanamaskarcounter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.settings.PrefsStore;
import app.settings.SelectionDialogFragment;
import com.zalvonix.suryanamaskarcounter.MainActivity;
import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.StartedApp;
import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;
import home.ui.SpeedLevel;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public final StartedApp app = new StartedApp();

    private HomeFragment start() {
        return find(app.start().get().getSupportFragmentManager());
    }

    private static HomeFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth-first: a fragment that is not a HomeFragment has its child
            // manager searched. null comes back only when no branch holds one.
            HomeFragment h = f instanceof HomeFragment ? (HomeFragment) f : find(f.getChildFragmentManager());
            if (h != null) return h;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeBinding views(HomeFragment home) {
        // requireView throws once the fragment has no view, so this binds only while that view
        // exists.
        return HomeBinding.bind(home.requireView());
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    @Test
    public void pickedTypeIsStoredAndShown() {
        ActivityController<MainActivity> controller = app.start();
        HomeFragment home = find(controller.get().getSupportFragmentManager());
        views(home).type.performClick();
        idle();
        controller.pause().resume();
        idle();
        SelectionDialogFragment dialog = (SelectionDialogFragment)
                home.getParentFragmentManager().findFragmentByTag("TypeSelectionDialogFragment");
        // Measuring and laying out the list by hand makes it create view holders, which
        // findViewHolderForAdapterPosition needs. Position 1 is then expected to map to
        // SpeedLevel.B.
        dialog.binding.recyclerView.measure(0, 0);
        dialog.binding.recyclerView.layout(0, 0, 500, 1000);
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(SpeedLevel.B, PrefsStore.INSTANCE.getType());
        assertEquals("B", views(home).speedLabel.getText().toString());
    }

    @Test
    public void fieldsAreStoredAndShownOnTheNextStart() {
        HomeBinding b = views(start());
        type(b.breathEdit, "7");
        type(b.sequenceIntervalEdit, "12");
        type(b.countEdit, "4");
        // This edit is never followed by idle. The test expects "12" to remain both in prefs and
        // after the restart.
        b.sequenceIntervalEdit.getText().append("3");
        assertEquals("7", PrefsStore.prefs.getString("breathCount", null));
        assertEquals("12", PrefsStore.prefs.getString("sequenceInterval", null));
        assertEquals("4", PrefsStore.INSTANCE.getCount());
        // Destroys the started activity without resetting prefs, so the next start reads the
        // stored values.
        app.finish();
        b = views(start());
        assertEquals("7", b.breathEdit.getText().toString());
        assertEquals("12", b.sequenceIntervalEdit.getText().toString());
        assertEquals("4", b.countEdit.getText().toString());
    }

    @Test
    public void startNeedsACountOfAtLeastOne() {
        HomeFragment home = start();
        NavController nav = NavHostFragment.findNavController(home);
        type(views(home).countEdit, "0");
        views(home).start.performClick();
        idle();
        assertEquals("Enter at least 1", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        type(views(home).countEdit, "3");
        views(home).start.performClick();
        // There is no idle here, because the click is expected to navigate at once.
        assertEquals(R.id.suryaFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void reviewIsAskedOnce() {
        start();
        assertTrue(PrefsStore.prefs.getBoolean("showedInAppReview", false));
        app.finish();
        // With the flag already stored, the second start's HomeFragment is expected to leave
        // repositoryLazy uninitialized.
        assertFalse(start().repositoryLazy.isInitialized());
    }
}
