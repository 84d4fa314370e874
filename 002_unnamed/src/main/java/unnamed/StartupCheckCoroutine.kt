/*
 * Runs a two-step startup check on the app context as a label-driven state machine and returns
 * whether the check passed. Step one runs ContextTask 4 through MainThreadRunner. Step two calls
 * PendingIntentReceiver.check with the strict and verbose flags, then runs ContextTask 5 the same
 * way. label records which step is pending so a resumption continues after it, and checkResult
 * keeps the check's outcome across the second suspension.
 */
package unnamed

import android.content.Context

class StartupCheckCoroutine(
    @JvmField val appContext: Context,
    @JvmField val strict: Boolean,
    @JvmField val verbose: Boolean,
    completion: ContinuationRef?,
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    @JvmField
    var label: Byte = 0

    @JvmField
    var checkResult: Boolean = false

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val strict = this.strict
        val verbose = this.verbose
        return StartupCheckCoroutine(appContext, strict, verbose, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeRef?
        return (create(p2 as ContinuationRef?, scope) as StartupCheckCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        var granted = false
        val context = appContext
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var checked = false
        var finished = false
        if (label.toInt() != 0) {
            if (label.toInt() != 1) {
                if (label.toInt() == 2) {
                    checked = checkResult
                    ResultChecks.throwOnFailure(result)
                    finished = true
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultChecks.throwOnFailure(result)
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // Returns false at once, before either task runs, when ActionApplier.check is true and
            // ProviderCatalog.check rejects the context.
            if (ActionApplier.check() && !ProviderCatalog.check(context)) {
                return granted
            }
            val task = ContextTask(context, 4)
            this.label = 1
            if (MainThreadRunner.execute(task, this, 6) === suspended) {
                return suspended
            }
        }
        // Second step runs after the first task; skipped when resuming from it
        if (!finished) {
            checked = PendingIntentReceiver.check(context, strict, verbose)
            val task = ContextTask(context, 5)
            // Saved before the suspending call. The label-2 branch reads it back and sets
            // finished, so this block does not run a second time.
            checkResult = checked
            this.label = 2
            if (MainThreadRunner.execute(task, this, 6) === suspended) {
                return suspended
            }
        }
        // granted mirrors checked, so the result is true only when PendingIntentReceiver.check
        // passed.
        if (checked) {
            granted = true
        }
        return granted
    }
}
