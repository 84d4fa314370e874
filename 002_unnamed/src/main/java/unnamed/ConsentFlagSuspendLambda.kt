/*
 * Wraps a three-argument suspend callback that receives a Context and a Boolean flag. invoke
 * builds a fresh instance holding both values and runs its body. On first entry, that body passes
 * them to the callback with itself as the continuation. A resumed call only rethrows any failure
 * and returns Unit.
 */
package unnamed

import android.content.Context

class ConsentFlagSuspendLambda(
    val callback: FlagCallback,
    completion: Continuation3?,
) : SuspendLambda(3, completion), Function3 {
    var context: Context? = null
    var consent: Boolean = false
    var started: Boolean = false

    /**
     * p1 is the Context, p2 the flag and p3 the completion; this instance's fields stay untouched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as Context?
        val z = p2 as Boolean
        val completion = p3 as Continuation3?
        val lambda = ConsentFlagSuspendLambda(
            (callback),
            (completion)
        )
        lambda.context = context
        lambda.consent = z
        return lambda.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val context = this.context
        val b = this.consent
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = CoroutineSignal.COROUTINE_SUSPENDED
        if (!this.started) {
            ResultUtils.throwOnFailure(result)
            // The context field is cleared before the callback runs, while the flag and started
            // are kept for the resumed call.
            this.context = null
            this.consent = b
            this.started = true
            // The callback's own result is only checked for suspension
            val callbackResult = callback.invoke(
                context,
                b,
                this
            )
            if (callbackResult === suspended) return suspended
        } else {
            ResultUtils.throwOnFailure(result)
            return unit
        }

        return unit
    }
}
