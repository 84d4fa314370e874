/*
 * Enqueues or cancels the named entry using the worker's id, enqueuing only when mode is 0 and
 * cancelling for any other value.
 */
package unnamed

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

class WorkerUuidTask(
    private val name: String,
    private val worker: blBaseCoroutineWorker,
    private val mode: Byte,
) {
    suspend fun run() {
        val uuid = worker.workerParams.id

        if (mode == 0.toByte()) {
            Logger7.instance.enqueue(name, uuid)
        } else {
            Logger7.instance.cancel(name, uuid)
        }
    }
}
