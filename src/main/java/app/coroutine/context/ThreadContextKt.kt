package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Restores the thread-local values saved in [oldState] by [prepareThreadContext].
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // Nothing was saved when the context had no thread elements.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in reverse update order so nested elements unwind last-in, first-out.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        (fold(null, ThreadElementFinder) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}

/**
 * Yields 0, the single element itself, or a count of two or more.
 */
internal fun CoroutineContext.countThreadElements(): Any =
    fold(0, ElementCounter)!!

/**
 * Prepares thread context for this coroutine context and returns the state that is later
 * passed to [CoroutineContext.restoreThreadContext].
 *
 * Returns [NO_THREAD_ELEMENTS] when there are no thread context elements, a [ThreadState]
 * holding the previous values when there are several of them, or the previous value of the
 * single element otherwise.
 */
internal fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    // A non-null oldState skips recounting and is reused as the count or element.
    val state = oldState ?: countThreadElements()
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each is updated and its previous value stored in a new
        // ThreadState.
        state is Int -> fold(ThreadState(this, state), StateUpdater) // create a new ThreadState
        else -> (state as ThreadContextElement<*>).updateThreadContext(this)
    }
}

private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
