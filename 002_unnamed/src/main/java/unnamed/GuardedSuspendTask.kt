/*
 * Runs a BaseTask2 and reports how it ended by scheduling work on FontDefaults.SansSerifFamily
 * through CoroutineLauncher.runIn. Success and cancellation each post a CoroutineContinuation with
 * its own integer tag, and an Exception posts a FailureNotifier built with a TaskCompletion. The
 * finally block posts one more continuation on every exit, so each run posts two notifications.
 */
package unnamed

import java.util.concurrent.CancellationException

suspend fun runGuardedSuspendTask0(scope: BaseTask2) {
    try {
        scope.execute()
        // Completed
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 0))
    } catch (ce: CancellationException) {
        // Cancelled
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 1))
    } catch (e: Exception) {
        // Failed
        val completion = TaskCompletion.forException(e)
        // CancellationException is caught first, so cancellation never reaches this branch; a
        // Throwable that is not an Exception escapes both catches, but the finally dispatch still
        // runs.
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, FailureNotifier(scope, completion, e, null, 0))
    } finally {
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 2))
    }
}

/**
 * Same flow with tags 3, 4 and 5 and FailureNotifier variant 1.
 */
suspend fun runGuardedSuspendTask1(scope: BaseTask2) {
    try {
        scope.execute()
        // Completed
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 3))
    } catch (ce: CancellationException) {
        // Cancelled
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 4))
    } catch (e: Exception) {
        // Failed
        val completion = TaskCompletion.forException(e)
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, FailureNotifier(scope, completion, e, null, 1))
    } finally {
        CoroutineLauncher.runIn(FontDefaults.SansSerifFamily, CoroutineContinuation(scope, null, 5))
    }
}
