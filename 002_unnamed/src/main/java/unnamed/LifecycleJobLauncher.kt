/*
 * Suspends the caller while a lifecycle observer drives the given block for the target state. The
 * observer gets the start and cancel events for that state, the scope, the block and the
 * continuation. The finally block runs on normal return and on cancellation, cancelling any job
 * recorded in grabbedCallContext and removing the observer.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class LifecycleJobLauncher(
    private val lifecycleOwner: LifecycleSource,
    private val state: LifecycleState,
    private val scope: ResultProvider,
    private val block: BinaryFunction,
) {

    suspend operator fun invoke() {
        // An owner that is already DESTROYED returns at once and registers nothing.
        if ((lifecycleOwner as LifecycleStateHolder).currentState == LifecycleState.DESTROYED) return
        val grabbedCallContext = ChannelHolder3()
        val observerHolder = ChannelHolder3()
        try {
            // Suspends until the observer resumes the continuation
            suspendCancellableCoroutine<Unit> { continuation ->
                val startEvent = LifecycleEvents.upTo(state)
                val cancelEvent = LifecycleEvents.downFrom(state)
                val mutex = DataRepository()
                val cancellableJob = LifecycleStateObserver(
                    startEvent,
                    grabbedCallContext,
                    scope,
                    cancelEvent,
                    continuation,
                    mutex,
                    block,
                )
                // Stored before addObserver, so any observer that gets added is always removed
                // again in finally.
                observerHolder.jobRef = cancellableJob
                lifecycleOwner.addObserver(cancellableJob)
            }
        } finally {
            (grabbedCallContext.jobRef as CoroutineJob?)?.cancel(null)
            (observerHolder.jobRef as ContinuationBase?)?.let(lifecycleOwner::removeObserver)
        }
    }
}
