package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class blSingleRunner {
    private val mutex = Mutex()

    // Runs the block only after the previously started block has finished.
    suspend fun <T> AfterPrevious(block: suspend () -> T): T {
        // Blocks never run concurrently; each caller suspends until the running block releases the
        // lock.
        mutex.withLock {
            return block()
        }
    }
}
