/*
 * Adapts a two-argument suspend call into a single call to target.perform that finishes with Unit.
 * invoke creates a fresh instance with the given completion and runs it. The ResultProvider
 * argument is passed to create but not kept, so perform never sees it. Both variants behave the
 * same: the first entry calls perform and may suspend, and a resume only rethrows a failure.
 */
package unnamed

class ActionInvoker(
    val target: DensityWrapper,
    completion: Continuation3?,
    val variant: Byte
) : LambdaBase(2, completion), BinaryFunction {

    /**
     * Records that perform was already called, so a resume does not call it again.
     */
    var started = false

    override fun create(completion: Continuation3, value: Any?): Continuation3 {
        // Any variant other than 0 becomes 1.
        return when (variant.toInt()) {
            0 -> ActionInvoker(target, completion, 0)
            else -> ActionInvoker(target, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val provider = p1 as ResultProvider
        val completion = p2 as Continuation3
        val result = (create(completion, provider) as ActionInvoker).invokeSuspend(KotlinUnit.INSTANCE)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (!started) {
                    throwOnFailure(result)
                    started = true
                    val res = target.perform(this)
                    if (res == coroutineSingleton) {
                        return coroutineSingleton
                    }
                    // perform's own value is discarded, and only Unit is returned.
                    return KotlinUnit.INSTANCE
                }
                throwOnFailure(result)
                return KotlinUnit.INSTANCE
            }

            else -> {
                if (!started) {
                    throwOnFailure(result)
                    started = true
                    val res = target.perform(this)
                    if (res === coroutineSingleton) {
                        return coroutineSingleton
                    }
                    return KotlinUnit.INSTANCE
                }
                throwOnFailure(result)
                return KotlinUnit.INSTANCE
            }
        }
    }
}
