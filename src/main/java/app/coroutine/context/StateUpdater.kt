/*
 * Applies each ThreadContextElement in a context to the current thread during a fold, saving its
 * previous value beside it in ThreadState for restoreThreadContext.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object StateUpdater : (ThreadState, CoroutineContext.Element) -> ThreadState {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            // Value and element share one index, which grows by one per element.
            state.elements[state.index++] = element
        }
        return state
    }
}
