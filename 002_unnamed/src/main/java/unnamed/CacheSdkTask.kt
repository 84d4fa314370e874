/*
 * Runs one of three suspend routines on the stored value, chosen by the type byte. Type 1 returns
 * null when a flag and j() both hold, and otherwise returns i(). Type 0 prefetches the next
 * pending entry through the classifier. Any other type waits for readiness, then closes job.i on
 * job.d.
 */
package unnamed

import dramerex.tg2
import dramerex.uh3
import java.util.concurrent.CancellationException

/**
 * Runs one of three suspend tasks on [value], selected by [type].
 */
class CacheSdkTask(private val value: Any, private val type: Byte) {

    suspend operator fun invoke(): Any? {
        // A type that does not match the value's class fails at the cast with ClassCastException.
        when (type.toInt()) {
            1 -> {
                val core = (value as uh3)

                return try {
                    if (
                        (core.d.s.a("gads:cache_sdk_core:enabled", true, dramerex.`is`.a) as Boolean) &&
                        core.j()
                    ) return null

                    core.i()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    dramerex.n21(e)
                }
            }

            0 -> {
                val http = value as Logger2
                http.prepare()
                // A null from nextPending means there is nothing to fetch.
                val (url, ccbSettings) = http.nextPending() ?: run {
                    http.done = true
                    return Unit
                }
                (http.classifier as DefaultClassifier?)?.prefetch(
                    url, ccbSettings.grace
                ) ?: run {
                    http.done = true
                    return Unit
                }
                // done is set on every normal exit of this branch, whether or not prefetch ran.
                http.done = true
                return Unit
            }

            else -> {
                val job = value as tg2
                CursorUtil.waitReady()
                CoroutineLauncher
                    .runOn(job.d) {
                        job.i.close(it)
                    }
                job.i.釃()
                return Unit
            }
        }
    }
}
