/*
 * Reports a granted or denied result for a message to a PermissionListener after a 500 ms delay,
 * as a two-argument suspend lambda whose mode byte picks one of two bodies. Mode 1 builds a mode-0
 * copy and passes it to CoroutineLauncher.launch with the shared dispatcher, suspending if that
 * call suspends. Mode 0 waits 500 ms and then calls onGranted or onDenied. The resumed flag
 * records that the first pass already ran, so a resumption continues after the suspension point.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
class DelayedCallback(
    val granted: Boolean,
    val listener: FragmentActivity,
    val message: String,
    val extras: Bundle?,
    completion: Continuation<*>?,
    val mode: Byte
) : LambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False on first entry and set to true just before suspending, so a resumed call skips the
     * first pass instead of starting over.
     */
    var resumed = false

    /**
     * Copies every field into a fresh instance bound to the new completion; any mode other than 0
     * becomes 1, so a mode of 5 yields a mode-1 copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (mode) {
            0.toByte() -> DelayedCallback(granted, listener, message, extras, completion, 0)
            else -> DelayedCallback(granted, listener, message, extras, completion, 1)
        }

    /**
     * Each call builds its own instance, so the resumed flag never carries over between
     * invocations.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<*>
        return (create(scope, completion) as DelayedCallback).invokeSuspend(kotlin.Result.success(UnitValue.INSTANCE))
    }

    override fun invokeSuspend(value: kotlin.Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        return when (mode) {
            0.toByte() -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    this.resumed = true
                    if (Delay.delay(500L, this) == suspended) {
                        return suspended
                    }
                }
                // Reports the result to the listener once the delay has passed.
                if (granted) {
                    (listener as PermissionListener).onGranted(message)
                } else {
                    (listener as PermissionListener).onDenied(message)
                }
                UnitValue.INSTANCE
            }

            else -> {
                var outcome: Any? = UnitValue.INSTANCE
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        value.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    value.getOrThrow()
                    val dispatcher = DispatcherHolder.dispatcher
                    // The copy gets a null completion; this coroutine is passed to the launch call
                    // as the continuation, so it is the one that resumes when that call finishes.
                    val callback = DelayedCallback(granted, listener, message, extras, null, 0)
                    this.resumed = true
                    if (CoroutineLauncher.launch(dispatcher, callback, this) == suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
