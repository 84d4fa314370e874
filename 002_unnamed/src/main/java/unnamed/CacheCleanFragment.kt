/*
 * Fragment screen that shows cache sizes, a group spinner, up to three app rows, a clear-cache
 * button and an ignored-apps section. Four delegates supply its view models; onCreateView records
 * the row views in parallel lists by index, and onViewCreated then wires the adapter, click
 * listeners and four observers onto those views. onResume re-arms any pending delayed refresh and
 * starts a refresh coroutine. onClick reads the tag each row got in onCreateView, so that method
 * must run before any row click is handled.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd

class CacheCleanFragment : BaseMenuFragment(2131623949), View.OnClickListener {
    val groupsDelegate = AppLauncher(GroupsViewModel::class, CacheCleanOwnerSuspend(this, 0), CacheCleanOwnerSuspend(this, 2), CacheCleanOwnerSuspend(this, 1))
    val cacheDelegate = AppLauncher(DelayedStartupTask::class, CacheCleanOwnerSuspend(this, 3), CacheCleanOwnerSuspend(this, 5), CacheCleanOwnerSuspend(this, 4))
    val settingsDelegate = AppLauncher(SettingsHolder::class, CacheCleanOwnerSuspend(this, 6), CacheCleanOwnerSuspend(this, 8), CacheCleanOwnerSuspend(this, 7))
    val dashboardDelegate: AppLauncher

    init {
        // ownerLazy is built once and handed to both StoreProvider instances and the factory
        // provider, so the dashboard view model's store and factory come from the same lazily
        // created owner.
        val ownerLazy = AppUtils3.createByType(3, ProducerWrapper(CacheCleanOwnerSuspend(this, 9), 5))
        dashboardDelegate = AppLauncher(
            CacheSizeViewModel::class,
            StoreProvider(ownerLazy, 4),
            FactoryProviderFunction(this, ownerLazy, 2),
            StoreProvider(ownerLazy, 5)
        )
    }

    val mutex = RefreshLock(0)
    /**
     * Indexed like m_appRows; onClick opens a row only when its index is below this list's size,
     * so rows without a name are ignored.
     */
    val appNames = ArrayList<String>()

    val m_tvSubTitle by bindView<TextView>(R.id.sub_title)
    val m_vProgress by bindView<ProgressBar>(R.id.progress)
    val m_vGroupDivider by bindView<View>(R.id.widget_group_divider)
    val m_spGroup by bindView<Spinner>(R.id.sp_group)
    val deferredState = LazyValue(FragmentLazyInit(this, 10))
    val m_btnClearCache by bindView<Button>(R.id.btn_clear_cache)
    val m_vIgnoredAppsDivider by bindView<View>(R.id.ignore_saved_divider)
    val m_tvIgnoredAppsTitle by bindView<TextView>(R.id.ignore_saved_title)
    val m_tvIgnoredAppsDesc by bindView<TextView>(R.id.ignore_saved_desc)

    val m_appRows = ArrayList<View>()
    val m_appLabels = ArrayList<View>()
    val m_appSizes = ArrayList<View>()
    val m_appButtons = ArrayList<View>()

    override fun onViewCreated(view: View, icicle: Bundle?) {
        super.onViewCreated(view, icicle)
        val activity = requireContext()
        val spGroup = m_spGroup
        // The adapter starts with an empty list, so the spinner shows no groups until entries are
        // added to it.
        val adapter = ArrayAdapter<String>(activity, 2131493293, ArrayList())
        adapter.setDropDownViewResource(2131493292)
        spGroup.adapter = adapter
        spGroup.onItemSelectedListener = GroupSpinnerListener(this)
        m_btnClearCache.setOnClickListener(this)
        m_tvIgnoredAppsTitle.setOnClickListener(this)
        m_tvIgnoredAppsDesc.setOnClickListener(this)
        val lifecycleOwner = activityHost()
        (groupsDelegate.value as GroupsViewModel).primaryFlow.observe(lifecycleOwner, ObserverWrapper(FieldObserver(this, 0), 7))
        (cacheDelegate.value as DelayedStartupTask).statusFlow.observe(lifecycleOwner, ObserverWrapper(FieldObserver(this, 1), 7))
        getSettingsViewModel().mutex.observe(lifecycleOwner, ObserverWrapper(FieldObserver(this, 2), 7))
        getDashboardViewModel().sizeLiveData.observe(lifecycleOwner, ObserverWrapper(FieldObserver(this, 3), 7))
    }

    override fun onResume() {
        super.onResume()
        val task = cacheDelegate.value as DelayedStartupTask
        val refreshTask = task.refreshTask
        // Re-arms the delayed refresh while one is pending.
        if (task.pending.get()) {
            task.statusFlow.setCurrent(true)
            val handler = Handlers.main
            handler.cancel(refreshTask)
            handler.postDelayed(refreshTask, 200L)
        }
        // The refresh runs on every resume, whether or not a delayed refresh was pending.
        Launcher.launch(this, CacheRefreshSuspend(this, null, 1))
    }

    override fun onPrepareMenu(menu: StateHolder) {
        val mdial = (menu.first as ActionMenu).findItem(R.id.group_apps)
        // findItem returns null when the menu has no group_apps item, so the title is set only
        // when that item exists.
        if (null != mdial) {
            mdial.title = Delays.getTitle(requireContext())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(2131493253, container, false)
        // The lists are appended to in the loop below. Clearing them first keeps index 0 pointing
        // at the new view's first row when the view is recreated, not at a row from the old view.
        m_appRows.clear()
        m_appLabels.clear()
        m_appSizes.clear()
        m_appButtons.clear()
        val appIds = intArrayOf(
            R.id.app,
            R.id.app2,
            R.id.app3
        )
        for (index in appIds.indices) {
            val v = ViewCompatUtils.requireViewById<ViewGroup>(view, appIds[index])

            // The tag is the row's position in the four parallel lists, and onClick reads it back
            // as the index into appNames and m_appLabels.
            v.tag = index
            v.setOnClickListener(this)
            m_appRows.add(v)
            m_appLabels.add(ViewCompatUtils.requireViewById<View>(v, R.id.label))
            m_appSizes.add(ViewCompatUtils.requireViewById<View>(v, R.id.size))
            m_appButtons.add(ViewCompatUtils.requireViewById<View>(v, R.id.btn_view))
        }
        return view
    }

    override fun onClick(v: View) {
        val vId = v.id
        val activity = requireActivity()
        if (vId == m_tvIgnoredAppsTitle.getId() || vId == m_tvIgnoredAppsDesc.getId()) {
            IgnoredClearCacheAppsWnd.start(activity, -1)
        } else if (vId == m_btnClearCache.getId()) {
            val selApps = ArrayList<String>()
            val dm = getDashboardViewModel()
            val map = dm.selectedApps
            val keys = map.keys
            val bData = map.controlWords
            // Each control word holds eight one-byte slots, and key index is i * 8 + j. The scan
            // stops at size - 2, so the last word is never read, and an array with fewer than two
            // words selects nothing, yet the window still opens with an empty list.
            val lastIndex = bData.size - 2
            // Walks the set's control words and collects the key of every occupied slot.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var lBits = bData[i]
                    // Words whose bytes all fail this masked test are skipped without inspecting
                    // their slots.
                    if (((lBits.inv() shl 7) and lBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // This is 8 for every word before lastIndex and 7 for the word at
                        // lastIndex. With size 4, lastIndex is 2: i = 0 gives (0 - 2).inv() = 1,
                        // shifted to 0, so 8 slots are read; i = 2 gives (0).inv() = -1, shifted
                        // to 1, so 7 slots are read, then the loop breaks.
                        val uSize = 8 - (i - lastIndex).inv().ushr(31)
                        for (j in 0 until uSize) {
                            // A low byte below 128 marks an occupied slot, so its key is
                            // collected; shifting by 8 then moves to the next slot's byte.
                            if ((lBits and 0xffL) < 128L) {
                                selApps.add(keys[(i shl 3) + j] as String)
                            }
                            lBits = lBits shr 8
                        }
                        if (uSize != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            val storage = SideSheetHelper.obtainDefaultInstance().storage
            ClearAppsCacheWnd.launchForCollection(activity, null, storage, selApps, false, getString(2131886675), -1)
        } else {
            val idx = v.tag as Int?
            if (null != idx && idx < appNames.size) {
                val name = appNames.get(idx)
                AppUtils2.startOptsActivity(requireActivity(), name, m_appLabels.get(idx))
            }
        }
    }

    override fun onMenuItemSelected(menuId: Int): Boolean {
        // With no view, or an id other than the two handled here, the method returns false and
        // leaves the item unhandled.
        if (viewOrNull() != null) {
            val activity = requireActivity()
            if (menuId == R.id.group_apps) {
                activity.startActivity(Intent(activity, EditAppsOfGroupsWnd::class.java))
                return true
            } else if (menuId == R.id.manage_ignored_apps) {
                IgnoredClearCacheAppsWnd.start(activity, -1)
                return true
            }
        }
        return false
    }

    fun refreshInBackground() {
        // Unlike onResume, this runs the refresh with variant 0 on the background dispatcher,
        // inside the fragment's lifecycle scope.
        CoroutineBuilders.launch(LifecycleScopes.of(this), AppDispatchers.background, block = CacheRefreshSuspend(this, null, 0))
    }

    /**
     * Shows the ignored apps section with their count, or hides it when there are none.
     */
    suspend fun updateIgnoredAppsViews() {
        val context = requireContext()
        // The count is computed on the io dispatcher, and this coroutine resumes with it before
        // any view is touched.
        val count = (CoroutineBuilders.withContext(AppDispatchers.io, IgnoredAppsCounter(context, null, 3)) as Number).toInt()
        // A zero or negative count hides all three views. Otherwise the title reads as the label
        // followed by the count in parentheses, for example "label (3)".
        if (count > 0) {
            m_vIgnoredAppsDivider.visibility = View.VISIBLE
            m_tvIgnoredAppsTitle.visibility = View.VISIBLE
            m_tvIgnoredAppsDesc.visibility = View.VISIBLE
            m_tvIgnoredAppsTitle.text = String.format(
                Locales.current(), "%s (%s)",
                getString(2131886469), TextFormats.formatCount(context, count)
            )
        } else {
            m_vIgnoredAppsDivider.visibility = View.GONE
            m_tvIgnoredAppsTitle.visibility = View.GONE
            m_tvIgnoredAppsDesc.visibility = View.GONE
        }
    }

    fun getDashboardViewModel(): CacheSizeViewModel {
        // The cast assumes the dashboard delegate was built for CacheSizeViewModel, as in the init
        // block.
        return dashboardDelegate.value as CacheSizeViewModel
    }

    fun getSettingsViewModel(): SettingsHolder {
        return settingsDelegate.value as SettingsHolder
    }

    class CacheSizeViewModel : ServiceBase() {
        /**
         * The preferences object is resolved only on first use, which happens at once when
         * sizeLiveData below reads the stored size.
         */
        val prefsLazy = LazyValue(AppSingletonProducer(23))
        /**
         * Saved cache size under "lcgi"; -1 when nothing was saved.
         */
        val sizeLiveData = AppStatsFlow(TypedArrayIterator.cacheStore(prefsLazy.value as AppPrefs, "dashboard").getLong(-1L, "lcgi"))
        /**
         * Apps passed to [ClearAppsCacheWnd] when clearing.
         */
        val selectedApps = StatsBundle()

        fun saveCacheSize(newSize: Long) {
            // The new size is written under "lcgi" and applied before it is emitted, so observers
            // and a later read of the store see the same value.
            val e = TypedArrayIterator.cacheStore(prefsLazy.value as AppPrefs, "dashboard")
            val be = StatsEditor(e)
            be.putLong(newSize, "lcgi")
            be.apply()
            sizeLiveData.emit(newSize)
        }
    }

    companion object {
        @JvmField
        val byteMarker = ClearCacheWidgetUpdater(8)

        /**
         * The fully qualified class name, used as the tag string for this fragment.
         */
        @JvmField
        val TAG: String = CacheCleanFragment::class.java.name
    }
}
