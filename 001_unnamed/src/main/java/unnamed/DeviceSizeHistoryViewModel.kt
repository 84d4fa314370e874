package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.PrefWnd
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The device size history window's state, shared by its chart and app list: the query (newest
 * time and series types) whose rows the chart shows as a SizeHistoryStore, the loading flag, the
 * rewarded-ad flags (an ad is ready, the history is unlocked), the chosen size series
 * ("size_hist_size_flags", 8 when unset) and the time the chart starts at (0: today).
 */
class DeviceSizeHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /** Rows of the given types up to time; equal queries do not reload. */
    class Query(@JvmField val time: Long, @JvmField val types: List<Int>) {
        override fun equals(other: Any?): Boolean =
            other is Query && time == other.time && types == other.types

        override fun hashCode(): Int = types.hashCode() * 31 + time.hashCode()
    }

    @JvmField
    val app: CoreApp = application as CoreApp

    @JvmField
    val queryParams = MutableLiveData(Query(Long.MIN_VALUE, listOf(-1)))

    @JvmField
    val loadingFlag = MutableLiveData(false)

    @JvmField
    val errorFlag = MutableLiveData(false)

    @JvmField
    val emptyFlag = MutableLiveData(false)

    @JvmField
    val sizeFlags = MutableLiveData(PrefWnd.SettingsFragment.getPrefs(application).getInt("size_hist_size_flags", 8))

    @JvmField
    val startTimeLiveData = MutableLiveData(0L)

    /** Each query reads its rows again; the store is built off the main thread. */
    @JvmField
    val sizeHistory: LiveData<SizeHistoryStore> = queryParams.switchMap { query ->
        MyAppsDb.getInstance().cacheDao.observeSnapshots(query.types, Long.MIN_VALUE, query.time)
            .map { rows ->
                val store = withContext(CoroutineDispatchers.defaultDispatcher) {
                    SizeHistoryStore(rows)
                }
                loadingFlag.value = false
                store
            }.asLiveData()
    }

    fun getSizeFlags(): Int = sizeFlags.value ?: 8
}
