/*
 * Runs one suspend call on a stored target, chosen by a byte code, after casting the target to the
 * type that code expects. Only code 0 returns the called method's result; every other branch ends
 * by returning Unit. A target of the wrong type for its code fails with a ClassCastException at
 * the cast.
 */
package unnamed

import dramerex.em2
import dramerex.f34
import dramerex.h83
import dramerex.vx2
import android.os.SystemClock
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker
import java.util.LinkedHashSet

// Runs one of several suspend actions, selected by [kind], against [target].
class SuspendTask5(
    val target: Any?,
    val kind: Byte,
) {
    /**
     * Codes 0 through 8 each pick their own branch, and any other value falls into the last
     * branch, which treats the target as a HandlerItem.
     */
    suspend fun run(): Any? {
        when (kind) {
            0.toByte() -> {
                return (target as blBaseCoroutineWorker).performWork()
            }

            1.toByte() -> {
                vx2.a(target as vx2)
            }

            2.toByte() -> {
                (target as DefaultResponder?)?.let {
                    // Only code 2 accepts a null target: the safe call then skips resolve, and the
                    // method still returns Unit.
                    it.resolve()
                }
            }

            3.toByte() -> {
                (target as SuspendAction).invoke()
            }

            4.toByte() -> {
                h83.a(target as h83)
            }

            5.toByte() -> {
                val i0 = target as dramerex.i0
                // The delay comes from a configuration lookup that defaults to 500 ms, and only
                // the value of the resulting Span is passed on.
                val delay = (i0.f.a(
                    "gads:app_activity_tracker:notify_background_listeners_delay_ms",
                    Spans.of(500, SpanUnit.MILLISECONDS),
                    dramerex.`is`.`a$18`
                ) as Span).value
                Delays.delayFor(delay)
                // after the configured delay, notify the listeners if the app went to the background
                synchronized(i0) {
                    if (i0.l && !i0.i()) {
                        dramerex.j21.b("App is now backgrounded", null)
                        i0.o = true
                        // One elapsed-realtime timestamp is taken before the loop, so every
                        // listener receives the same moment.
                        val now = SpanConversions.toSpan(SystemClock.elapsedRealtime(), SpanUnit.MILLISECONDS)
                        for (listener in i0.h as LinkedHashSet<AppStateListener>) {
                            f34.a(i0.e, null, dramerex.x(listener, now, null, 1.toByte()), 3)
                        }
                    }
                }
            }

            6.toByte() -> {
                dramerex.eg.a(target as dramerex.eg, null)
            }

            7.toByte() -> {
                em2.a(target as em2)
            }

            8.toByte() -> {
                // Suspends until the store's job count reaches zero or the wait times out, as done
                // in JobScheduler2.awaitAllJobs.
                JobScheduler2.awaitAllJobs(target as JsonPreferenceStore)
            }

            else -> {
                ItemHandler.handle(target as HandlerItem)
            }
        }
        return Unit
    }
}
