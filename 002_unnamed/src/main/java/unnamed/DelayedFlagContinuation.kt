/*
 * For param 0, sets flag after a 300 ms delay unless it is already true. Any other value runs
 * FlagUpdateLambda on DispatcherHolder.ioContext.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun runDelayedFlag(
    param: Byte,
    flag: MutableValue<Boolean>,
) {
    when (param) {
        0.toByte() -> {
            if (flag.value) {
                // If the flag is already set, this returns without any delay.
                return;
            }
            delay(300.toDuration(DurationUnit.MILLISECONDS))
            flag.value = true
        }
        else -> {
            withContext(DispatcherHolder.ioContext, FlagUpdateLambda(flag, null, 1))
        }
    }
}
