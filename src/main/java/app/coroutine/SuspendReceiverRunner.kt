package app.coroutine

import kotlin.coroutines.CoroutineContext

// call the suspending lambda function block with a receiver as in `receiver.block()`
internal class SuspendReceiverRunner<R, Receiver>(
    val context: CoroutineContext,
    private val block: suspend Receiver.() -> R?,
    private val receiver: Receiver,
) {
    /**
     * Block runs in the caller's coroutine; the stored context is not applied here.
     */
    suspend fun invokeSuspend(): R? = block(receiver)
}
