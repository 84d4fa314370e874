/*
 * Starts an animated transaction: it sets the host's current value from the spec factory, marks
 * the target and running state, then runs a repeat task on a child job under a timeout. The result
 * code is 1 if the deferred holder completed and 2 otherwise. endTransaction runs on both success
 * and cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException

class SessionTransaction(val input: AnimatableState, val value: Any?, val policy: TransactionConfig, val timeout: Long, val block: ObjectFunction) : ObjectFunction {
    override suspend fun invoke(): TransactionResult {
        val config = this.policy
        try {
            input.host.current = input.spec.factory.invoke(this.value) as SessionValue
            (input.targetState as MutableCell).setValue(config.value)
            (input.isRunning as MutableCell).setValue(true)
            val child = JobHelpers.launchIn(input.host, null, 23)
            val deferred = StateHolder()
            val task = RepeatTask(input, child, block, deferred, 0)
            Delay.withTimeoutRun(child, config, timeout, task)
            val result = if (deferred.completed) 1 else 2
            input.endTransaction()
            return TransactionResult(child, result)
        } catch (error: CancellationException) {
            input.endTransaction()
            throw error
        }
    }
}
