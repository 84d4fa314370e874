/*
 * Refreshes the app-group data held by the view model. A boot check runs first, and the refresh
 * continues only if it succeeds. The database is then opened on the IO dispatcher, orphaned
 * package rows are pruned, and cached app info is refreshed for each removed package. Groups and
 * entries are then loaded and passed through tasks on several dispatchers. The default-dispatcher
 * result feeds both the list and summary states, so those steps run in order after it. Returns
 * false only when the boot check fails.
 */
package unnamed

import android.content.pm.PackageManager
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.CoroutineScope

class AppGroupRefresher(
    val viewModel: ActiveGroupViewModel,
    val appBase: AppBase,
    val flagOne: Boolean,
    val flagTwo: Boolean,
) {
    suspend fun CoroutineScope.refresh(): Boolean {
        val canFetchApps = CoroutineLauncher.launchAsync(
            2, CoroutineDispatchers.mainImmediateDispatcher, AppScope, BootCheckCoroutine(null)
        ).await()
        // A false boot check ends the refresh before the database is touched, and the cast assumes
        // the awaited value is a Boolean.
        if (!(canFetchApps as Boolean)) return false

        val db = CoroutineLauncher.runOn(CoroutineDispatchers.ioDispatcher, StartupCoroutine(2, null, 3)) as MyAppsDb

        val removedPackages = db.packageDao().cleanupOrphans()
        val removedInfos = Logger3.normalizeList(ArrayList(removedPackages))
        val pm: PackageManager = appBase.packageManager
        for (pkg in removedInfos as List<PackageInfo2>) {
            viewModel.appInfoCache.refresh(pm, pkg.packageName)
        }

        if (flagOne) DefaultsLoader.refresh(appBase, true, false)
        // Sync runs when flagOne is set or flagTwo is clear, so with flagOne false and flagTwo
        // true it is skipped.
        if (flagOne || !flagTwo) CommonUtils3.syncAll()

        // Load the groups and add an extra entry with id -1
        val appsDao = db.groupDao()
        val allGroups = appsDao.loadAll()
        val adapterGroups = ArrayList(allGroups)

        val tailLabel = HashCombiner.concat("* ", ServiceLocator.appContext().getString(2131886188))
        adapterGroups.add(AppGroupItem(-1L, tailLabel, 4))
        // The -1 entry is added before sorting, so the comparator places it among the real groups.
        ListSorting.sort(adapterGroups, ProviderComparator(8))

        val groupsTask = SuspendTask(viewModel, adapterGroups, null, 5)
        CoroutineLauncher.runOn(CoroutineDispatchers.unconfinedDispatcher, groupsTask)

        viewModel.prefStore.update(adapterGroups)

        val allGroupsList = db.entryDao().loadEntries()
        val listTask = EntryListTask(viewModel, allGroupsList, null, 1)
        CoroutineLauncher.runOn(CoroutineDispatchers.unconfinedDispatcher, listTask)

        val settingsFlags = SettingsFlags(viewModel)
        val defaultTask = SuspendTask(removedInfos, settingsFlags, null, 14)
        // defaultResult is computed once here and reused by both the list task and the summary
        // task below.
        val defaultResult = CoroutineLauncher.runOn(CoroutineDispatchers.defaultDispatcher, defaultTask)

        val listState = viewModel.listState
        val mainTask = unnamed.FragmentHostTask(viewModel, defaultResult, allGroupsList, null, 7)
        val mainData = CoroutineLauncher.runOn(CoroutineDispatchers.mainDispatcher, mainTask)
        listState.update(mainData)

        val summaryState = viewModel.summaryState
        val summaryTask = SuspendTask(defaultResult, allGroupsList, null, 4)
        val summaryData = CoroutineLauncher.runOn(CoroutineDispatchers.defaultDispatcher, summaryTask)
        summaryState.update(summaryData)
        return true
    }
}
