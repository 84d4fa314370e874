/*
 * One suspendable no-argument block that, chosen by case, runs one of nine jobs against subject:
 * invoking an Action, handing a dispatcher or function to the runner found in the coroutine
 * context, awaiting helpers from d4, AppOptionKey or y83, launching an SdkSuspendBlock, waiting
 * for a movable-content listener, or deleting migrated SharedPreferences keys. invoke builds a new
 * instance with subject cast to the type its case needs and runs invokeSuspend on it. Inside,
 * labelState tells a first call from a resume after suspension; cases 1 to 3 and 5 to 8 return the
 * awaited value, while cases 4 and 0 end in Unit.
 */
package unnamed

import dramerex.c20
import dramerex.d4
import dramerex.y83
import android.content.SharedPreferences

class SwitchSuspendLambda(
    @JvmField val subject: Any?,
    completion: Continuation<Unit>?,
    @JvmField val case: Byte
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {
    // Set once the body has run; a later call resumes instead of starting again.
    @JvmField
    var labelState = false

    /**
     * A subject of the wrong type throws ClassCastException here. A case value outside 0 to 8, for
     * example 9, is run as case 8, so subject must then be a c20.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? =
        when (case.toInt()) {
            1 -> SwitchSuspendLambda(subject as Action, continuation, 1).invokeSuspend(Unit)
            2 -> SwitchSuspendLambda(subject as TaskDispatcher2, continuation, 2).invokeSuspend(Unit)
            3 -> SwitchSuspendLambda(subject as Function1<*, *>, continuation, 3).invokeSuspend(Unit)
            5 -> SwitchSuspendLambda(subject as d4, continuation, 5).invokeSuspend(Unit)
            6 -> SwitchSuspendLambda(subject as AppOptionKey, continuation, 6).invokeSuspend(Unit)
            7 -> SwitchSuspendLambda(subject as y83, continuation, 7).invokeSuspend(Unit)
            8 -> SwitchSuspendLambda(subject as c20, continuation, 8).invokeSuspend(Unit)
            4 -> SwitchSuspendLambda(subject as MovableContentController, continuation, 4).invokeSuspend(Unit)
            0 -> SwitchSuspendLambda(subject as PrefsMigration, continuation, 0).invokeSuspend(Unit)
            else -> {
                SwitchSuspendLambda(subject as c20, continuation, 8).invokeSuspend(Unit)
            }
        }

    /**
     * Each branch follows one pattern: on the first call check input for a failure, set
     * labelState, call the suspending work with this as continuation and pass up
     * COROUTINE_SUSPENDED if it suspended. On resume, input carries the work's result, which is
     * rethrown if it is a failure and otherwise returned.
     */
    override fun invokeSuspend(input: Any?): Any? {
        val result = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (case.toInt()) {
            1 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val a = subject as Action
                    // Set before the call, so a resume after suspension lands in the first branch
                    // and the action is not invoked again.
                    labelState = true
                    val r = a.invoke(this)
                    if (r === result) {
                        return result
                    }
                    r
                }
            }
            2 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val s = subject as TaskDispatcher2
                    labelState = true
                    // The runner is looked up from this coroutine's own context, then given the
                    // dispatcher and this continuation.
                    val r = FocusUtils.get(context).run(s, this)
                    if (r === result) {
                        return result
                    }
                    r
                }
            }
            3 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val r = subject as Function1<*, *>
                    labelState = true
                    // Same lookup as case 2, but the job handed over is a plain function.
                    val a = FocusUtils.get(context).run(r, this)
                    if (a === result) {
                        return result
                    }
                    a
                }
            }
            5 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    // Only the l field of the d4 subject is used; its E is the suspending call.
                    val s = (subject as d4).l
                    labelState = true
                    val r = s.E(this)
                    if (r === result) {
                        return result
                    }
                    r
                }
            }
            6 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val o = subject as AppOptionKey
                    labelState = true
                    val r = o.await(this)
                    if (r === result) {
                        return result
                    }
                    r
                }
            }
            7 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val y = subject as y83
                    labelState = true
                    // A static helper on y83 that takes the subject explicitly.
                    val a = y83.a(y, this)
                    if (a === result) {
                        return result
                    }
                    a
                }
            }
            8 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        input
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val c = subject as c20
                    labelState = true
                    // The subject is wrapped in an SdkSuspendBlock and run through launchCoroutine
                    // in the subject's own c.c context; that call's result is what this branch
                    // returns.
                    val s = SdkSuspendBlock(c, true, null, null)
                    val r = CoroutineBuilders.launchCoroutine(c.c, s, this)
                    if (r === result) {
                        return result
                    }
                    r
                }
            }
            4 -> {
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        Unit
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val c = subject as MovableContentController
                    labelState = true
                    // Wraps the intercepted form of this coroutine, so resuming cont dispatches
                    // through the coroutine's dispatcher.
                    val cont = CancellableContinuation(1, Delays.intercepted(this))
                    cont.initCancellability()
                    // The visible flag is set to true before the listener is stored, so the
                    // content is shown first and the coroutine then waits.
                    val s = c.visibleState
                    (s.state as MutableState<Boolean>).setValue(true)
                    // Storing cont lets the controller resume this coroutine later; getResult
                    // reports COROUTINE_SUSPENDED until that happens. The resumed value is ignored
                    // and Unit is returned.
                    c.listener = cont
                    val obj = cont.getResult()
                    if (obj === result) {
                        return result
                    }
                    Unit
                }
            }
            else -> {
                // On resume only the failure check runs and Unit is returned; the migration below
                // runs only on the first call.
                if (labelState) {
                    if (labelState) {
                        ResultUtils.throwOnFailure(input)
                        return Unit
                    }
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                }
                else {
                    ResultUtils.throwOnFailure(input)
                    val p = subject as PrefsMigration
                    labelState = true
                    // All removals go into one editor and are written by a single commit, whose
                    // false result is handled below.
                    val sharedPrefs = (p.preferences.value as SharedPreferences).edit()
                    val keys = p.keys
                    // With a key set only those keys are removed; a null set clears every entry.
                    // For example, keys {"a"} over entries a and b leaves b.
                    if (keys != null) {
                        for (key in (keys as Set<String>)) {
                            sharedPrefs.remove(key)
                        }
                    }
                    else {
                        sharedPrefs.clear()
                    }
                    if (sharedPrefs.commit()) {
                        // If nothing is left and a name is known, the whole preferences file is
                        // deleted; with a null name the empty file stays.
                        if ((p.preferences.value as SharedPreferences).all.isEmpty()) {
                            val c = p.context
                            val n = p.name
                            if (n != null) {
                                c.deleteSharedPreferences(n)
                            }
                        }
                        // The key set is emptied after a successful commit; a later run then sees
                        // an empty set, which is not null, so it removes nothing and does not
                        // clear the file.
                        if (keys != null) {
                            (keys as MutableSet<*>).clear()
                        }
                        return Unit
                    }
                    // Reached only when commit returns false; if fail returns, the branch yields
                    // null.
                    AppUtils2.fail("Unable to delete migrated keys from SharedPreferences.")
                }
                null
            }
        }
    }
}
