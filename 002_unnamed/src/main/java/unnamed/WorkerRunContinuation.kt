/*
 * Kind 0 always throws through throwState, and any other kind runs the worker's doWork.
 */
package unnamed

import androidx.work.CoroutineWorker

suspend fun WorkerRunContinuation(worker: CoroutineWorker, kind: Byte): Any? = when (kind) {
    0.toByte() -> error("Not implemented")
    else -> worker.doWork()
}
