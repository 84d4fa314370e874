/*
 * Builds a MergeResult from selectionManager.queryInfo: each pending synchronizer callback gets an
 * InfoCollector that shares the lock, completion flag and task state with this function, and
 * completion is flagged under the lock before the hash and count are read.
 */
package unnamed

suspend fun mergeWorkInfo(
    selectionManager: CoroutineScopeHolder,
    processor: SyncWorker,
    synchronizer: AppLauncher,
): MergeResult {
    val lock = JobHandle()
    val mergeComplete = BooleanValue2()
    val taskState = AdRef<Any?>()

    val work = selectionManager.queryInfo(true, processor)
    taskState.value = work.value

    val collector = InfoCollector(lock, mergeComplete, taskState, selectionManager)

    val mutations = synchronizer.pendingCallbacks
    if (mutations != null) {
        for (fn in mutations) {
            fn(collector)
        }
    }
    // Clearing after the loop keeps these callbacks from running again on a later merge.
    synchronizer.pendingCallbacks = null

    lock.lock()
    try {
        mergeComplete.value = true
    } finally {
        lock.unlock(null)
    }

    val result = taskState.value.hashCode()

    val counter = selectionManager.counter()
    val size = counter.awaitCount()

    return MergeResult(result, size, taskState.value)
}
