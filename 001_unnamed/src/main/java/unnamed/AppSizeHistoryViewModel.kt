/*
 * Holds the state for a screen that shows one app's size history. The package name, app name and
 * package id are read from the SavedStateHandle, and the init block seeds any missing key with a
 * default. Each QueryParams posted to m_qp is mapped to a new cold Flow that queries
 * sizeDao.getEntriesFor with the params' types and time bounds and the saved id. The Flow wraps
 * every list it emits in a TimeRangeIndex. m_lastTime, m_isRefreshing and m_hasError are never
 * written inside this class.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The per-app chart's query: its QueryParams take every row of the given types up to m_lMaxTime
 * (m_lMinTime is always Long.MIN_VALUE).
 */
class AppSizeHistoryViewModel(savedStateHandle: SavedStateHandle): ViewModel() {
	class QueryParams(
		val m_nTypes: List<Int> = listOf(-1),
		val m_lMaxTime: Long = Long.MIN_VALUE,
	) {
		/**
		 * Same as the defaults: types [-1] and m_lMaxTime Long.MIN_VALUE.
		 */
		constructor(): this(
			listOf(-1)
		)
		/**
		 * Params are equal by value over the types and both time bounds, and hashCode below
		 * combines the same three fields, so equal params hash alike.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is QueryParams) return false
			if (m_nTypes != other.m_nTypes) return false
			if (m_lMinTime != other.m_lMinTime) return false
			if (m_lMaxTime != other.m_lMaxTime) return false
			return true
		}
		override fun hashCode(): Int {
			var result = m_nTypes.hashCode()
			result = 31 * result + m_lMinTime.hashCode()
			result = 31 * result + m_lMaxTime.hashCode()
			return result
		}
		val m_lMinTime: Long = Long.MIN_VALUE
		override fun toString(): String {
			return "QueryParams(m_nTypes=$m_nTypes, m_lMinTime=$m_lMinTime, m_lMaxTime=$m_lMaxTime)"
		}
	}
	// Turns each loaded list into a TimeRangeIndex off the main thread and clears the loading flag
	private class MappedSizeHistoryFlow(
		private val m_valueFlow: Flow<List<AppSizeHis>>,
		private val m_vm: AppSizeHistoryViewModel): Flow<TimeRangeIndex> {
		private class MappedSizeHistoryCollector(
			private val m_collector: FlowCollector<TimeRangeIndex>,
			private val m_vm: AppSizeHistoryViewModel): FlowCollector<List<AppSizeHis>> {
			override suspend fun emit(value: List<AppSizeHis>) {
				val ri = withContext(Dispatchers.Default) {
					TimeRangeIndex(value)
				}
				// The flag is set true when collection starts and cleared once the first list has
				// been indexed. Later emissions from the DAO flow only clear it again.
				m_vm.m_isLoading.value = false
				m_collector.emit(ri)
			}
		}
		override suspend fun collect(collector: FlowCollector<TimeRangeIndex>) {
			m_valueFlow.collect(MappedSizeHistoryCollector(collector, m_vm))
		}
	}
	companion object {
		val PKG_NAME_KEY = AppSizeHistoryViewModel::class.java.name + ".pkg_name"
		val APP_NAME_KEY = AppSizeHistoryViewModel::class.java.name + ".app_name"
		val PID_KEY = AppSizeHistoryViewModel::class.java.name + ".pid"
	}
	init {
		if (!savedStateHandle.contains(PKG_NAME_KEY)) {
			savedStateHandle.set(PKG_NAME_KEY, "")
		}
		if (!savedStateHandle.contains(APP_NAME_KEY)) {
			savedStateHandle.set(APP_NAME_KEY, "")
		}
		if (!savedStateHandle.contains(PID_KEY)) {
			savedStateHandle.set(PID_KEY, 0L)
		}
	}
	val m_strPkgName by SavedStateProperty<String>(savedStateHandle, PKG_NAME_KEY)
	val m_strAppName by SavedStateProperty<String>(savedStateHandle, APP_NAME_KEY)
	val m_lPkgId by SavedStateProperty<Long>(savedStateHandle, PID_KEY)

	val m_qp = MutableLiveData(QueryParams())

	val m_isLoading = MutableStateFlow(false)

	/**
	 * The lambda captures the params current when m_qp changed. Nothing is queried until an
	 * observer collects the returned Flow, and each new collection re-runs the DAO query and sets
	 * m_isLoading true again.
	 */
	val m_oSizeHistoryInfo: LiveData<Flow<TimeRangeIndex>> = m_qp.map {
		MappedSizeHistoryFlow(flow {
			m_isLoading.value = true
			emitAll(
				MyAppsDb.getInstance().sizeDao.getEntriesFor(
					it.m_nTypes, m_lPkgId, it.m_lMinTime, it.m_lMaxTime)
			)
		}, this)
	}

	val m_lastTime = MutableStateFlow(0L)
	val m_isRefreshing = MutableStateFlow(false)
	val m_hasError = MutableStateFlow(false)
}
