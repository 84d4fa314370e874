/*
 * Adapts two suspend calls on a WidgetFindAppsProvider to the two-argument suspend-lambda shape.
 * invoke() builds a fresh instance through create() and runs invokeSuspend() on it once. The
 * callSite byte picks the provider method and decides how workRef is cast, and each copy carries
 * it, so the choice survives create(). The started flag separates two cases: the first run makes
 * the provider call with this object as its continuation, and the later resume only rethrows a
 * failure carried in the result.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

// Suspend lambda that forwards to a suspend method of a WidgetFindAppsProvider.
// Mode 0 passes a Bundle of widget options, any other mode passes a String action.
class FindAppsContinuation(
    @JvmField val provider: WidgetFindAppsProvider,
    @JvmField val contextArg: Context,
    @JvmField val dependencyKey: Int,
    @JvmField val workRef: Any?,
    completion: CoroutineContinuation?,
    @JvmField val callSite: Byte,
) : LambdaBase(2, completion), BinaryFunction {

    // Set once the provider call has been started.
    @JvmField
    var started: Boolean = false

    // Scope handed to create().
    @JvmField
    var scopeArg: Any? = null

    /**
     * Copies the captured provider, context, key and workRef into a new instance bound to the
     * given completion. The copy's mode is fixed to 0 or 1, so any nonzero callSite becomes 1. The
     * value (the scope) is stored separately because it is not a constructor argument.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val argument = workRef
        when (callSite.toInt()) {
            0 -> {
                val options = argument as Bundle?
                val continuation = FindAppsContinuation(provider, contextArg, dependencyKey, options, completion, 0)
                continuation.scopeArg = value
                return continuation
            }

            else -> {
                val action = argument as String?
                val continuation = FindAppsContinuation(provider, contextArg, dependencyKey, action, completion, 1)
                continuation.scopeArg = value
                return continuation
            }
        }
    }

    /**
     * Runs a fresh copy rather than this instance, so each call starts with started false and its
     * own scopeArg; both branches do the same thing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineContinuation?
        when (callSite.toInt()) {
            0 -> return (create(completion, scope) as FindAppsContinuation).invokeSuspend(unit)
            else -> return (create(completion, scope) as FindAppsContinuation).invokeSuspend(unit)
        }
    }

    /**
     * Returns only the suspension marker or Unit. A value the provider returns without suspending
     * is dropped, and Unit is returned instead.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val argument = workRef
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (callSite.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtilsKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtilsKt.throwOnFailure(result)
                    val scope = scopeArg as TaskScope?
                    val options = argument as Bundle?
                    this.started = true
                    // started is set before the call, so when the provider resumes this
                    // continuation, invokeSuspend takes the resume path instead of calling the
                    // provider a second time.
                    if (provider.applyWidgetOptions(scope, contextArg, dependencyKey, options, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        CoroutineUtilsKt.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtilsKt.throwOnFailure(result)
                    val scope = scopeArg as TaskScope?
                    val action = argument as String?
                    this.started = true
                    if (provider.runTriggerAction(scope, contextArg, dependencyKey, action, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
