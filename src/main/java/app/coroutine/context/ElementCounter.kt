package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// counts thread context elements; while the count is still 0 the element itself is returned
internal object ElementCounter : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(oldState: Any?, element: CoroutineContext.Element): Any? {
        return when (element) {
            is ThreadContextElement<*> -> {
                // A non-Int state means one element was already found, so counting resumes at 1
                // and returns 2.
                val count = oldState as? Int ?: 1
                if (count == 0) element else count + 1
            }
            else -> oldState
        }
    }
}
