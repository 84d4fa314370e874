/*
 * Defines a channel-backed flow that runs a producer block and, once the block returns, requires
 * the channel to be closed for sending. create rebuilds the flow with the same block under a new
 * context, capacity and overflow mode, so fused copies keep the same check.
 */
package unnamed

/**
 * Channel flow fed by a producer block; the block has to end in `awaitClose`, otherwise collection fails.
 */
class CallbackChannelFlow(
    @JvmField val block: ChannelBlock,
    context: ExecutionContext,
    capacity: Int,
    overflowMode: Int
) : ProducingFlow(block, context, capacity, overflowMode, 0) {

    override fun create(context: ExecutionContext, capacity: Int, overflowMode: Int): FusibleChannelFlow =
        CallbackChannelFlow(block, context, capacity, overflowMode)

    override suspend fun collectTo(scope: ChannelScope) {
        super.collectTo(scope)
        // The parent runs the block first; if the channel can still accept sends afterwards, the
        // block returned without closing it.
        if (!scope.channel.isClosedForSend()) {
            Failures.illegalState(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }
}
