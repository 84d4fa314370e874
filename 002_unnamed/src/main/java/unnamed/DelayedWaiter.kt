/*
 * Suspends the calling coroutine until something outside resumes it through the owner. Mode 0
 * stores the continuation on the owner. Any other mode runs mode 0 inside a 5000 ms time limit.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class DelayedWaiter(
    val owner: SuspendLambdaOwner,
    val mode: Byte
) {

    suspend fun invoke(scope: WorkScope) {
        when (mode.toInt()) {
            0 -> {
                owner.prepare()
                // Parks this coroutine on the owner until it is resumed from outside.
                suspendCancellableCoroutine<Any?> { continuation ->
                    synchronized(owner.lock) {
                        // The state and the waiter are written together under the owner's lock.
                        // Code that takes the same lock therefore sees both or neither.
                        owner.state = 20
                        owner.waiter = continuation
                    }
                    // On cancellation, OwnerAction runs on the same owner.
                    continuation.invokeOnCancellation(OwnerAction(owner, 6))
                }
            }

            else -> Timeouts.runWithin(5000L) { DelayedWaiter(owner, 0).invoke(this) }
        }

    }
}
