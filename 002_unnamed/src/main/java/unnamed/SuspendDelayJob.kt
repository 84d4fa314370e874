/*
 * Wraps one of four scheduler actions as a suspend function value, chosen by a byte fixed at
 * construction; only kind 0 reads the argument, and every other kind returns Unit.
 */
package unnamed

// Suspend block acting on the scheduler of [scope]; [kind] selects the action.
class SuspendDelayJob(
    private val scope: ResumeHandler,
    private var delayMs: Long,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Defaults to kind 0 with zero delay, so the first invoke sets delayMs from its packed
     * argument.
     */
    constructor(scope: ResumeHandler) : this(scope, 0L, 0)

    override suspend fun invoke(param: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                // Overwriting delayMs means each kind 0 call dispatches the value just passed in.
                delayMs = (param as PackedValue).packed
                return dispatchPackedValue(scope.scheduler, delayMs)
            }
            1.toByte() -> scope.scheduler.runInContext(InputMode.UserInput, SuspendLambdaImpl(delayMs, null, 1))
            2.toByte() -> scope.scheduler.settle(delayMs, true)
            else -> scope.scheduler.settle(delayMs, false)
        }
        return Unit
    }
}
