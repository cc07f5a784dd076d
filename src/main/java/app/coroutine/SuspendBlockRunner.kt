package app.coroutine

// call the suspending lambda function block with a receiver as in `receiver.block()`
internal class SuspendBlockRunner<R, Receiver>(
    private val block: suspend Receiver.() -> R?,
    private val receiver: Receiver
) {
    /**
     * Binds receiver as this inside block; a null result is returned as is.
     */
    suspend fun invokeSuspend(): R? = block(receiver)
}
