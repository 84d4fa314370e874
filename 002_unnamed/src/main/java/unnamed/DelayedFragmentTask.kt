/*
 * Shows or hides a tag on a host after a 500 ms delay, packaged as a two-argument suspending
 * lambda. Kind 1 moves the work onto the main dispatcher by running a kind-0 copy there. The
 * started flag marks that the suspending call was already made, so a resumed invokeSuspend goes
 * straight past it.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.iau

class DelayedFragmentTask(
    @JvmField val show: Boolean,
    @JvmField val host: iau,
    @JvmField val tag: String,
    @JvmField val args: Bundle?,
    continuation: Continuable?,
    @JvmField val kind: Byte             // 0 waits and then updates the host, 1 runs a kind-0 task on the dispatcher
) : CoroutineLambda(2, continuation), Callback2 {

    @JvmField var started: Boolean = false

    /**
     * Both branches copy every field into a new instance bound to coroutine. They differ only in
     * the kind they pass, and any kind other than 0 becomes 1.
     */
    override fun create(coroutine: Continuable, value: Any?): Continuable {
        return when (kind.toInt()) {
            0 -> DelayedFragmentTask(show, host, tag, args, coroutine, 0.toByte())
            else -> DelayedFragmentTask(show, host, tag, args, coroutine, 1.toByte())
        }
    }

    override fun invoke(scope: Any?, coroutine: Any?): Any? {
        val taskScope = scope as TaskScope
        val continuation = coroutine as Continuable
        // Creates a fresh instance for the given continuation and starts it with Unit, leaving
        // this one's started flag untouched.
        return (create(continuation, taskScope) as DelayedFragmentTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    started = true
                    if (CommonUtils.delay(500L, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Runs after the delay, whether it completed at once or on resume. The host must
                // implement TagController or the cast throws.
                if (show) {
                    (host as TagController).show(tag)
                } else {
                    (host as TagController).hide(tag)
                }
                return UnitValue.INSTANCE
            }
            else -> {
                var outcome: Any? = UnitValue.INSTANCE
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                    val dispatcher = TaskDispatchers.MAIN
                    // The kind-0 copy gets a null continuation of its own and is run by
                    // ContextSwitch.withContext on TaskDispatchers.MAIN.
                    val task = DelayedFragmentTask(show, host, tag, args, null, 0.toByte())
                    started = true
                    if (ContextSwitch.withContext(dispatcher, task, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        outcome = SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                }
                // Returns Unit whether withContext completed at once or the task was resumed
                // later. The inner task's own return value is not passed on.
                return outcome
            }
        }
    }
}
