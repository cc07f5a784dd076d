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
        Chip c = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        c.setCheckable(true);
        group.add(c);
        return c;
    }

    @Test
    public void groupSelectionFirstThenTheChipsOwnListener() {
        group.singleSelection = group.group = true;
        int[] changes = {0};
        group.onChanged = () -> changes[0]++;
        Chip a = chip(), b = chip();
        List<Boolean> heard = new ArrayList<>();
        b.setOnCheckedChangeListener((v, on) -> heard.add(on));
        a.setChecked(true);
        b.setChecked(true);
        assertFalse(a.isChecked());
        b.setChecked(false);
        assertTrue(b.isChecked());
        assertEquals(2, changes[0]);
        assertEquals(List.of(true, false), heard);
    }
}
