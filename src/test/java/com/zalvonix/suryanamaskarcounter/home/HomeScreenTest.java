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
import app.settings.BreathCountFactory;
import app.settings.CountFactory;
import app.settings.HomeStatusFactory;
import app.settings.PrefsStore;
import app.settings.SelectionDialogFragment;
import app.settings.SequenceIntervalFactory;
import app.settings.TypeFactory;
import com.zalvonix.suryanamaskarcounter.MainActivity;
import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;
import home.ui.SpeedLevel;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** The pref LiveData are process-wide lazies, but each test has new prefs: make them afresh, as a new process would. */
    @Before
    public void freshPrefLiveData() throws Exception {
        Object[][] lazies = {{PrefsStore.homeStatusLazy, HomeStatusFactory.INSTANCE}, {PrefsStore.typeLazy, TypeFactory.INSTANCE},
                {PrefsStore.breathCountLazy, BreathCountFactory.INSTANCE}, {PrefsStore.countLazy, CountFactory.INSTANCE},
                {PrefsStore.sequenceIntervalLazy, SequenceIntervalFactory.INSTANCE}};
        for (Object[] lazy : lazies) {
            set(lazy[0], "initializer", lazy[1]);
            set(lazy[0], "_value", kotlin.UNINITIALIZED_VALUE.INSTANCE);
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @After
    public void leaveAFreshProcess() throws Exception {
        finish();
        freshPrefLiveData();
    }

    private void finish() {
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
        started.clear();
    }

    private HomeFragment start() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(app);
        idle();
        return find(app.get().getSupportFragmentManager());
    }

    private static HomeFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            HomeFragment h = f instanceof HomeFragment ? (HomeFragment) f : find(f.getChildFragmentManager());
            if (h != null) return h;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeBinding views(HomeFragment home) {
        return HomeBinding.bind(home.requireView());
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    @Test
    public void pickedTypeIsStoredAndShown() {
        HomeFragment home = start();
        views(home).type.performClick();
        idle();
        SelectionDialogFragment dialog = (SelectionDialogFragment)
                home.getParentFragmentManager().findFragmentByTag("TypeSelectionDialogFragment");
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
        b.sequenceIntervalEdit.getText().append("3");
        assertEquals("7", PrefsStore.prefs.getString("breathCount", null));
        assertEquals("12", PrefsStore.prefs.getString("sequenceInterval", null));
        assertEquals("4", PrefsStore.INSTANCE.getCount());
        finish();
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
        assertEquals(R.id.suryaFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void reviewIsAskedOnce() {
        start();
        assertTrue(PrefsStore.prefs.getBoolean("showedInAppReview", false));
        finish();
        assertFalse(start().repositoryLazy.isInitialized());
    }
}
