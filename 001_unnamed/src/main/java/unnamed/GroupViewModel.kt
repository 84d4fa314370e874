package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupViewModel : BaseDbViewModel("_group") {
    override fun refresh() { viewModelScope.launch(Dispatchers.Main.immediate) {
        checkAndRefresh(this@GroupViewModel)
    } }

    @JvmField val groups: MutableLiveData<List<CacheGroup>> = MutableLiveData()

    /**
     * Construction starts the same load that refresh() does.
     */
    init {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            checkAndRefresh(this@GroupViewModel)
        }
    }

    companion object {
        suspend fun checkAndRefresh(viewModel: GroupViewModel): Boolean {
            // This returns false without loading if tryStart() refuses; otherwise the groups of
            // the apps database are loaded on the IO dispatcher and posted to groups.
            if (!viewModel.tryStart()) return false
            try {
                return withContext(Dispatchers.IO) {
                    viewModel.groups.postValue(MyAppsDb.getInstance().appDao.getAll())
                    true
                }
            } finally {
                viewModel.setIdle()
            }
        }
    }
}
