/*
 * Reads integer system properties checked against a range, and offers small coroutine helpers:
 * joining jobs one after another, cancelling a channel with a cancellation cause, and rounding a
 * float after rejecting NaN.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

object CoroutineSysPropUtils {

    fun getSystemPropertyInt(name: String, defaultValue: Int, mode: Int): Int {
        // The lower bound is always 1. For example, mode 8 allows values up to Int.MAX_VALUE and
        // mode 0 caps them at 2_097_150, so the result always fits an Int.
        val rangeStart = 1.toLong()
        // bit 8 of mode selects the full Int range as the upper bound
        val rangeEnd = if ((mode and 8) != 0) Int.MAX_VALUE.toLong() else 2_097_150.toLong()
        return parseLongProperty(name, defaultValue.toLong(), rangeStart, rangeEnd).toInt()
    }

    /**
     * Joins the jobs in list order and returns once the last one has completed; an empty list
     * returns at once.
     */
    suspend fun forEachSuspend(items: List<Job>) {
        for (item in items) {
            item.join()
        }
    }

    fun cancelConsumer(channel: ReceiveChannel<*>, cause: Throwable?) {
        // A cause that is already a CancellationException is passed through unchanged; any other
        // cause, including null, is wrapped by FileIoUtils.createCancellation.
        channel.cancel(cause as? CancellationException ?: FileIoUtils.createCancellation("Channel was consumed, consumer had failed", cause))
    }

    fun parseLongProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        // A missing property, or a read blocked by SecurityException, returns defaultValue without
        // checking it against the range; a non-numeric value, or one outside the inclusive
        // min..max range, throws IllegalStateException.
        val raw = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = raw.toLongOrNull()
            ?: throw IllegalStateException("System property '$name' has unrecognized value '$raw'")
        if (parsed in minValue..maxValue) {
            return parsed
        }
        throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$parsed'")
    }

    fun roundFloat(value: Float): Int {
        // NaN fails with IllegalArgumentException; other values round half up, so 2.5f gives 3 and
        // -2.5f gives -2.
        require(!value.isNaN()) { "Cannot round NaN value." }
        return value.roundToInt()
    }
}
