/*
 * Two suspendable steps for ActiveGroupViewModel, chosen by case. Case 0 waits for a
 * ContinuationTask started with async on the main immediate context, then launches an AccountTask
 * on the view-model scope of the subject's groupState. Any other case starts a LoadingTask, which
 * gets a string fetched by resource id plus a LoadingWork, but only when the subject has items; it
 * refreshes the item adapter when the result is true. As in the other lambdas, labelState tells a
 * first call from a resume.
 */
package unnamed

class SyncCheckLambda(
    @JvmField val subject: ActiveGroupViewModel,
    completion: Continuation<Unit>?,
    @JvmField val case: Byte
) : SuspendLambda(2, completion), Function2<CoroutineScope4, Continuation<Unit>, Any?> {
    // Set once the body has run; a later call resumes instead of starting again.
    @JvmField
    var labelState = false

    override fun create(continuation: Continuation<*>?, value: Any?): Continuation<Unit> {
        val t = subject
        return when (case.toInt()) {
            0 -> SyncCheckLambda(t, continuation as Continuation<Unit>?, 0)
            else -> {
                SyncCheckLambda(t, continuation as Continuation<Unit>?, 1)
            }
        }
    }

    override fun invoke(scope: CoroutineScope4, continuation: Continuation<Unit>): Any? {
        val s = scope
        val c = continuation
        val u = Unit
        return when (case.toInt()) {
            1 -> (create(c, s) as SyncCheckLambda).invokeSuspend(u)
            else -> {
                (create(c, s) as SyncCheckLambda).invokeSuspend(u)
            }
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        val result = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit
        var value = input
        val result2 = when (case.toInt()) {
            0 -> {
                if (labelState) {
                    if (!labelState) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(input)
                } else {
                    ResultUtils.throwOnFailure(input)
                    // The awaited value is stored in value but never read; case 0 only needs the
                    // deferred to have finished.
                    val deferred = CoroutineBuilders.async(2, CoroutineContexts.mainImmediateContext, DefaultScope.INSTANCE, ContinuationTask(null))
                    labelState = true
                    value = deferred.await(this)
                    if (value === result) {
                        return result
                    }
                }
                // Reached both straight after a non-suspending await and after a resume, once the
                // deferred has completed.
                val groupState = subject.groupState
                // The result of launchCoroutineDefault is discarded, and the block returns Unit
                // right after this call.
                CoroutineBuilders.launchCoroutineDefault(ViewModelScopes.scopeOf(groupState), CoroutineContexts.mainImmediateContext, 0, AccountTask(groupState, true, false, null), 2)
                unit
            }
            else -> {
                val owner = subject
                if (labelState) {
                    if (!labelState) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(input)
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    labelState = true
                    // An empty allItems skips loading and yields FALSE, so no refresh happens;
                    // otherwise the result of launchCoroutine becomes value.
                    value = if (owner.allItems.isEmpty()) {
                        java.lang.Boolean.FALSE
                    } else {
                        // The string fetched here is passed to LoadingTask together with owner and
                        // the LoadingWork built on the next line.
                        val s = owner.getString(0x7f1200e9)
                        val lo = LoadingWork(owner, null, 0)
                        CoroutineBuilders.launchCoroutine(CoroutineContexts.mainImmediateContext, LoadingTask(owner, s, lo, null, 17), this)
                    }
                    if (value === result) {
                        return result
                    }
                }
                // value is either the FALSE from above or, after a resume, the result the loading
                // coroutine resumed this one with; a non-Boolean throws ClassCastException here.
                if ((value as Boolean)) {
                    (owner.adapterLazy.getValue() as ItemAdapter).refresh()
                }
                unit
            }
        }
        return result2
    }
}
