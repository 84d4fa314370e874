/*
 * Holds the app group list and the active group id for the screen, keeping the id in preference
 * storage through a delegate. Construction registers listeners for group and preference events and
 * starts a LoadGroupsTask on the io dispatcher. Changing the active id or calling reload starts
 * that same load again. onCleared removes both listeners before the base class clears.
 * checkAndSync acquires the session, runs GroupSyncTask on the computation dispatcher and then
 * notifies observers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ActiveGroupViewModel(prefs: PrefStorage) : LocaleMemizedAndroidViewModel(
    "_pkg", "_group", "_pkg_group"
) {
    val groups = LiveValue<List<AppGroup>>()
    val scope: SyncLock = SyncLocks.create()
    val prefStore: PrefDelegate = run {
        val defaultValue = -1L
        // The property name doubles as the preference key, so renaming m_lActiveGroupId changes
        // which stored value is read.
        val key = ::m_lActiveGroupId.name
        // Seeds the stored preference with its default the first time it is used
        if (!prefs.cache.data.containsKey(key)) {
            prefs.put(key, defaultValue)
        }
        PrefDelegate(prefs, key, 15, false)
    }
    var m_lActiveGroupId: Long by prefStore
        private set
    val items = ArrayList<Any>()
    val selectedGroup = LiveValue<Any>()
    val groupState = LiveValue<Any>()
    val session: SessionHandle = AppSessions.current().syncHandle
    val eventBus = AppEvents
    val updater = DelayedRunner(this, 50L, 0)
    val groupListener = ViewModelEventListener(this, 0)
    val prefChangeListener = ViewModelEventListener(this, 1)

    init {
        AppEvents.groupEvents.register(groupListener)
        AppEvents.prefEvents.register(prefChangeListener)
        TaskBuilders.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, block = LoadGroupsTask(this, false, false, null))
    }

    fun getGroups(includeAll: Boolean): List<AppGroup> {
        // Before the first load has published a list, callers get an empty list rather than null.
        val allGroups = groups.current() ?: return emptyList()
        if (includeAll) {
            return allGroups
        }
        // Groups with id -1 are left out, the same value the active id is seeded with.
        return allGroups.filter { it.id != -1L }
    }

    fun setActiveGroupId(index: Long) {
        // The reload is skipped only when a group is already selected and the id is unchanged, so
        // the same id still reloads while nothing is selected.
        if (selectedGroup.current() != null && m_lActiveGroupId == index) {
            return
        }

        m_lActiveGroupId = index
        TaskBuilders.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, block = LoadGroupsTask(this, false, false, null))
    }

    override fun reload() {
        TaskBuilders.launch(ViewModelScopes.of(this), CoroutineDispatchers.ioDispatcher, block = LoadGroupsTask(this, false, false, null))
    }

    override fun onCleared() {
        eventBus.groupEvents.unregister(groupListener)
        eventBus.prefEvents.unregister(prefChangeListener)
        super.onCleared()
    }

    suspend fun checkAndSync(
        customMessage: Boolean,
        customMessageText: Boolean
    ): Boolean {
        if (!canSync()) {
            return false
        }
        val appSession = AppSessions.current()
        // With customMessage set, the method waits for the session to go idle and resets it before
        // acquiring it.
        if (customMessage) {
            SessionSync.awaitIdle(session)
            session.reset()
        }
        SessionSync.acquire(session, appSession)
        val synced = withContext(CoroutineDispatchers.defaultDispatcher, GroupSyncTask(this, appSession, customMessage, customMessageText, null) as suspend CoroutineScope.() -> Any?)
        notifyUpdated()
        return synced == true
    }
}
