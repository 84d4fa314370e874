/*
 * Wraps one argument and a variant number into a single-shot suspend function whose body depends
 * on the variant. The bodies include deleting migrated SharedPreferences keys, awaiting a deferred
 * value, parking a continuation for an outside resume, or handing off to other suspend calls.
 * invoke builds a fresh instance for each call, so started begins false. invokeSuspend uses that
 * flag to tell the first entry, which starts the work, from a resume, which only rethrows a
 * failure and passes the result on. Each branch casts argument to the type its variant expects, so
 * a mismatched pair fails with a ClassCastException.
 */
package unnamed

import dramerex.y83

import android.content.SharedPreferences

class ArgumentRunner(
    val argument: Any,
    completion: Continuation3?,
    val variant: Byte
) : LambdaBase(1, completion), ObjectFunction {

    /**
     * Set before the first suspending call so that a later resume skips the work and takes the
     * resume path.
     */
    var started = false

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation3
        // Every variant above 7 maps to 8, the last branch.
        val result = when (variant.toInt()) {
            0 -> ArgumentRunner(argument, completion, 0).invokeSuspend(KotlinUnit.INSTANCE)
            1 -> ArgumentRunner(argument, completion, 1).invokeSuspend(KotlinUnit.INSTANCE)
            2 -> ArgumentRunner(argument, completion, 2).invokeSuspend(KotlinUnit.INSTANCE)
            3 -> ArgumentRunner(argument, completion, 3).invokeSuspend(KotlinUnit.INSTANCE)
            4 -> ArgumentRunner(argument, completion, 4).invokeSuspend(KotlinUnit.INSTANCE)
            5 -> ArgumentRunner(argument, completion, 5).invokeSuspend(KotlinUnit.INSTANCE)
            6 -> ArgumentRunner(argument, completion, 6).invokeSuspend(KotlinUnit.INSTANCE)
            7 -> ArgumentRunner(argument, completion, 7).invokeSuspend(KotlinUnit.INSTANCE)
            else -> ArgumentRunner(argument, completion, 8).invokeSuspend(KotlinUnit.INSTANCE)
        }
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                if (!started) {
                    throwOnFailure(result)
                    val prefs = argument as PreferencesChecker
                    started = true
                    val editor = (prefs.prefs.getValue() as SharedPreferences).edit()
                    // A null key set means every entry is cleared, not just the listed keys. An
                    // empty set removes nothing.
                    val keysToDelete = prefs.keys as MutableSet<String>?
                    if (keysToDelete == null) {
                        editor.clear()
                    } else {
                        for (key in keysToDelete) {
                            editor.remove(key)
                        }
                    }
                    // commit writes synchronously and reports success, and only then are the keys
                    // treated as removed.
                    if (editor.commit()) {
                        // The preferences are re-read after the commit. If nothing remains and a
                        // name is known, the whole backing store is deleted by name.
                        if ((prefs.prefs.getValue() as SharedPreferences).all.isEmpty()) {
                            val context = prefs.context
                            val name = prefs.name
                            if (name != null) {
                                context.deleteSharedPreferences(name)
                            }
                        }
                        // Emptying the caller's set means a second run with the same argument
                        // removes nothing further. For example, keys {"a","b"} become {}.
                        keysToDelete?.clear()
                        return KotlinUnit.INSTANCE
                    }
                    // Reached only when commit returns false.
                    PlatformApiHelper.throwIoException("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // Variants 0 and 4 fall out of the when on resume and return Unit rather than the
                // resume value.
                throwOnFailure(result)
            }

            1 -> {
                if (!started) {
                    throwOnFailure(result)
                    val fn = argument as SuspendTask
                    started = true
                    val invoked = fn.invoke(this)
                    return if (invoked == coroutineSingleton) coroutineSingleton else invoked
                }
                throwOnFailure(result)
                return result
            }

            2 -> {
                if (!started) {
                    throwOnFailure(result)
                    val elMetadata = argument as LayoutConfig
                    started = true
                    // Resolves a ContextLookup from context and suspends on it with the layout
                    // config, returning its result directly unless it suspends.
                    val invoked = ContextLookup.from(context).runWith(elMetadata, this)
                    return if (invoked == coroutineSingleton) coroutineSingleton else invoked
                }
                throwOnFailure(result)
                return result
            }

            3 -> {
                if (!started) {
                    throwOnFailure(result)
                    val fn = argument as ObjectFunction
                    started = true
                    val invoked = ContextLookup.from(context).runWith(fn, this)
                    return if (invoked == coroutineSingleton) coroutineSingleton else invoked
                }
                throwOnFailure(result)
                return result
            }

            4 -> {
                if (!started) {
                    throwOnFailure(result)
                    val animationState = argument as ExpandedStateController
                    started = true
                    // The continuation wraps this coroutine and is prepared before it is published
                    // through jobRef.
                    val cont = Continuation(1, ContinuationUtils.resolve(this))
                    cont.prepare()
                    // The shared state is set to true first. The continuation is then stored in
                    // jobRef so that whoever resumes it wakes this coroutine. Until then
                    // awaitResult returns the suspended marker.
                    val holder = animationState.stateFlow
                    (holder.state as MutableStateValue).update(true)
                    animationState.jobRef = cont
                    val wait = cont.awaitResult()
                    if (wait == coroutineSingleton) {
                        return coroutineSingleton
                    }
                    // Reached when awaitResult already has a value, so the branch finishes without
                    // suspending.
                    return KotlinUnit.INSTANCE
                }
                throwOnFailure(result)
            }

            5 -> {
                if (!started) {
                    throwOnFailure(result)
                    val fragment = argument as dramerex.d4
                    val loader = fragment.l
                    started = true
                    val collected = loader.E(this)
                    return if (collected == coroutineSingleton) coroutineSingleton else collected
                }
                throwOnFailure(result)
                return result
            }

            6 -> {
                if (!started) {
                    throwOnFailure(result)
                    val request = argument as Deferred
                    started = true
                    // Suspends until the deferred completes and returns its value.
                    val received = request.awaitValue(this)
                    return if (received == coroutineSingleton) coroutineSingleton else received
                }
                throwOnFailure(result)
                return result
            }

            7 -> {
                if (!started) {
                    throwOnFailure(result)
                    val pair = argument as y83
                    started = true
                    val invoked = y83.a(pair, this)
                    return if (invoked == coroutineSingleton) coroutineSingleton else invoked
                }
                throwOnFailure(result)
                return result
            }

            else -> {
                if (!started) {
                    throwOnFailure(result)
                    val config = argument as dramerex.c20
                    started = true
                    val configurator = SdkInitCoroutine(config, true, null, null)
                    // Runs the SdkInitCoroutine built from the config with the flag true through
                    // ContextRunner.runIn, suspending until it returns.
                    val waited = ContextRunner.runIn(config.c, configurator, this)
                    if (waited === coroutineSingleton) {
                        return coroutineSingleton
                    }
                    return waited
                }
                throwOnFailure(result)
                return result
            }
        }

        return KotlinUnit.INSTANCE
    }
}
