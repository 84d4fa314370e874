/*
 * Runs one of two suspending jobs on owner, chosen by kind. Kind 0 collects a flow built from
 * owner.clock data, with a startup error handler, into an EventSink. Any other kind calls
 * owner.clock.update with a ProgressCollectorJob. The started flag separates the first run from a
 * resume after suspension, so the body runs at most once per instance.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectJob(
    @JvmField val owner: SessionTracker,
    c: ResultProvider?,
    @JvmField val kind: Byte,
) : LambdaBase(2, c), BinaryFunction {
    // Set once the body has run; a later resume only checks the result.
    @JvmField
    var started: Boolean = false

    /**
     * Any nonzero kind becomes 1; for example, 5 becomes 1, and both take the else branch.
     */
    override fun create(r: ResultProvider?, p: Any?) =
        FlowCollectJob(owner, r, if (kind.toInt() == 0) 0 else 1)

    /**
     * Each call builds a fresh instance, so started begins false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p2 as ResultProvider?, p1 as ContinuationCarrier?).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val data = owner.clock.getData()
                    val handler = StartupErrorHandler(owner, null, 1)
                    val flow = FlowWithHandler(data, handler, 1)
                    val sink = EventSink(owner, 8)
                    started = true
                    if (flow.collect(sink, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                // A failed first result is rethrown; only later failures are handled below.
                if (!started) {
                    ResultChecks.throwOnFailure(result)
                }
                // On this path, a failure delivered on resume or thrown by update is caught, and
                // it replaces owner.state's message with a generic one.
                try {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        val flow = owner.clock
                        val job = ProgressCollectorJob(owner, null, 0)
                        started = true
                        if (flow.update(job, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Exception) {
                    e.message
                    owner.state = owner.state.copy(message = ErrorMessages.generic())
                }
                return Unit
            }
        }
    }
}
