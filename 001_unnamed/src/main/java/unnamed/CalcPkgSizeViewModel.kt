package unnamed

import androidx.collection.MutableObjectLongMap

/**
 * Holds package sizes keyed by String; loading2 is true from a Started event or refresh start
 * until the sizes are reloaded.
 */
class CalcPkgSizeViewModel : RefreshViewModel() {

    val pkgSizes = MutableObjectLongMap<String>()

    val loading2 = StateValue(false)

    init {
        Events.bus.register(this)
        // Only the first start schedules the delayed refresh
        if (started.compareAndSet(false, true)) {
            val task = refreshTask
            if (started.get()) {
                refreshing.update(true)
                val handler = UiThread.handler
                // Removing before posting leaves at most one pending refresh 200 ms out.
                handler.removeCallbacks(task)
                handler.postDelayed(task, 200L)
            }
        }
    }

    fun onEventMainThread(event: PkgSizeEvents.Started) {
        loading2.setValue(true, true)
    }

    override suspend fun refresh(force: Boolean) {
        loading2.setValue(true, true)
        PkgSizeCalculator.calculate(appContext, force, true)
        // Clear before putAll so entries no longer in the cache do not linger.
        pkgSizes.clear()
        pkgSizes.putAll(PkgSizeCache.getSizes(true))
        loading2.setValue(false, true)
    }

    override fun onCleared() {
        Events.bus.unregister(this)
        super.onCleared()
    }

    /**
     * Reloads from the cache the same way refresh does.
     */
    fun onEventMainThread(event: PkgSizeEvents.Finished) {
        pkgSizes.clear()
        pkgSizes.putAll(PkgSizeCache.getSizes(true))
        loading2.setValue(false, true)
    }
}
