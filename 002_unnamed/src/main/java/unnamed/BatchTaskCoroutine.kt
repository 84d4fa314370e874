/*
 * Hand-built suspend lambda with two behaviors chosen by kind. Kind 0 runs inside a batch-tasker
 * service: it may open an overlay activity and then awaits a notifier call made with the next id.
 * Kind 1 optionally waits through Delays.delay before calling onStart on a start handler. invoke
 * makes a fresh copy through create and starts it with Unit, and the label flag records whether
 * that copy already passed its only suspension point, so a resumed call skips straight to the
 * finishing step.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd
import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BatchTaskCoroutine(
    val started: Any?,
    val startId: Int,
    val flags: Int,
    val extra: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendBlock(2, completion), TwoArgFunction {
    // Set once the single suspension point has been reached.
    var label: Boolean = false

    /**
     * Builds a new instance with the same fields and kind, bound to completion; the scope value is
     * not stored.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (kind.toInt()) {
            0 -> {
                val service = started as BgBatchTaskerSrvc
                val tag = extra as String?
                return BatchTaskCoroutine(service, startId, flags, tag, completion, 0)
            }
            else -> {
                val host = started as StartHandler
                val intent = extra as Intent?
                return BatchTaskCoroutine(host, startId, flags, intent, completion, 1)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = kind
        val unit = Unit
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation<Any?>?
        when (kind.toInt()) {
            // Each call runs on a fresh copy, so label starts false and the start work runs once
            // per invocation.
            0 -> return (create(completion, scope) as BatchTaskCoroutine).invokeSuspend(unit)
            else -> return (create(completion, scope) as BatchTaskCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = kind
        var outcome: Any? = Unit
        val id = startId
        val owner = started
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val context: Context = owner as BgBatchTaskerSrvc
                // On resume the only work left is to rethrow a failed result; outcome stays Unit.
                val resumed = label
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // First entry: the incoming result is checked before any side effect happens.
                    ResultChecks.throwOnFailure(result)
                    val notifier = BgAutoAccessPipWnd.notifier
                    // The overlay activity is launched only when this overlay check passes and the
                    // activity is not already showing; the show event is tracked before that
                    // showing check.
                    if (OverlayChecks.canShow(context)) {
                        EventTracker.instance.track(BgAutoAccessPipWnd.showEvent)
                        val level = DeviceState.level
                        if (ActivityChecks.isShowing(context, BgAutoAccessPipWnd::class.java)) {
                            DebugLog.log(context, "acs.Toast: request to show, ignored as cur is showing!")
                        } else {
                            DebugLog.log(context, "acs.Toast: request to show")
                            val intent = Intent(context, BgAutoAccessPipWnd::class.java)
                            intent.addFlags(268435456)
                            context.startActivity(intent)
                        }
                    }
                    // The notifier gets startId + 1, for example 5 becomes 6, along with flags, a
                    // string resource and the tag passed in as extra.
                    val nextId = id + 1
                    val message = context.getString(2131886881)
                    val tag = extra as String?
                    label = true
                    // label is set before this call so a later resume takes the resumed branch; a
                    // COROUTINE_SUSPENDED return hands control back, any other return finishes
                    // with Unit.
                    if (notifier.show(context, nextId, flags, message, tag, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val resumed = label
                if (resumed) {
                    if (!resumed) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Without the delay flag onStart runs right away on first entry; with it, the
                    // coroutine waits through Delays.delay(800L) and calls onStart after resuming,
                    // unless the delay returns at once.
                    if (DeviceFlags.needsDelay()) {
                        label = true
                        if (Delays.delay(800L, this) === suspended) {
                            return suspended
                        }
                    }
                }
                (owner as StartHandler).onStart(id)
                // Both paths return Unit after onStart.
                return outcome
            }
        }
    }
}
