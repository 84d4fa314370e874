/*
 * Wraps a view context as both a Density and a Continuation, so a block can suspend until an event
 * arrives. awaitEvent stores the caller's continuation and the requested stage. withTimeout
 * launches a timer on the context's scope that fails the stored continuation with
 * EventTimeoutException, and it cancels that timer when the block finishes. Resuming this object
 * removes it from the context's queue under the context's lock, then forwards the result to the
 * wrapped continuation. Unit conversions are forwarded to the context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ChoreographerClock(viewContext: ViewContext, val continuation: Continuation<Any?>) : Density, Continuation<Any?> {
	override val context: CoroutineContext
		get() = EmptyCoroutineContext
	/**
	 * Set by awaitEvent; the timer in withTimeout resumes it with a failure.
	 */
	var pendingContinuation: Continuation<Any?>? = null
	val delegate: ViewContext = viewContext
	val scope: ViewContext = viewContext
	var mode: StartupStage = StartupStage.Main

	override fun resumeWith(result: Result<Any?>) {
		synchronized(this.delegate.lock) {
			this.delegate.queue.remove(this)
		}
		this.continuation.resumeWith(result)
	}

	override fun toPx(textUnit: Long): Float = this.scope.toPx(textUnit)

	override fun toPx(sp: Float): Float = this.scope.density() * sp

	val centerOffset: DensityScope
		get() = ResultUtils.get(this.delegate).clock

	suspend fun withTimeout(timeMillis: Long, block: suspend ChoreographerClock.() -> Any?): Any? {
		if (timeMillis <= 0L) {
			// When the limit is zero or negative, the stored continuation is failed at once, and
			// the timer is still launched below.
			pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(timeMillis)))
		}
		val job = delegate.coroutineScope.launch {
			delay(timeMillis)
			pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(timeMillis)))
		}
		try {
			return block(this)
		} finally {
			// Cancelling in finally stops the timer on both normal and exceptional exit.
			job.cancel(TimerCancellation)
		}
	}

	override fun toDp(value: Float): Float = this.scope.toDp(value)

	override fun toDp(textUnit: Long): Float = this.scope.toDp(textUnit)

	suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend ChoreographerClock.() -> Any?): Any? {
		return try {
			withTimeout(timeMillis, block)
		} catch (e: EventTimeoutException) {
			null
		}
	}

	override fun toDpSize(size: Long): Long = this.scope.toDpSize(size)

	override fun roundToPx(dp: Float): Int = this.scope.roundToPx(dp)

	override fun toDp(value: Int): Float = this.scope.toDp(value)

	override fun fontScale(): Float = this.scope.fontScale()

	override fun toSp(value: Float): Long = this.scope.toSp(value)

	override fun density(): Float = this.scope.density()

	// Half of the amount by which the minimum touch size exceeds the node size on each axis, packed as two floats.
	fun touchPadding(): Long {
		val minimumSize = delegate.toSize(ResultUtils.get(delegate).clock.minimumTouchSize())
		val size = delegate.size
		// The minimum size is packed as float bits, while the node size is packed as integers. For
		// example, a minimum of 48×48 and a size of 40×30 give (48−40)/2 = 4 horizontally and
		// (48−30)/2 = 9 vertically.
		val horizontal = max(0.0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2.0f
		val vertical = max(0.0f, Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2.0f
		// Horizontal goes in the high 32 bits and vertical in the low 32 bits.
		return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
	}

	suspend fun awaitEvent(pass: StartupStage): Any? = suspendCancellableCoroutine {
		mode = pass
		pendingContinuation = it
	}

	override fun toSize(dpSize: Long): Long = this.scope.toSize(dpSize)

	override fun pxToSp(value: Float): Long = this.scope.pxToSp(value)
}
