/*
 * Tests the coroutine helpers. prepareThreadContext must install each ThreadLocal element, and
 * restoreThreadContext must put back the earlier values, for an empty context, one element and two
 * elements. The two suspend runners must call their block with the given receiver, for example
 * "abc" giving length 3.
 */
package app.coroutine

import app.coroutine.context.prepareThreadContext
import app.coroutine.context.restoreThreadContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ThreadContextTest {
    @Test
    fun preparesAndRestoresNoneOneAndSeveralElements() {
        val a = ThreadLocal<String>()
        val b = ThreadLocal<String>()
        a.set("a0")
        for (context in listOf(EmptyCoroutineContext, a.asContextElement("A"), a.asContextElement("A") + b.asContextElement("B"))) {
            val state = context.prepareThreadContext(null)
            if (context != EmptyCoroutineContext) assertEquals("A", a.get())
            context.restoreThreadContext(state)
            // After restore, a is back to "a0", and b, never set on this thread, is null again.
            assertEquals("a0" to null, a.get() to b.get())
        }
    }

    @Test
    fun runnersCallTheBlockOnTheReceiver() = runBlocking {
        assertEquals(3, SuspendBlockRunner<Int, String>({ length }, "abc").invokeSuspend())
        assertEquals("ab!", SuspendReceiverRunner<String, String>(coroutineContext, { "$this!" }, "ab").invokeSuspend())
    }
}
