/*
 * Wraps a delegate node as a density scope and a continuation, so that a block can suspend for
 * events under a timeout. awaitEvent parks the caller in a fresh cancellable continuation and
 * stores it, together with the requested pass, in fields. runWithTimeoutInternal launches a
 * timeout job in the delegate's scope, runs the block on this object, and cancels the job when the
 * block ends. resumeWith unregisters this object from the delegate's helper under the delegate's
 * lock, then completes the outer continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelCoroutine : DensityScope, Continuation<Any?> {
    val delegate: OverscrollHost
    val completion: CancellableContinuation<Any?>
    /**
     * Set by awaitEvent; a non-positive timeout fails this pending wait.
     */
    var resumption: CancellableContinuation<Any?>? = null
    /**
     * Holds the pass requested by the latest awaitEvent call; starts as Main.
     */
    var dispatcher: LoadState = LoadState.Main

    constructor(
        delegate: OverscrollHost,
        completion: CancellableContinuation<Any?>
    ) {
        this.delegate = delegate
        this.completion = completion
    }

    override val context: CoroutineContext
        get() = DispatcherHolder.Main

    override fun resumeWith(dispatcher: Result<Any?>) {
        // Removal from the helper happens under the delegate's lock and before the outer
        // continuation resumes.
        synchronized(delegate.lock) { delegate.helper.remove(this) }
        completion.resumeWith(dispatcher)
    }

    // Parks the caller until the stored continuation is resumed.
    suspend fun awaitEvent(pass: LoadState): Any? {
        return suspendCoroutineUninterceptedOrReturn { caller ->
            val resumption = CancellableContinuation<Any?>(1, caller.intercepted())

            resumption.initCancellability()
            dispatcher = pass
            this.resumption = resumption

            // getResult either returns a result that is already available or signals suspension to
            // the enclosing call.
            resumption.getResult()
        }
    }

    // Half of how far the converted size exceeds the node's size on each axis, packed as two floats.
    val halfPadding: Long
        get() {
            val size = delegate.toPxSize(FocusUtils.host(delegate).device.value)
            val offset = delegate.offset
            // Example: a converted width of 120 and an offset width of 100 give (120 - 100) / 2 =
            // 10; a converted width smaller than the offset clamps to 0.
            val width = Math.max(0.0f, Float.fromBits((size shr 32).toInt()) - (offset shr 32).toInt()) / 2.0f
            val height = Math.max(0.0f, Float.fromBits((size and 0xffffffffL).toInt()) - (offset and 0xffffffffL).toInt()) / 2.0f
            // Width goes into the high 32 bits and height into the low 32 bits as raw float bits;
            // the mask stops height bits from spilling into the high half.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

    val surface: CellularNetwork
        get() = FocusUtils.host(delegate).device

    suspend fun runWithTimeoutOrNull(
        timeMillis: Long,
        block: suspend DensityScope.() -> Any?
    ): Any? {
        return try {
            runWithTimeoutInternal(timeMillis, block)
        } catch (e: TimeoutException) {
            null
        }
    }

    suspend fun runWithTimeoutInternal(
        timeMillis: Long,
        block: suspend DensityScope.() -> Any?
    ): Any? {
        // A non-positive timeout fails a pending wait at once.
        if (timeMillis <= 0L) {
            resumption?.resumeWith(Result.failure(TimeoutException(timeMillis)))
        }
        val job = CoroutineBuilders.launch(delegate.getScope(), block = TimeoutTask(1, timeMillis, null, this))
        try {
            return block(this)
        } finally {
            // Cancelling in finally stops the timeout job whether the block returns or throws.
            job.cancel(CancelReasons.finished)
        }
    }

    override fun getDensity(): Float {
        return delegate.getDensity()
    }

    override fun getFontScale(): Float {
        return delegate.getFontScale()
    }

    override fun toPx(sp: Float): Float {
        // Unlike its siblings, this conversion is computed here as density times the value instead
        // of being forwarded.
        return delegate.getDensity() * sp
    }

    override fun toDp(px: Int): Float {
        return delegate.toDp(px)
    }

    override fun toSp(sp: Float): Long {
        return delegate.toSp(sp)
    }

    override fun toScaledSp(value: Float): Long {
        return delegate.toScaledSp(value)
    }

    override fun getDensityInt(value: Float): Int {
        return delegate.getDensityInt(value)
    }

    override fun getDensityFloat(value: Float): Float {
        return delegate.getDensityFloat(value)
    }

    override fun toDpSize(packed: Long): Long {
        return delegate.toDpSize(packed)
    }

    override fun toDpRect(bounds: Long): Float {
        return delegate.toDpRect(bounds)
    }

    override fun toPxSize(packed: Long): Long {
        return delegate.toPxSize(packed)
    }

    override fun getDensityFloatOrNull(px: Long): Float {
        return delegate.getDensityFloatOrNull(px)
    }
}
