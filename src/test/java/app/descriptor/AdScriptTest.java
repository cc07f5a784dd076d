/*
 * Checks two DescriptorUtilKt helpers. dispatchAfmaEvent hands one script string to the given
 * sink, and isFromSource tests an event's source bits.
 */
package app.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.InputDevice;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdScriptTest {
    @Test
    public void eventsReachTheWebViewAsScript() throws Exception {
        List<String> scripts = new ArrayList<>();
        DescriptorUtilKt.dispatchAfmaEvent(scripts::add, "onshow", new JSONObject().put("x", 1));
        // The event name is single-quoted and the JSON is appended as is. The || fallback turns
        // the script into a no-op when the page has no receiver function.
        assertEquals(List.of("(window.AFMA_ReceiveMessage || function() {})('onshow',{\"x\":1});"), scripts);
    }

    @Test
    public void sourceMatchesOnlyWithAllItsBits() {
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // SOURCE_TOUCHSCREEN contains all the pointer-class bits, so that query matches.
        // SOURCE_MOUSE has bits the touchscreen lacks, so it does not.
        assertTrue(DescriptorUtilKt.isFromSource(event, InputDevice.SOURCE_CLASS_POINTER));
        assertFalse(DescriptorUtilKt.isFromSource(event, InputDevice.SOURCE_MOUSE));
    }
}
