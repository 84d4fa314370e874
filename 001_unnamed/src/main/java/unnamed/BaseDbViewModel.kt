package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A view model over tables of the apps database. [tryStart] lets one load run at a time ([isBusy]
 * stays true until [setIdle]); [refresh] reloads, and runs again whenever one of [tables] changes
 * while the view model lives.
 */
abstract class BaseDbViewModel(vararg val tables: String) : ViewModel() {
    @JvmField
    val isBusy = AtomicBoolean(false)

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            refresh()
        }
    }

    private var tracker: InvalidationTracker? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            if (MyAppsDb.launchInstanceLoad().await()) {
                val t = MyAppsDb.getInstanceAsync().invalidationTracker
                t.addObserver(observer)
                tracker = t
            }
        }
    }

    /** Waits until the apps database is loaded; false when it failed to load. */
    suspend fun awaitDbReady(): Boolean = MyAppsDb.launchInstanceLoad().await()

    fun tryStart(): Boolean = isBusy.compareAndSet(false, true)

    fun setIdle() {
        isBusy.set(false)
    }

    abstract fun refresh()

    override fun onCleared() {
        tracker?.removeObserver(observer)
        super.onCleared()
    }
}
