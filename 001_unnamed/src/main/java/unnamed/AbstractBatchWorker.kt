package unnamed

abstract class AbstractBatchWorker() {

    // The argument is ignored.
    constructor(marker: Int) : this()

    open suspend fun processItems(list: List<Any?>): Any? {
        // Callers must pass a java.util.ArrayList; any other List type throws ClassCastException
        // here.
        return retainFailedItems(this@AbstractBatchWorker, list as java.util.ArrayList<Any?>)
    }

    open fun onStart() {}

    open fun onFinish() {}

    open suspend fun processItem(item: Any): Any? {
        return retryUntilDone(this@AbstractBatchWorker, item)
    }

    open fun onProgress(vararg gprogress: Any?) {}

    open fun onResult(result: Any?) {}

    abstract suspend fun insertAll(list: List<Any?>): Any?

    abstract suspend fun insert(size: Any): Any?

    abstract suspend fun updateAll(list: List<Any?>): Any?

    abstract suspend fun update(size: Any): Any?

    companion object {
        @JvmField
        @Volatile
        var defaultDispatcher: TaskExecutor? = null

        /**
         * Entries whose fetched value is -1 are passed to [updateAll];
         * returns the count of handled entries.
         */
        @JvmStatic
        private suspend fun retainFailedItems(worker: AbstractBatchWorker, entries: java.util.ArrayList<Any?>): Int {
            // Sizes are matched to entries by index. For sizes [10, -1, 5], two entries count as
            // handled and the second entry is retried.
            val sizes = worker.insertAll(entries) as LongArray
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
            // updateAll is skipped when no entry failed. Otherwise the Number it returns is added
            // to the count.
            if (!remaining.isEmpty()) {
                succ += (worker.updateAll(remaining) as Number).toInt()
            }
            return succ
        }

        /**
         * Returns 1 unless [insert] yields -1, in which case [update] decides the result.
         */
        @JvmStatic
        private suspend fun retryUntilDone(worker: AbstractBatchWorker, idx: Any): Any? {
            // insert must return a Number. Any value other than -1 counts as done.
            return if ((worker.insert(idx) as Number).toLong() != -1L) {
                1
            } else {
                worker.update(idx)
            }
        }
    }
}
