/*
 * Sends a suspending call to one of three target kinds based on the operation byte. It casts the
 * untyped target to the matching type, then uses flag to pick the method or the argument order. No
 * state changes between calls, so every invocation repeats the same action.
 */
package unnamed

/**
 * Runs one of three actions on [target], chosen by [operation]:
 * - 0: [target] is a [ScheduledTarget]; its scheduler gets [delayMillis] in the first or second slot
 * - 1: [target] is a [DelayedSource]
 * - any other value: [target] is a [TimedValueSource]
 *
 * [flag] selects which variant of the action is run.
 *
 * @param flag selects the variant of the action
 * @param target the object acted upon; its type depends on [operation]
 * @param delayMillis the value passed to the action
 * @param operation selects the action
 */
class DispatchCoroutine(
    private val flag: Boolean,
    private val target: Any,
    private val delayMillis: Long,
    private val operation: Byte,
) {
    /**
     * Runs the action selected by [operation].
     *
     * @param step the receiver of the call; not used
     */
    suspend operator fun invoke(step: ResultProvider) {
        when (operation) {
            0.toByte() -> {
                // The cast throws ClassCastException when target is not a ScheduledTarget, and the
                // casts in the other branches fail the same way.
                val scheduler = (target as ScheduledTarget).scheduler
                // With delayMillis = 500, flag false schedules (0, 500) and flag true schedules
                // (500, 0).
                if (!flag) {
                    scheduler.schedule(0L, delayMillis)
                } else {
                    scheduler.schedule(delayMillis, 0L)
                }
            }
            1.toByte() -> {
                val delayedSource = (target as DelayedSource)
                if (flag) {
                    delayedSource.runFlagged(delayMillis)
                } else {
                    delayedSource.runUnflagged(delayMillis)
                }
            }
            else -> {
                val timedSource = (target as TimedValueSource)
                if (flag) {
                    timedSource.runFlagged(delayMillis)
                } else {
                    timedSource.runUnflagged(delayMillis)
                }
            }
        }
    }
}
