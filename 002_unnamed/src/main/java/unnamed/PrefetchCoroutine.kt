/*
 * Runs a PrefetchStep on the prefetch queue's dispatcher while holding the queue's shared lock,
 * entering the queue first and leaving it afterwards.
 */
package unnamed

class PrefetchCoroutine(
    val name: String, val appOrganizer: AppOrganizer
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val count = PrefetchQueue.enter(appOrganizer)
        val lock = PrefetchQueue.lock
        try {
            lock.acquire()
            try {
                TaskBuilders.withContext(PrefetchQueue.dispatcher, PrefetchStep(appOrganizer, count, name, null, 3))
            } finally {
                lock.release(null)
            }
        } finally {
            PrefetchQueue.leave(appOrganizer)
        }
    }
}
