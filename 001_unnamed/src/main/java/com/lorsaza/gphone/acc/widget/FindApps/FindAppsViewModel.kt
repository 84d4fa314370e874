package com.lorsaza.gphone.acc.widget.FindApps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FindAppsViewModel : RefreshViewModel() {

    val filteredApps = MutableLiveData<List<AppInfo>>(emptyList())
    private var allApps: List<AppInfo> = emptyList()
    private var lastRequest: FindAppsPrefs.PrefsSnapshot? = null

    val appGroups = MutableLiveData<List<CacheGroup>>()

    private val appRepository: AppCacheScanner = CoreApp.getInstance().appScope

    init {
        if (started.compareAndSet(false, true)) scheduleRefresh(normal = true)
        // Every preference change schedules another refresh.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            FindAppsPrefs.getInstance().prefsFlow.collect { scheduleRefresh(normal = false) }
        }
    }

    override suspend fun Refresh(reset: Boolean) {
        val act = repository
        val liveData = filteredApps
        val scope = appRepository
        val newRequest = FindAppsPrefs.getInstance().load()

        val oldRequest = lastRequest
        if (reset) {
            CacheSizeSum.prepare(scope)
            scope.reset()
        }
        CacheSizeSum.collect(scope, act)
        Defaults.refresh(act, reset, true)
        awaitIdle()

        val db = withContext(Dispatchers.IO) {
            if (!MyAppsDb.launchInstanceLoad().await()) return@withContext null
            MyAppsDb.getInstanceAsync()
        } ?: return
        appGroups.value = withContext(Dispatchers.IO) { GroupLoader.load(db) }

        // The app list is reloaded only when the type or the group changed.
        fun sameTypeAndGroup() = oldRequest != null && oldRequest.type == newRequest.type && oldRequest.appGroupId == newRequest.appGroupId
        if (!sameTypeAndGroup()) {
            val allApps = ArrayList<AppInfo>()
            // Only type 0 loads apps. Any other type leaves the list empty.
            if (newRequest.type == 0) {
                val groupId = newRequest.appGroupId
                withContext(Dispatchers.IO) {
                    FindAppsLoadAllJob(db, groupId, this@FindAppsViewModel, allApps).run()
                }
            }
            this.allApps = allApps
        }

        // Type, group and filter are all unchanged, so the current list is still correct; only the
        // new request is recorded and nothing is published again.
        if (sameTypeAndGroup() && oldRequest != null && oldRequest.filter == newRequest.filter) {
            lastRequest = newRequest
            return
        }

        val locale = LocaleUtil.getLocale()
        val filter = newRequest.filter.lowercase(locale)

        if (filter.isEmpty()) {
            // The list is set only when it differs, so observers don't get a repeat of an equal
            // list.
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
                // A lone "." stays as the search text. For ".com", "com" is matched against both
                // the name and the package.
                filterNoDot = if (filterLC.length == 1) filterLC else filterLC.substring(1)
            } else filterNoDot = filterLC
            val filteredApps = ArrayList<AppInfo>()
            for (app in allApps) {
                val lower = app.displayName.lowercase(locale)
                if (StringUtil2.matches(lower, filterNoDot)) {
                    filteredApps.add(app)
                    // Skipping the package check stops an app from being added twice when both its
                    // name and package match.
                    continue
                }
                if (matchPackage.value && StringUtil2.matches(app.packageName.lowercase(locale), filterNoDot)) {
                    filteredApps.add(app)
                }
            }
            filteredApps
        }
        liveData.value = oFilteredApps
        lastRequest = newRequest
    }
}
