/*
 * Runs the worker's load when index is zero and its store for any other value.
 */
package unnamed

class WorkerRunCoroutine(
    val worker: BackgroundWorker,
    val index: Byte
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        if (index.toInt() == 0) {
            worker.load()
        } else {
            worker.store()
        }
    }
}
