package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app groups for the dashboard: loads the group list from the apps database, and again
 * whenever the group tables change.
 */
class GroupsViewModel : BaseDbViewModel(
    "_pkg",
    "_group",
    "_pkg_group"
) {
    val groupsLiveData = MutableLiveData<List<CacheGroup>>()
    val selectedPkgs = ArrayList<Long>()
    val selectedGroups = ArrayList<CacheGroup>()

    // Check if loading app groups is needed and do it if it is.
    suspend fun ensureLoaded(): Boolean {
        // Only a caller that wins tryStart loads; others return false at once.
        if (tryStart()) {
            CoreApp.instance

            val loaded = try {
                withContext(Dispatchers.IO) {
                    groupsLiveData.postValue(MyAppsDb.getInstance().appDao.getAll())
                    true
                }
            } finally {
                setIdle()
            }

            // A null result counts as loaded; only an explicit false fails.
            return loaded != false
        }

        return false
    }

    /** The apps of the group, as the apps database records them. */
    suspend fun getAppsOfGroup(groupId: Long): List<AppPackageInfo> {
        val db = MyAppsDb.getInstance()
        val ids = db.pkgDao.getByGroup(groupId).mapTo(HashSet()) { it.pkgId }
        return db.sizeHistoryDao.awaitLoad().filter { it.id in ids }
    }

    fun launchLoad() {
        viewModelScope.launch(Dispatchers.Main) { reloadGroups(this) }
    }

    override fun refresh() {
        launchLoad()
    }
}
