/*
 * Holds the size-history query state for a screen. setTime records the selected time, and when the
 * resulting query differs from the current one it raises the loading flag and publishes new
 * QueryParams. queryResult switches to the LiveData that DashboardFlowDispatcher returns for each
 * params value. SizeHistoryFlow turns each upstream map of packages to size records into a
 * GroupedItemsIndex, clears the loading flag and then emits the index.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.Collections

import kotlinx.coroutines.flow.Flow
class SizeHistoryAppsViewModel : ViewModel() {
	class SizeHistoryFlow(
		private val upstream: Flow<Map<AppPackageInfo, List<AppSizeHis>>>,
		private val viewModel: SizeHistoryAppsViewModel
	) :
		Flow<
			GroupedItemsIndex
		> {
		class SizeHistoryFlowCollector(
			private val collector: FlowCollector<GroupedItemsIndex>,
			private val viewModel: SizeHistoryAppsViewModel
		) :
			FlowCollector<Map<AppPackageInfo, List<AppSizeHis>>> {
			override suspend fun emit(value: Map<AppPackageInfo, List<AppSizeHis>>) {
				// The index is built on the default dispatcher, and withContext then returns to
				// the collector's context. A MutableLiveData value may only be set on the main
				// thread, so the loading assignment comes after this block, not inside it.
				val gii = withContext(CoroutineDispatchers.defaultDispatcher) {
					GroupedItemsIndex(value)
				}
				val owner = viewModel
				owner.loading.value = false
				this.collector.emit(gii)
			}
		}

		override suspend fun collect(collector: FlowCollector<GroupedItemsIndex>) {
			this.upstream.collect(
				SizeHistoryFlowCollector(
					collector,
					this.viewModel
				)
			)
		}
	}

	class QueryParams {
		val m_nTypes: List<Int>
		val time: Long

		constructor() : this(0)

		/**
		 * The default query pairs Long.MIN_VALUE with a single type of -1, so it never equals a
		 * query from setTime, which always uses types 0 and 1.
		 */
		constructor(unused: Int) : this(Long.MIN_VALUE, Collections.singletonList(-1))

		constructor(time: Long, types: List<Int>) {
			this.m_nTypes = types
			this.time = time
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) {
				return true
			} else if (other !is QueryParams) {
				return false
			} else if (!CompareUtils.safeEquals(
					this.m_nTypes, other.m_nTypes
				)
			) {
				return false
			} else {
				return this.time == other.time
			}
		}

		override fun hashCode(): Int {
			var hashCode: Int = this.m_nTypes.hashCode() * 31
			val j: Long = this.time
			// Folds the 64-bit time into an int the way Long.hashCode does, then adds 31 times the
			// hash of the type list.
			return (j xor (j ushr 32)).toInt() + hashCode
		}

		override fun toString(): String {
			return "QueryParams(m_nTypes=" + this.m_nTypes + ", m_lTime=" + this.time + ')'
		}
	}

	val queryParams =
		MutableLiveData<QueryParams?>(QueryParams(0))
	val selectedTime: MutableLiveData<Long> =
		MutableLiveData<Long>(0L)
	val loading: MutableLiveData<Boolean> =
		MutableLiveData<Boolean>(java.lang.Boolean.FALSE)
	val queryResult: LiveData<GroupedItemsIndex>

	init {
		val liveData = this.queryParams

		val dispatcher = DashboardFlowDispatcher(
			0,
			this
		)
		@Suppress("UNCHECKED_CAST")
		val queryResult = liveData.switchMap { params ->
			dispatcher.invoke(params) as LiveData<GroupedItemsIndex>
		}

		this.queryResult = queryResult
	}

	fun setTime(time: Long) {
		val sv: MutableLiveData<Long> = this.selectedTime
		val oldTime: Long? = sv.value
		// Setting the same time again returns early, so no new query is issued and loading stays
		// unchanged.
		if (oldTime == null || oldTime != time) {
			sv.value = time
		} else {
			return
		}

		val set: List<Int> = listOf(0, 1)

		val cur: QueryParams? = this.queryParams.value
		val nextParams = QueryParams(time, set)
		if (!CompareUtils.safeEquals(cur, nextParams)) {
			this.loading.value = true
			this.queryParams.value = nextParams
		}
	}
}
