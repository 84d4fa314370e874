package unnamed

import androidx.collection.MutableLongObjectMap
import androidx.collection.mutableLongObjectMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class GroupCacheViewModel : BaseDbViewModel("_group") {
    /**
     * These groups are keyed by a Long id, using a primitive-keyed map that avoids boxing.
     */
    val cache: MutableLongObjectMap<CacheGroup> = mutableLongObjectMapOf()

    override fun refresh() { CoroutineUtils2.launchAsyncDefaults(
        scope = viewModelScope,
        context = CoroutineDispatchers.mainImmediateDispatcher,
        block = ::cacheLoadBlock
    ) }

    val groups: MutableLiveData<List<CacheGroup>> = MutableLiveData()

    /**
     * Construction starts the same load that refresh() does.
     */
    init {
        CoroutineUtils2.launchAsyncDefaults(
            scope = viewModelScope,
            context = CoroutineDispatchers.mainImmediateDispatcher,
            block = ::cacheLoadBlock
        )
    }

    companion object {
        suspend fun checkAndRefresh(viewModel: GroupCacheViewModel): Boolean {
            // This returns false without loading if tryStart() refuses. setIdle() follows only
            // after the IO block returns, and a non-Boolean result makes the cast throw.
            if (!viewModel.tryStart()) return false
            val reload = CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.ioDispatcher) {
                viewModel.reloadGroupsCoroutine()
            } as Boolean
            viewModel.setIdle()
            return reload
        }
    }
}
