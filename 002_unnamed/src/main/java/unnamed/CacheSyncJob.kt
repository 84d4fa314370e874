/*
 * Gets a count, from the counter source when asyncStore is connected or else by running
 * SyncCountBlock on the worker's context, then runs syncAction.sync().
 */
package unnamed

class CacheSyncJob(
    private val owner: CacheWorker,
) {
    suspend operator fun invoke() {
        // The count is taken before sync so that a failure report can carry it.
        val count: Int = if (owner.asyncStore.isConnected()) {
            val source = owner.getCounterSource()
            source.getCount().toInt()
        } else {
            AppUtils2.runCoroutineOrSuspend(
                context = owner.worker.context,
                asyncQueryTask = SyncCountBlock(owner, null, null),
            )
        }
        // 同步失败时上报计数和异常后继续抛出
        try {
            owner.syncAction.sync()
        } catch (e: Throwable) {
            owner.failureEvents.post(SyncFailure(count, e))
            throw e
        }
    }
}
