/*
 * Exercises AppInitializer discovery from a metadata Bundle whose keys are initializer class
 * names. The static created list records each create call in order. This lets the tests see that a
 * dependency runs first and that a cached result is not created again. A self-dependency or an
 * unknown class name must surface as StartupException.
 */
package app.startup;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context c) { created.add("first"); return "1"; }
        public List dependencies() { return List.of(); }
    }

    public static class Second extends First {
        public String create(Context c) { created.add("second"); return "2"; }
        public List dependencies() { return List.of(First.class); }
    }

    public static class Loop extends First {
        /**
         * Loop depends on itself, so initializing Loop reaches Loop again while it is still in
         * progress.
         */
        public List dependencies() { return List.of(Loop.class); }
    }

    static void discover(AppInitializer app, String key) {
        Bundle b = new Bundle();
        b.putString(key, "androidx.startup");
        b.putString(First.class.getName(), "other");
        app.discoverInitializers(b);
    }

    @Test
    public void runsDiscoveredInitializersDependenciesFirstOnce() {
        AppInitializer app = new AppInitializer(RuntimeEnvironment.getApplication());
        discover(app, Second.class.getName());
        assertEquals(List.of("first", "second"), created);
        // The result "1" comes back while created still holds two entries, so First's earlier
        // result was cached and create was not called a second time.
        assertEquals("1", app.initialize(First.class, new HashSet<>()));
        assertEquals(2, created.size());
    }

    @Test
    public void cyclesAndUnknownClassesFail() {
        AppInitializer app = new AppInitializer(RuntimeEnvironment.getApplication());
        Exception e = assertThrows(StartupException.class, () -> discover(app, Loop.class.getName()));
        assertTrue(e.getCause().getMessage().contains("Cycle detected"));
        assertThrows(StartupException.class, () -> discover(app, "no.Such"));
    }
}
