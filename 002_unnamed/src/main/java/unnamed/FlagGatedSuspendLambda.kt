/*
 * A suspend lambda whose kind byte picks one of two behaviours, both driven by source and the
 * enabled flag, which apply copies onto a fresh instance before invoking it. Kind 0 asks source to
 * refresh once when enabled; kind 1 loads from source when disabled and returns null when enabled.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlagGatedSuspendLambda(arity: Int, registry: Continuation2?, val kind: Byte) : LambdaBase(arity, registry),
    QuadFunction {
    /**
     * started is set before source is called, so on resume invokeSuspend skips the call: kind 0
     * then returns Unit and kind 1 returns the resumed result.
     */
    var started = false
    var enabled = false
    var source: CacheTask? = null

    override fun invokeSuspend(result: Any?): Any? {
        when(kind.toInt()) {
            0 -> {
                if (!started && enabled) {
                    started = true
                    val labels = source!!.refresh(RefreshSignal, this)
                    if (labels === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            else -> {
                if (started) return result
                if (!enabled) {
                    started = true
                    return source!!.load(this)
                }
                return null
            }
        }
        return Unit
    }

    override fun apply(registry: TaskRegistry2, source: CacheTask, enabled: Boolean, continuation: Continuation2): Any? {
        when(kind.toInt()) {
            0 -> {
                val lambda = FlagGatedSuspendLambda(4, continuation,0)
                lambda.source = source
                lambda.enabled = enabled
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                val lambda = FlagGatedSuspendLambda(4, continuation,1)
                lambda.source = source
                lambda.enabled = enabled
                return lambda.invokeSuspend(Unit)
            }
        }
    }
}
