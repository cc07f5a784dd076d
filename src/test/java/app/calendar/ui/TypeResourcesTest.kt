/*
 * Checks the extra roles of TypeResources.instance. decode and encode return the same JSON object,
 * and handle runs a PendingTask before returning. getInstance returns a Signature for the
 * algorithm, taken from the default provider for null or from the given provider.
 */
package app.calendar.ui

import common.PendingTask
import java.security.Signature
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeResourcesTest {
    @Test
    fun extraRoles() {
        val r = TypeResources.instance
        val json = JSONObject("{\"a\":1}")
        assertSame(json, r.decode(json))
        assertSame(json, r.encode(json))
        var done = false
        r.handle(PendingTask { done = true })
        assertTrue(done)
        val byDefault = r.getInstance("SHA256withRSA", null) as Signature
        assertEquals("SHA256withRSA", byDefault.algorithm)
        assertSame(byDefault.provider, (r.getInstance("SHA256withRSA", byDefault.provider) as Signature).provider)
    }
}
