/*
 * Loads cache groups once at creation and again on each refresh(). Both go through checkAndRefresh
 * on the main dispatcher, which does the reload itself on the IO dispatcher.
 */
package unnamed

import androidx.collection.MutableLongObjectMap
import androidx.collection.mutableLongObjectMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupCacheViewModel : BaseDbViewModel("_group") {
    /**
     * Keyed by long ids; nothing in this class fills it.
     */
    val cache: MutableLongObjectMap<CacheGroup> = mutableLongObjectMapOf()

    override fun refresh() { viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
        checkAndRefresh(this@GroupCacheViewModel)
    } }

    @JvmField
    val groups: MutableLiveData<List<CacheGroup>> = MutableLiveData()

    init {
        viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
            checkAndRefresh(this@GroupCacheViewModel)
        }
    }

    companion object {
        @JvmStatic
        suspend fun checkAndRefresh(viewModel: GroupCacheViewModel): Boolean {
            // This returns false without loading if tryStart() refuses. setIdle() follows
            // after the IO block, also when it fails.
            if (!viewModel.tryStart()) return false
            try {
                // The result of reloadGroupsOnce() becomes the return value; the callers in this
                // class ignore it.
                return withContext(CoroutineDispatchers.ioDispatcher) {
                    viewModel.reloadGroupsOnce()
                }
            } finally {
                viewModel.setIdle()
            }
        }
    }
}
