/*
 * Holds the app list state for a screen. Init schedules one delayed refresh and launches a startup
 * block. Reload scans apps, reads the database and publishes dbItems, group items and
 * search-filtered items. lastHeader remembers the last applied header, so reload can skip
 * rebuilding the group or the search when neither changed.
 */
package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import java.util.ArrayList

class AppListViewModel : BaseAppViewModel() {
    @JvmField
    var lastHeader: ListHeader? = null

    @JvmField
    val appStore: AppStore?

    @JvmField
    var groupItems: List<*>

    @JvmField
    val filteredItems: ObservableValue

    @JvmField
    val dbItems: ObservableValue

    init {
        val random = MainApplication.random
        val store = AppServices.get().appStore
        appStore = if (store == null) null else store
        val empty = EmptyItemList.INSTANCE
        groupItems = empty
        filteredItems = ObservableValue(empty)
        dbItems = ObservableValue()
        val started = this.started
        // compareAndSet lets only the first start schedule the refresh. Cancelling the task before
        // posting it with a 200 ms delay leaves at most one pending copy.
        if (started.compareAndSet(false, true)) {
            val task = refreshTask
            if (started.get()) {
                busy.post(true)
                val handler = Handlers.main
                handler.cancel(task)
                handler.postDelayed(task, 200L)
            }
        }
        CoroutineBuilders.launchDefault(
            ViewModelScopes.of(this),
            AppDispatchers.default,
            0,
            StartupBlock(this, null, 16.toByte()),
            2
        )
    }

    override suspend fun reload(force: Boolean) {
        val i = 0xffffffff.toInt() xor (0x40fc0000 xor 1)
        val app = this.app
        val items = filteredItems
        val store = appStore
        val header = HeaderRepository.INSTANCE.load()
        val previous = lastHeader
        // A forced reload needs appStore, since store!! throws when it is null.
        if (force) {
            AppScanner.refresh(store)
            store!!.invalidate()
        }
        val scanResult = AppScanner.scan(store, app)
        val updated = scanResult.first as Boolean
        val removed = scanResult.second as Boolean
        UsageCollector.collect(app, force, true)
        PendingTasks.awaitAll()
        val db = CoroutineBuilders.switchContext(AppDispatchers.io, OpenAppsDbBlock(2, null, 1.toByte())) as MyAppsDb?
        if (db == null) {
            // A null database ends reload before lastHeader is updated, so the next call still
            // compares against the older header.
            return
        }
        val target = dbItems
        target.update(CoroutineBuilders.switchContext(AppDispatchers.io, LoadFromDbBlock(db, null, 13.toByte())))

        // The group items are rebuilt only when the selected group changed
        val groupChanged: Int
        // The group counts as unchanged only when both type and id match. Only groupType 0 fills
        // the list, so any other type gives an empty group.
        if (previous != null && previous.groupType == header.groupType && previous.groupId == header.groupId) {
            groupChanged = 0
        } else {
            val list = ArrayList<Any?>()
            if (header.groupType == 0) {
                val groupId = header.groupId
                CoroutineBuilders.switchContext(
                    AppDispatchers.io,
                    FillGroupBlock(db, groupId, this, list, null, 0.toByte())
                )
            }
            groupItems = list
            groupChanged = 1
        }
        // When both the group and the search text are unchanged, only lastHeader is refreshed.
        if (groupChanged == 0 && previous != null && previous.searchText == header.searchText) {
            lastHeader = header
            return
        }
        val locale = LocaleUtils.current()
        // For example, search text Maps becomes maps under the current locale. Empty text shows
        // the group items unfiltered, and they are updated only when they differ from the current
        // ones.
        val query = header.searchText.lowercase(locale)
        if (query.length == 0) {
            if (!CollectionUtils.sameItems(items.current(), groupItems)) {
                items.update(groupItems)
            }
            lastHeader = header
            return
        }
        val dispatcher = AppDispatchers.io
        val searchBlock = SearchBlock(query, this, locale, null, 3.toByte())
        val result = CoroutineBuilders.switchContext(dispatcher, searchBlock)
        items.update(result as List<*>)
        lastHeader = header
    }
}
