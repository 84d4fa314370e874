/*
 * Registers the store with JobWaiter and runs ReplaceTempFiles under the shared mutex on
 * JobWaiter's dispatcher. The job is released in finally, so a failure or cancellation does not
 * leave it registered.
 */
package unnamed

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SaveRequest(
    private val fileKey: String,
    private val writeStore: JsonFileStore,
) {

    suspend fun run() {
        val writeStoreId = JobWaiter.instance.addJob(writeStore)
        try {
            JobWaiter.sharedMutex.withLock {
                withContext(JobWaiter.dispatcher) {
                    ReplaceTempFiles(writeStore, writeStoreId, fileKey).run()
                }
            }
        } finally {
            JobWaiter.instance.releaseJob(writeStore)
        }
    }

}
