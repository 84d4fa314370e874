/*
 * Keeps a searchable list of apps for a find-apps screen and rebuilds it whenever the stored
 * find-apps preferences change. Each fetch waits for the app scan, opens the apps database,
 * publishes the group list, reloads the full app list only when type or group changed, and then
 * filters it by the lowercased search text into filteredApps. The previous preference snapshot
 * lets unchanged requests return early.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import unnamed.AppCacheScanner
import unnamed.AppInfo
import unnamed.CacheGroup
import unnamed.FindAppsLoadAllJob
import unnamed.GroupLoader
import unnamed.LocaleHelper
import unnamed.RefreshViewModel
import unnamed.SerializableBoolean

class FindAppsViewModel : RefreshViewModel() {

    val filteredApps = MutableLiveData<List<AppInfo>>(emptyList())
    /**
     * Full unfiltered list from the last reload; it stays empty when the type is not 0.
     */
    private var allApps: List<AppInfo> = emptyList()
    /**
     * Set only when a fetch reaches its end; while null, the first fetch always reloads the app
     * list.
     */
    private var lastRequest: FindAppsPrefs.PrefsSnapshot? = null

    val appGroups = MutableLiveData<List<CacheGroup>>()

    val appRepository: AppCacheScanner = CoreApp.getInstance().appScope!!

    init {
        // The initial refresh starts only if this call flips the refreshing flag from false to
        // true.
        if (refreshing.compareAndSet(false, true)) RefreshViewModel.refresh(this, true)
        // Every preference change schedules another refresh.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            FindAppsPrefs.instance.preferencesFlow.collect { RefreshViewModel.refresh(this@FindAppsViewModel, false) }
        }
    }

    override suspend fun fetchData(reset: Boolean) {
        val act = repository
        val liveData = filteredApps
        val scope = appRepository
        val newRequest = FindAppsPrefs.instance.load()

        val oldRequest = lastRequest
        if (reset) {
            scope.reset()
        }
        // Waits for the app scan; a scan already running reports to this caller when it is done.
        suspendCancellableCoroutine<Unit> { cont ->
            scope.refresh(act) { _, _ -> if (cont.isActive) cont.resume(Unit) }
        }

        val db = withContext(Dispatchers.IO) {
            // If the database load reports failure, fetchData returns without changing groups,
            // apps or lastRequest.
            if (!MyAppsDb.launchInstanceLoad().await()) return@withContext null
            MyAppsDb.getInstanceAsync()
        } ?: return
        appGroups.value = withContext(Dispatchers.IO) {
            // The group-list block runs to its end at once and returns the sorted groups.
            suspendCoroutineUninterceptedOrReturn<List<CacheGroup>> { cont -> GroupLoader(db, null).invoke(this, cont) }
        }

        // The app list is reloaded only when the type or the group changed.
        fun sameTypeAndGroup() = oldRequest != null && oldRequest.m_nType == newRequest.m_nType && oldRequest.m_lAppGroupId == newRequest.m_lAppGroupId
        if (!sameTypeAndGroup()) {
            val allApps = ArrayList<AppInfo>()
            // Only type 0 fills the list; any other type publishes an empty allApps.
            if (newRequest.m_nType == 0) {
                val groupId = newRequest.m_lAppGroupId
                withContext(Dispatchers.IO) {
                    FindAppsLoadAllJob(db, groupId, this@FindAppsViewModel, allApps).run()
                }
            }
            this.allApps = allApps
        }

        // oldRequest is unchanged, so the check gives the same answer as before; for example, the
        // same type, group and filter only stores the new snapshot.
        if (sameTypeAndGroup() && oldRequest != null && oldRequest.m_strFilter == newRequest.m_strFilter) {
            lastRequest = newRequest
            return
        }

        val locale = LocaleHelper.getAppLocale()
        val filter = newRequest.m_strFilter.lowercase(locale)

        if (filter.isEmpty()) {
            // An empty filter shows the whole list; skipping an equal assignment avoids notifying
            // observers again.
            if (liveData.value != allApps) liveData.value = allApps
            lastRequest = newRequest
            return
        }

        val oFilteredApps = withContext(Dispatchers.IO) {
            val matchPackage = SerializableBoolean()
            val filterLC = filter
            var filterNoDot: String
            // A leading '.' also matches against package names.
            if (filterLC.isNotEmpty() && filterLC[0] == '.') {
                matchPackage.value = true
                // For example, ".cam" becomes "cam" and is also matched against package names,
                // while a lone "." is kept and matched as a literal dot.
                filterNoDot = if (filterLC.length == 1) filterLC else filterLC.substring(1)
            } else filterNoDot = filterLC
            val filteredApps = ArrayList<AppInfo>()
            for (app in allApps) {
                val lower = app.displayName.lowercase(locale)
                // A display-name match adds the app and skips the package check, so it is never
                // added twice.
                if (lower.contains(filterNoDot)) {
                    filteredApps.add(app)
                    continue
                }
                if (matchPackage.value && app.packageName.lowercase(locale).contains(filterNoDot)) {
                    filteredApps.add(app)
                }
            }
            filteredApps
        }
        // Assigned after the IO block returns, in the fetch's own context.
        liveData.value = oFilteredApps
        lastRequest = newRequest
    }
}
