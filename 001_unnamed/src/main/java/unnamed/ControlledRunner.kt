package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one block at a time: a block started while another runs waits for it. The job of the
 * running block is kept in [current], so its owner can cancel it.
 */
class ControlledRunner<T> {
    @JvmField
    val current = AtomicReference<Job?>(null)
    private val mutex = Mutex()

    suspend fun runExclusive(block: suspend () -> T): T = mutex.withLock {
        val job = coroutineContext[Job]
        current.set(job)
        try {
            block()
        } finally {
            current.compareAndSet(job, null)
        }
    }
}
