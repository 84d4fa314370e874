/*
 * Keeps the group list, the active group and the app data for a screen, and reloads them whenever
 * the repository reports group or package changes. Construction registers two forever-observers on
 * AppRepository and starts a first reload, and onCleared removes them again. Each reload goes
 * through refreshIfNeeded. It returns false when tryStart declines. Otherwise it prepares the
 * scanner, runs the real reload on the io dispatcher and calls setIdle in a finally block.
 * RefreshThrottle's onFire takes the same path but passes reloadCounts as true, so the group
 * counts are reloaded too.
 */
package unnamed

import androidx.collection.MutableLongObjectMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsOfGroupsViewModel(handle: SavedStateHandle) : BaseDbViewModel(
        // pkg
        "_pkg",
        // group
        "_group",
        // relation
        "_pkg_group") {
    class RefreshThrottle(delay: Long, it: AppsOfGroupsViewModel) :
            ActivityTimer(delay, it) {
        override fun onFire(ref: Any) {
            // The cast assumes the fired reference is an AppsOfGroupsViewModel; any other object
            // throws ClassCastException.
            val it = ref as AppsOfGroupsViewModel
            it.viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
                it.refreshIfNeeded(false, true)
            }
        }
    }

    private val groupListener: ViewModelObserver

    private val packageListener: PackageChangeListener

    @JvmField
    val refreshThrottle = RefreshThrottle(50L, this)

    val groups = MutableLiveData<List<CacheGroup>>()
    /**
     * Starts with room for 6 entries and grows as needed.
     */
    val groupsById = MutableLongObjectMap<CacheGroup>(6)

    // stored in the saved state under the property name
    private var m_lActiveGroupId: Long? by SavedStateProperty(handle, null)

    val itemList = ArrayList<Any>()

    val widgets = MutableLiveData<List<AppPackageInfo>>()

    @JvmField
    val countsByGroup = MutableLiveData<Map<Long, Int>>()

    @JvmField
    val service: AppCacheScanner?

    private val repo: AppRepository

    /**
     * The observers are registered before the first reload, so a change that arrives while that
     * reload runs still triggers another one.
     */
    init {
        service = CoreApp.getInstance().appScope
        repo = AppRepository.INSTANCE
        groupListener = ViewModelObserver(this)
        packageListener = PackageChangeListener(this)
        AppRepository.groupsChanged.observeForever(groupListener)
        AppRepository.packagesChanged.observeForever(packageListener)
        reload()
    }

    /**
     * observeForever is not tied to a lifecycle, so without these removals the repository's
     * LiveData would keep this view model alive after it is cleared.
     */
    override fun onCleared() {
        AppRepository.groupsChanged.removeObserver(groupListener)
        AppRepository.packagesChanged.removeObserver(packageListener)
        super.onCleared()
    }

    override fun refresh() {
        reload()
    }

    fun setActiveGroupId(value: Long) {
        // The early return applies only after widgets has been posted once, so before that even an
        // unchanged id forces a reload, for example setActiveGroupId(-1) on a fresh model.
        if (widgets.value != null && activeGroupId == value) {
            return
        }
        m_lActiveGroupId = value
        reload()
    }

    val activeGroupId: Long
        get() = m_lActiveGroupId ?: -1L

    fun getGroupList(includeAll: Boolean): List<CacheGroup> {
        // Returns an empty list until groups has been posted.
        val list = groups.value ?: return emptyList()
        if (includeAll) {
            return list
        }
        // leave out the entry with id -1
        return list.filter { it.id != -1L }
    }

    private fun reload() {
        viewModelScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
            refreshIfNeeded(false, false)
        }
    }

    /**
     * The false return sits outside the try block, so setIdle runs only when tryStart succeeded,
     * and then even if the reload throws or is cancelled.
     */
    suspend fun refreshIfNeeded(forceRefresh: Boolean, reloadCounts: Boolean): Boolean {
        val scanner = service
        if (!tryStart()) {
            return false
        }
        try {
            val context = CoreApp.getInstance()
            // Only a forced refresh waits on the scanner through poll and resets it. A null
            // scanner skips this and the app list build, but the reload still runs.
            if (forceRefresh) {
                scanner?.let { poll { !it.refreshPending } }
                scanner?.reset()
            }
            scanner?.let { buildAppList(it, context) }
            // The reload runs on the io dispatcher, and its result is returned after setIdle.
            val result = withContext(CoroutineDispatchers.ioDispatcher) {
                AppsOfGroupsReloadCoroutine.reload(this@AppsOfGroupsViewModel, context, forceRefresh, reloadCounts)
            }
            return result
        } finally {
            setIdle()
        }
    }
}
