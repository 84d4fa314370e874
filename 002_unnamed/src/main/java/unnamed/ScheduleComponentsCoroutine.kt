/*
 * Runs one of several one-shot background jobs as a two-argument suspend lambda, chosen by
 * variant: scheduling auto-clear (0), scheduling the cache checker (1), a ContextTask (2),
 * toggling RescheduleReceiver (3), the widget's background run (4), or the install-referrer check
 * (any other value). Suspending variants pass this instance as the continuation, so the callee
 * resumes it by calling invokeSuspend again, and the enabled flag tells that resume apart from the
 * first entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import com.lorsaza.gphone.acc.main.AutoClearWorker
import com.lorsaza.gphone.acc.main.CacheCheckerWorker
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScheduleComponentsCoroutine(
    @JvmField val appContext: Context,
    completion2: Continuation<*>?,
    // Selects which of the merged coroutine bodies runs.
    val variant: Byte
) : LambdaBase(2, completion2 as Continuation<Any?>?), (Any?, Any?) -> Any? {

    // Variant 3 keeps its Boolean argument here; the other variants use it as the resume flag.
    var enabled: Boolean = false

    /**
     * Copies the Boolean argument only for variant 3, so the other variants start with enabled
     * false and take their first-entry path.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        val coroutine = ScheduleComponentsCoroutine(appContext, completion, variant)
        if (variant.toInt() == 3) coroutine.enabled = value as Boolean
        return coroutine as Continuation<Unit>
    }

    /**
     * Variant 3 never suspends, so its result is dropped and Unit returned; other variants may
     * return COROUTINE_SUSPENDED to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        if (variant.toInt() == 3) {
            ScheduleComponentsCoroutine(appContext, p2 as Continuation<*>, 3).apply {
                enabled = p1 as Boolean
            }.invokeSuspend(kotlin.Result.success(Unit))
            Unit
        }
        else (create(p1, p2 as Continuation<*>) as ScheduleComponentsCoroutine).invokeSuspend(kotlin.Result.success(Unit))

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                // Enabled is set to true just before this is handed over as continuation. If
                // scheduleAutoClear suspends, it later calls invokeSuspend with its outcome, and
                // the branch below then only checks it.
                if (!enabled) {
                    // This is outside the try, so a failed initial result propagates rather than
                    // being logged.
                    result.getOrThrow()
                    try {
                        if (AutoClearWorker.config.scheduleAutoClear(
                                appContext,
                                true,
                                this.also { enabled = true }
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        // A synchronous scheduling failure is logged, and the coroutine completes
                        // with Unit instead of failing.
                        AppLog.error("AutoClearWorker schedule err", e)
                    }
                    return Unit
                }

                // A failure delivered on resume is logged too, so variants 0 and 1 never complete
                // exceptionally once past the first check.
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    AppLog.error("AutoClearWorker schedule err", e)
                }
            }

            1 -> {
                if (!enabled) {
                    result.getOrThrow()
                    try {
                        // This is the same two-phase pattern as variant 0, applied to the cache
                        // checker.
                        if (CacheCheckerWorker.checker.schedule(
                                appContext,
                                true,
                                this.also { enabled = true }
                            ) === COROUTINE_SUSPENDED
                        ) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        AppLog.error("CacheCheckerWorker schedule err", e)
                    }
                    return Unit
                }

                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    AppLog.error("CacheCheckerWorker schedule err", e)
                }
            }

            2 -> {
                if (!enabled) {
                    result.getOrThrow()
                    // Variants 2, 4 and the default have no try, so callee failures propagate to
                    // the completion, whether thrown here or delivered on resume.
                    if (ContextTask(appContext).execute(
                            this.also { enabled = true }
                        ) === COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                    return Unit
                }

                result.getOrThrow()
            }

            3 -> {
                // Enabled here is the requested component state rather than a resume flag, and
                // this branch has no suspension point.
                result.getOrThrow()
                ComponentStateHelper.setComponentEnabled(
                    appContext.packageManager,
                    ComponentName(appContext, RescheduleReceiver::class.java),
                    enabled,
                    ComponentUpdateMode.DEFAULT
                )
            }

            4 -> {
                if (!enabled) {
                    result.getOrThrow()
                    if (WidgetClearCacheProvider.runInBackground(
                            appContext,
                            this.also { enabled = true }
                        ) === COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                    return Unit
                }

                result.getOrThrow()
            }

            else -> {
                if (!enabled) {
                    result.getOrThrow()
                    if (InstallReferrerHelper.checkAndReport(
                            appContext,
                            this.also { enabled = true }
                        ) === COROUTINE_SUSPENDED
                    ) return COROUTINE_SUSPENDED
                    return Unit
                }

                result.getOrThrow()
            }
        }

        // The resume paths of the suspending variants and the single pass of variant 3 finish
        // here.
        return Unit
    }
}
