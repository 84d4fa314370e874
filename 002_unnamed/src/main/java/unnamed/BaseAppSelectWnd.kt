/*
 * A list fragment base class: it shows package entries, lets the user select several of them and
 * shows an action mode whose title totals a stat for the selection. Selection is kept as a set of
 * package keys in selectedKeys. setItemSelected and setSelectAll change that set, then
 * refreshSelectionUi updates the action mode, the host activity and the subclass hook. Data
 * arrives through view-model and preference observers registered in onViewCreated, and reloadItems
 * swaps a freshly loaded list into allItems. Selection and action-mode state are saved in
 * onSaveInstanceState and replayed on the next onViewCreated.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd

import java.util.ArrayList

import kotlinx.coroutines.withContext

/**
 * Subclasses supply how rows are bound and what clicks and toggles do; the layout, the lifecycle
 * callbacks and the state saving are final here, so all subclasses share them.
 */
internal abstract class BaseAppSelectWnd : AbstractRequest() {

    companion object {
        /**
         * Prefixing with the class name keeps these Bundle keys apart from keys written by other
         * classes into the same state Bundle.
         */
        private val KEY_SELECTED = BaseAppSelectWnd::class.java.name + ".s"
        private val KEY_ACTION_MODE = BaseAppSelectWnd::class.java.name + ".a"
    }

    private val m_tvEmpty: TextView by LazyViewProvider(this, R.id.tvEmpty)
    private val m_vProgress: ProgressBar by LazyViewProvider(this, R.id.vProgress)
    private val m_rv: RecyclerView by LazyViewProvider(this, R.id.rv)
    /**
     * activityViewModels scopes this ViewModel to the host activity, so other fragments of that
     * activity see the same instance.
     */
    private val viewModel: ActiveGroupViewModel by activityViewModels()
    /**
     * Selection is stored by entry key rather than list position, so it survives reordering and
     * reloading of allItems.
     */
    val selectedKeys: MutableSet<String> = AppUtils2.getInstance().getSelectedKeys()
    val adapterLazy = DataHolder(FragmentLazyInit(this, 0.toByte()))
    val observerLazy = DataHolder(FragmentLazyInit(this, 1.toByte()))

    var searchQuery: String? = null
    var actionMode: ActionBarBase? = null
    val allItems: ArrayList<PackageEntry> = ArrayList()

    val itemKeyOf = ItemCallback(0.toByte())
    val onItemClick = FragmentItemCallback(this, 1.toByte())
    val onItemLongClick = FragmentItemCallback(this, 2.toByte())
    val onItemCheck = FragmentItemCallback(this, 0.toByte())
    val onGroupClick = FragmentItemCallback(this, 4.toByte())
    val sameItems = ItemCallback(3.toByte())
    val itemIdOf = ItemCallback(1.toByte())
    val onIconClick = FragmentItemCallback(this, 3.toByte())
    val sameContents = ItemCallback(2.toByte())

    /**
     * Passes loadBasicInfo = true, so the early null return in loadItemStats cannot happen from
     * here; a null result leaves allItems untouched and returns false. The new list is computed
     * before clear(), and the swap is done under a lock on allItems, so code synchronizing on it
     * never sees a half-filled list.
     */
    suspend fun reloadItems(): Boolean {
        val result = loadItemStats(allItems, true) ?: return false
        synchronized(allItems) {
            allItems.clear()
            allItems.addAll(result)
        }
        return true
    }

    /**
     * invalidate() makes the action mode rebuild its menu for the new count. The subclass hook
     * runs even when the fragment is detached; only the activity-facing steps need an activity.
     */
    fun refreshSelectionUi() {
        val activity = activity
        val itemCount = selectedKeys.size
        if (activity != null) {
            if (actionMode != null) {
                updateActionModeSubtitle(actionMode!!)
                actionMode!!.invalidate()
            }
            if (activity is SelectionCountListener) {
                activity.updateCount(itemCount)
            }
        }
        onSelectionCountChanged(itemCount)
    }

    /**
     * Adding every key relies on the set to drop duplicates. Unlike setItemSelected, this never
     * starts or finishes the action mode.
     */
    fun setSelectAll(isChecked: Boolean) {
        if (isChecked) {
            allItems.forEach { selectedKeys.add(it.key) }
        } else {
            selectedKeys.clear()
        }
        refreshSelectionUi()
        adapterLazy.value.notifyDataSetChanged()
    }

    /**
     * The set changes first so that the UI refresh and the empty check both see the new selection.
     * startActionMode does nothing if an action mode is already active.
     */
    fun setItemSelected(app: PackageEntry, isSelected: Boolean) {
        if (isSelected) {
            selectedKeys.add(app.key)
        } else {
            selectedKeys.remove(app.key)
        }
        refreshSelectionUi()
        adapterLazy.value.notifyDataSetChanged()
        if (selectedKeys.isEmpty()) {
            actionMode?.finish()
        } else {
            startActionMode()
        }
    }

    /**
     * The null guard keeps one action mode at a time. The cast throws if the host activity is not
     * a BaseCompatActivity.
     */
    fun startActionMode() {
        if (actionMode == null) {
            actionMode = (requireActivity() as BaseCompatActivity).startSupportActionMode(ActionMenu2(this))
            actionMode?.let { updateActionModeSubtitle(it) }
        }
    }

    final override fun onResume() {
        super.onResume()
        observerLazy.value.refreshAll()
    }

    /**
     * The subtitle is the number of selected items. The title sums the stat chosen by the stats
     * mode over every selected key that has a stats entry; keys without one add nothing. For
     * example, in mode 2 two entries of size 100 and 200 give 300, formatted. A negative total
     * shows the pr_x string instead.
     */
    private fun updateActionModeSubtitle(actionMode: ActionBarBase) {
        val selected = selectedKeys
        actionMode.setSubtitle(selected.size.toString())
        var total: Long = 0
        if (selected.isNotEmpty()) {
            val statsMode = PrefsAccess.getStatsMode()
            val isExternal = PrefsAccess.isExternal
            val isExt = PrefsAccess.isExt
            selected.forEach { key ->
                val entry = findStatsFor(key)
                if (entry != null) {
                    total += when (statsMode) {
                        1 -> entry.sizeWith(isExternal, isExt)
                        2 -> entry.sizeOf(isExternal)
                        3 -> entry.countOf(isExternal).toLong()
                        else -> entry.sizeOther(isExternal)
                    }
                }
            }
        }
        actionMode.setTitle(if (total < 0) getString(R.string.pr_x) else PackageUtils.formatSize(2, total, false))
    }

    /**
     * Scans the active groups, keeps those whose groupId equals app.id, and returns their
     * groupState items. Groups with no state entry are skipped, so the result may be empty.
     */
    fun findGroupsFor(app: PackageEntry): ArrayList<AppListItem> {
        val vm = viewModel
        val result = ArrayList<AppListItem>()
        val iterator = vm.getActiveGroups().iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()
            if (group.groupId == app.id) {
                val item = vm.groupState.get(group.key)
                if (item != null) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Optional hooks; the defaults do nothing, return 0, or return false.
     */
    open fun onMenuItemSelected(menuItem: MenuItem) {}
    protected abstract fun bindItemViews(item: PackageEntry, title: TextView, summary: TextView)
    protected open fun getFooterCount(): Int = 0
    protected abstract fun onItemClicked(item: PackageEntry, view: View)
    protected abstract fun onItemToggled(item: PackageEntry)
    protected open fun onListReady() {}
    protected open fun onPreDestroy() {}
    open fun onSelectionCountChanged(totalCount: Int) {}
    protected open fun shouldShowItem(item: ActionMenu): Boolean = false

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.m1, container, false)
    }

    /**
     * The list stays invisible and the progress bar visible until later updates change them. Only
     * SelectionListFragment subclasses get a divider. Bottom padding is added when the activity
     * reports a bottom navigation bar that needs it.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        Launcher.launchWithLifecycle(viewLifecycleOwner, CaseComposable(this, ViewInsetApplier(m_rv, 3, true), null, 11.toByte()))
        m_rv.setHasFixedSize(true)
        m_rv.layoutManager = blLinearLayoutManager(0)
        if (this is SelectionListFragment) {
            val divider = DividerDecoration(context, 1, m_rv.getResources().getDimension(R.dimen.hu).toInt(), 0)
            divider.setEnabled(true)
            m_rv.addItemDecoration(divider)
        }
        m_rv.setAdapter(adapterLazy.value)
        m_rv.addOnScrollListener(ScrollCallback(this, 1.toByte()))
        m_rv.setVisibility(View.INVISIBLE)
        m_tvEmpty.setVisibility(View.GONE)
        m_vProgress.setVisibility(View.VISIBLE)
        activity?.let { activity ->
            if (if (activity is blBaseGgFrgWnd) activity.HasVisibleTransparentNavigationBarAtBottom() else ActivityUtils.isScope(activity)) {
                ViewCompatUtils.addBottomPadding(m_rv, NavigationBarUtils.systemNavOverride(activity))
            }
        }
        // Action mode is restarted before the keys are restored; refreshSelectionUi then brings
        // its subtitle and title up to date.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(KEY_ACTION_MODE)) {
                startActionMode()
            }
            val selected = savedInstanceState.getStringArrayList(KEY_SELECTED)
            if (selected != null && selected.isNotEmpty()) {
                selectedKeys.addAll(selected)
                refreshSelectionUi()
            }
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        viewModel.getAdapterFlow().observe(viewLifecycleOwner, ObserverAdapter(ViewModelDataHandler(this, 0.toByte()), 2.toByte()))
        viewModel.getObserverFlow().observe(viewLifecycleOwner, ObserverAdapter(ViewModelDataHandler(this, 1.toByte()), 2.toByte()))
        // Both preference observers share one listener and differ only by the tag passed to
        // PrefChangeHandler.
        val prefListener = PrefsChangeCallback(this, this)
        PrefsAccess.statsModePref.observe(viewLifecycleOwner, ObserverAdapter(PrefChangeHandler(prefListener, 0.toByte()), 2.toByte()))
        PrefsAccess.reverseSortPref.observe(viewLifecycleOwner, ObserverAdapter(PrefChangeHandler(prefListener, 1.toByte()), 2.toByte()))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        MenuUtils.enableGroupDividers(menu)
        inflater.inflate(R.menu.mk, menu)
    }

    /**
     * Keeps the reverse-sort checkbox in line with the stored preference each time the menu is
     * shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val reverseMenuItem = menu.findItem(R.id.i_)
        reverseMenuItem.setChecked(PrefsAccess.reverseSortPref.get())
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onStateRestored()
    }

    /**
     * With no activity attached, every item returns false and is not consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return activity?.let { activity ->
            when (item.itemId) {
                R.id.jc -> {
                    activity.startActivity(Intent(activity, ManageAppGroupsWnd::class.java))
                    true
                }
                R.id.j1 -> {
                    activity.startActivity(Intent(activity, EditAppsOfGroupsWnd::class.java))
                    true
                }
                R.id.iw -> {
                    val fragmentManager = childFragmentManager
                    // The tag lookup stops repeated taps from stacking a second copy of the
                    // dialog.
                    if (fragmentManager.findFragmentByTag("ddd") == null) {
                        val currentActivity = this.activity
                        // without an activity the dialog is not shown
                        val isPaid = if (currentActivity != null) blBaseGgFrgWnd.isPaid(currentActivity) else true
                        if (!isPaid) {
                            DoubleLayoutView.show(this, OptionsDialog(), fragmentManager, "ddd")
                            return true
                        }
                    }
                    true
                }
                R.id.i_ -> {
                    // Flips the current reverse-sort value, updates the checkbox at once, then
                    // stores the new value in both places.
                    val checked = !PrefsWnd.isReverseSort()
                    item.setChecked(checked)
                    BlastHandler.save(checked, "reverse_sort")
                    PrefsAccess.reverseSortPref.set(checked, true)
                    true
                }
                R.id.jb -> {
                    Launcher.launch(this, MenuActionTask(this, null, 0.toByte()))
                    true
                }
                else -> false
            }
        } ?: false
    }

    /**
     * The action-mode flag is written only when one is active; an absent key reads as false on
     * restore.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        val selected = ArrayList<String>(selectedKeys)
        outState.putStringArrayList(KEY_SELECTED, selected)
        if (actionMode != null) {
            outState.putBoolean(KEY_ACTION_MODE, true)
        }
    }

    /**
     * The observer is paused before the fragment's own destruction runs.
     */
    final override fun onDestroy() {
        observerLazy.value.onPause()
        super.onDestroy()
    }

    /**
     * Picks the row text by stats mode. Modes 1 to 3 add a short prefix to a formatted size or
     * count; mode 4 is a size with no prefix; modes 5 and 6 are relative times from mtime and
     * atime; mode 7 is the stored lastUsed string. Mode 8 parses the key as a timestamp on API 26
     * and above, where 0 means the c_u string. Any other mode, or mode 8 on older APIs, shows the
     * key itself.
     */
    internal fun formatStat(item: PackageEntry, stats: AppCacheEntry): String {
        val packageKey = item.key
        val mode = PrefsAccess.getStatsMode()
        return when (mode) {
            1 -> "c:" + PackageUtils.formatSize(2, stats.sizeWith(PrefsAccess.isExternal, PrefsAccess.isExt), false)
            2 -> "d:" + PackageUtils.formatSize(2, stats.sizeOf(PrefsAccess.isExternal), false)
            3 -> "a:" + PackageUtils.formatSize(2, stats.countOf(PrefsAccess.isExternal).toLong(), false)
            4 -> PackageUtils.formatSize(2, stats.sizeOther(PrefsAccess.isExternal), false)
            5 -> FocusUtils.relativeTime(requireContext(), item.mtime, System.currentTimeMillis())
            6 -> FocusUtils.relativeTime(requireContext(), item.atime, System.currentTimeMillis())
            7 -> stats.lastUsed
            8 -> if (SdkUtils.isApiLevel26Plus()) {
                val context = requireContext()
                val parsed = TimestampUtils.parse(packageKey)
                if (parsed == 0L) {
                    context.getString(R.string.c_u)
                } else {
                    FocusUtils.relativeTime(context, parsed, System.currentTimeMillis())
                }
            } else {
                packageKey
            }
            else -> packageKey
        }
    }

    /**
     * Returns null when the active group state has no entry for this name.
     */
    fun findStatsFor(packageName: String): AppCacheEntry? {
        val stats = viewModel.getActiveGroupState()
        return stats.get(packageName)
    }

    /**
     * Returns null without doing any work when the stats mode is 0, reverse sort is off and no
     * basic info is asked for, because nothing would need loading. Otherwise the work runs as
     * StatsLoadTask in DispatcherHolder.mainContext.
     */
    internal suspend fun loadItemStats(apps: List<PackageEntry?>, loadBasicInfo: Boolean): List<PackageEntry>? {
        val statsMode = PrefsAccess.getStatsMode()
        val flagFlag = PrefsAccess.reverseSortPref.get()
        if (statsMode == 0 && !flagFlag && !loadBasicInfo) {
            return null
        }
        return withContext(DispatcherHolder.mainContext, StatsLoadTask(apps, statsMode, this, flagFlag, null))
    }
}
