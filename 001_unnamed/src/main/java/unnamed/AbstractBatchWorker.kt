package unnamed

abstract class AbstractBatchWorker() {

    // The argument is ignored.
    constructor(marker: Int) : this()

    abstract fun execute(vararg params: Any?): Any?

    open suspend fun processItems(list: List<Any?>): Any? {
        // Callers must pass a java.util.ArrayList; any other List type throws ClassCastException
        // here.
        return retainFailedItems(this@AbstractBatchWorker, list as java.util.ArrayList<Any?>)
    }

    open fun onStart() {}

    open fun onFinish() {}

    open suspend fun processItem(item: AppPackageMisc): Any? {
        return retryUntilDone(this@AbstractBatchWorker, item)
    }

    open fun onProgress(vararg gprogress: Any?) {}

    open fun onResult(result: Any?) {}

    abstract suspend fun fetchSizes(list: List<Any?>): Any?

    abstract fun createRequest(key: KeyedValue, node: List<Any>): ValueNode

    abstract suspend fun checkStatus(size: Any): Any?

    abstract suspend fun retryItems(list: List<Any?>): Any?

    abstract suspend fun finishBatch(size: Any): Any?

    companion object {
        @JvmField
        @Volatile
        var defaultDispatcher: TaskExecutor? = null

        /**
         * Entries whose fetched value is -1 are passed to [retryItems];
         * returns the count of handled entries.
         */
        @JvmStatic
        private suspend fun retainFailedItems(worker: AbstractBatchWorker, entries: java.util.ArrayList<Any?>): Int {
            // Sizes are matched to entries by index. For sizes [10, -1, 5], two entries count as
            // handled and the second entry is retried.
            val sizes = worker.fetchSizes(entries) as LongArray
            val remaining = java.util.ArrayList<Any?>()
            val entriesList = entries
            var succ = 0
            var size: Long
            for (i in sizes.indices) {
                size = sizes.get(i)
                if (size == -1L) {
                    remaining.add(entriesList.get(i))
                } else {
                    succ++
                }
            }
            // retryItems is skipped when no entry failed. Otherwise the Number it returns is added
            // to the count.
            if (!remaining.isEmpty()) {
                succ += (worker.retryItems(remaining) as Number).toInt()
            }
            return succ
        }

        /**
         * Returns 1 unless [checkStatus] yields -1, in which case [finishBatch] decides the result.
         */
        @JvmStatic
        private suspend fun retryUntilDone(worker: AbstractBatchWorker, idx: Any): Any? {
            // checkStatus must return a Number. Any value other than -1 counts as done.
            return if ((worker.checkStatus(idx) as Number).toLong() != -1L) {
                1
            } else {
                worker.finishBatch(idx)
            }
        }
    }
}
