/*
 * Runs a size task on the controller's scheduler while the controller is flagged as running.
 * Afterwards it clears the running and stopping flags and reports to the signal whatever the
 * outcome.
 */
package unnamed

import java.util.concurrent.CancellationException

// Runs the size task through the controller's scheduler and always reports the outcome to its signal.
class ScopedJobRunner(val target: ScrollFlingController, val request: ZeroAnimator, val directHandler: TaskHandler, val timeout: Long) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(ownerScope: TaskScope) {
        val state = this.target.signal
        val job = JobHelpers.fromJob(ownerScope.scopeContext())
        var cancellation: CancellationException? = null
        try {
            try {
                this.target.running = true
                val scheduler = this.target.scheduler
                val task = SuspendSizeTask(request, target, directHandler, timeout, job, null)
                scheduler.runInContext(InputMode.Default, task)
                state.markDone()
            } catch (error: CancellationException) {
                cancellation = error
                throw error
            }
        } finally {
            target.running = false
            state.finish(cancellation)
            target.stopping = false
        }
    }
}
