/*
 * Implements a frame clock as a coroutine context element in three forms chosen by kind. Kind 0
 * waits for the next frame of a Choreographer and batches with a UI dispatcher when both use the
 * same choreographer. Kind 1 registers a frame request with a broadcaster, passing it a value
 * factory. Kind 2 waits on a pause latch and then defers to another frame clock. The context
 * operations treat the object as one element whatever its kind, and each waiting path arms
 * cancellation so a cancelled wait drops its callback or registration.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChoreographerContext private constructor(
    val kind: Byte,
    val source: Any,
    val dispatcher: Any
) : FrameClock {

    constructor(choreographer: Choreographer, uiDispatcher: UiDispatcher) : this(0, choreographer, uiDispatcher)

    /**
     * Wraps another clock so that its frames are only collected after the latch lets the caller
     * through.
     */
    constructor(clock: FrameClock) : this(2, clock, PauseLatch(3))

    constructor(factory: ValueFactory) : this(1, factory, FrameBroadcaster())

    /**
     * Every kind folds the same way, passing this as the only element to operation.
     */
    override fun fold(o: Any?, operation: TwoArgFunction): Any? {
        when (kind.toInt()) {
            0 -> return operation.invoke(o, this)
            1 -> return operation.invoke(o, this)
            else -> return operation.invoke(o, this)
        }
    }

    /**
     * Lookup, like minusKey and plus below, ignores kind and uses the shared single-element
     * defaults.
     */
    override fun get(key: ContextKey): ContextElement? {
        when (kind.toInt()) {
            0 -> return ElementDefaults.get(this, key)
            1 -> return ElementDefaults.get(this, key)
            else -> return ElementDefaults.get(this, key)
        }
    }

    override fun minusKey(key: ContextKey): TaskContext {
        when (kind.toInt()) {
            0 -> return ElementDefaults.minusKey(this, key)
            1 -> return ElementDefaults.minusKey(this, key)
            else -> return ElementDefaults.minusKey(this, key)
        }
    }

    override fun plus(context: TaskContext): TaskContext {
        when (kind.toInt()) {
            0 -> return ContextDefaults.plus(this, context)
            1 -> return ContextDefaults.plus(this, context)
            else -> return ContextDefaults.plus(this, context)
        }
    }

    override suspend fun collect(reset: Block): Any? {
        when (kind.toInt()) {
            0 -> {
                val uiDispatcher = dispatcher as UiDispatcher
                // The lambda's return value decides the outcome: a ready result is returned
                // directly, while COROUTINE_SUSPENDED suspends until the waiter resumes the
                // intercepted continuation on its dispatcher.
                return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val waiter = CancellableWaiter(1, continuation.intercepted())
                    // The waiter is prepared before the callback is added or posted, so it is set
                    // up before any frame can reach it.
                    waiter.prepare()
                    val callback = FrameCallbackAdapter(waiter, this, reset)
                    // On the dispatcher's own choreographer the callback joins its batched frame.
                    if (uiDispatcher.choreographer == source as Choreographer) {
                        // Under the dispatcher's lock all waiters share one posted frameCallback:
                        // only a waiter that finds frameScheduled false posts it, later ones just
                        // join the list.
                        synchronized(uiDispatcher.lock) {
                            uiDispatcher.frameCallbacks.add(callback)
                            if (!uiDispatcher.frameScheduled) {
                                uiDispatcher.frameScheduled = true
                                uiDispatcher.choreographer.postFrameCallback(uiDispatcher.frameCallback)
                            }
                        }
                        // Cancelling removes this callback from the dispatcher's list.
                        waiter.onCancel(FrameCallbackRemover(uiDispatcher, callback, 1))
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        // On a different choreographer the callback is posted on source directly,
                        // and its removal on cancel goes through this context instead of the
                        // dispatcher.
                        waiter.onCancel(FrameCallbackRemover(this, callback, 2))
                    }
                    waiter.awaitResult()
                }
            }

            1 -> {
                return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val waiter = CancellableWaiter(1, continuation.intercepted())
                    waiter.prepare()
                    val broadcaster = dispatcher as FrameBroadcaster
                    val request = FrameRequest()
                    request.continuation = waiter
                    request.onFrame = reset
                    // The request carries the waiter and reset into the broadcaster; the returned
                    // registration is kept only so it can be disposed if the wait is cancelled.
                    val registration = broadcaster.register(request, source as ValueFactory)
                    waiter.onCancel(RegistrationDisposer(registration, 4))
                    waiter.awaitResult()
                }
            }

            else -> {
                val latch = dispatcher as PauseLatch
                // Frame collection is held back until the latch opens, then exactly one collect
                // call goes to the wrapped clock.
                latch.await()
                val clock = source as FrameClock
                return clock.collect(reset)
            }
        }
    }
}
