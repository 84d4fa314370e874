package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class GroupViewModel : BaseDbViewModel("_group") {
    override fun refresh() { CoroutineUtils2.launchAsyncDefaults(
        scope = viewModelScope,
        context = CoroutineDispatchers.mainImmediateDispatcher,
        block = ::searchCachedFilesRecursive
    ) }

    val groups: MutableLiveData<List<CacheGroup>> = MutableLiveData()

    /**
     * Construction starts the same load that refresh() does.
     */
    init {
        CoroutineUtils2.launchAsyncDefaults(
            scope = viewModelScope,
            context = CoroutineDispatchers.mainImmediateDispatcher,
            block = ::searchCachedFilesRecursive
        )
    }

    companion object {
        suspend fun checkAndRefresh(viewModel: GroupViewModel): Boolean {
            // This returns false without loading if tryStart() refuses. The block's result must be
            // a Boolean or the cast throws.
            if (!viewModel.tryStart()) return false
            val reload = CoroutineUtils2.runBlockingWithContext(CoroutineDispatchers.ioDispatcher) {
                viewModel.batchFetchRecursive()
            } as Boolean
            viewModel.setIdle()
            return reload
        }
    }
}
