/*
 * Background task that marks itself active and schedules startTask on the main handler after 200,
 * once its started flag moves from false to true. When forced, doWork resets the repository, then
 * syncs it with config and runs StartupBlock on the main context.
 */
package unnamed

class DelayedStartupTask : BackgroundTaskBase() {
    @JvmField val repository: StorageRepository = AppGraph.get().storageRepository

    init {
        val flag = started
        if (flag.compareAndSet(false, true)) {
            val task = startTask
            if (flag.get()) {
                activeState.setValue(true)
                val handler = Handlers.main
                // Removing the runnable first keeps at most one pending post of it.
                handler.removeCallbacks(task)
                handler.postDelayed(task, 200L)
            }
        }
    }

    override suspend fun doWork(force: Boolean) {
        checkConsent(force)
    }

    suspend fun checkConsent(reset: Boolean) {
        val settings = config
        if (reset) {
            StorageOps.prepare(repository)
            repository.reset()
        }
        val (first, second) = StorageOps.sync(repository, settings)
        CoroutineBuilders.withContext(CoroutineContexts.mainContext, StartupBlock(reset, settings, this, null))
    }
}
