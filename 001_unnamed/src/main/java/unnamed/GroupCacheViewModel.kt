package unnamed

import androidx.collection.MutableLongObjectMap
import androidx.collection.mutableLongObjectMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupCacheViewModel : BaseDbViewModel("_group") {
    /**
     * These groups are keyed by a Long id, using a primitive-keyed map that avoids boxing.
     */
    val cache: MutableLongObjectMap<CacheGroup> = mutableLongObjectMapOf()

    override fun refresh() { viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
        checkAndRefresh(this@GroupCacheViewModel)
    } }

    @JvmField
    val groups: MutableLiveData<List<CacheGroup>> = MutableLiveData()

    /**
     * Construction starts the same load that refresh() does.
     */
    init {
        viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
            checkAndRefresh(this@GroupCacheViewModel)
        }
    }

    companion object {
        @JvmStatic
        suspend fun checkAndRefresh(viewModel: GroupCacheViewModel): Boolean {
            // This returns false without loading if tryStart() refuses. setIdle() follows only
            // after the IO block returns.
            if (!viewModel.tryStart()) return false
            val reload = withContext(CoroutineDispatchers.ioDispatcher) {
                viewModel.reloadGroupsOnce()
            }
            viewModel.setIdle()
            return reload
        }
    }
}
