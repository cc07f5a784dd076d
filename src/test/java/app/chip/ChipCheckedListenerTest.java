/*
 * Checks that a chip registered with ChipStateManager calls the group's onChanged before its own
 * checked-change listener, both when checked and when unchecked.
 */
package app.chip;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.ContextThemeWrapper;
import checkable.*;
import com.zalvonix.suryanamaskarcounter.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChipCheckedListenerTest {
    final ChipStateManager group = new ChipStateManager();

    Chip chip() {
        // The chip needs a themed context. It is made checkable and added to the shared group
        // before the test sets any listener.
        Chip c = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        c.setCheckable(true);
        group.add(c);
        return c;
    }

    @Test
    public void groupUpdatedFirstThenTheChipsOwnListener() {
        List<String> seen = new ArrayList<>();
        group.onChanged = () -> seen.add("group");
        Chip c = chip();
        c.setOnCheckedChangeListener((v, on) -> seen.add("chip " + on));
        c.setChecked(true);
        c.setChecked(false);
        // Each toggle gives one group entry and then the chip's own entry with its new state.
        assertEquals(List.of("group", "chip true", "group", "chip false"), seen);
    }
}
