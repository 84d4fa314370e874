/*
 * Shows a list of app items that the user can sort, select and act on, while subclasses supply row
 * binding, click handling and extra menu items. loadFilteredItems orders the items by the sort
 * mode and reverse flag from PrefsFlags, and getItemSummary uses the same mode to pick each row's
 * secondary text. The selection is a set of item names shared by setItemSelected, setAllSelected,
 * updateSelectionUi and the action mode. The action mode's title shows the selected count and its
 * subtitle shows the summed size. onViewCreated must run first: it wires the RecyclerView,
 * restores the saved selection and action mode, and subscribes to the view model and preference
 * flags for the lifetime of the view.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.group.ui.ManageAppGroupsWnd
import com.lorsaza.gphone.base.gab.widget.blLinearLayoutManager
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

abstract class SelectableListFragment : SizeHistoryBase() {
    /**
     * Scoped to the activity, so every fragment of the same activity reads the same group data and
     * shared state.
     */
    val viewModel: ActiveGroupViewModel by activityViewModels()
    private val m_tvEmpty: TextView by lazyView(R.id.empty_view)
    private val m_vProgress: ProgressBar by lazyView(R.id.progress_bar)
    val m_rv: RecyclerView by lazyView(R.id.recycler_resource_kill)
    private val listAdapter by lazy { SelectableListAdapter(this) }
    private val pauseHandler by lazy { ListPauseHandler(this) }
    /**
     * The current ordered list. setAllSelected reads it, and reloadSelection replaces its contents
     * while holding a lock on it.
     */
    private val allListItems = ArrayList<AppItem>()
    /**
     * Keyed by item name rather than by position, so a selection survives re-sorting, and
     * selecting the same item twice has no extra effect.
     */
    private val selectedIndexes: MutableSet<String> = PrefsStore.getInstance().getPreferences()

    // One comparator per sort mode
    val nameComparator: Comparator<AppItem> = ItemFieldComparator(0)
    val cacheSizeComparator: Comparator<AppItem> = ItemInfoComparator(this, 1)
    val codeSizeComparator: Comparator<AppItem> = ItemInfoComparator(this, 2)
    val dataSizeComparator: Comparator<AppItem> = ItemInfoComparator(this, 0)
    val totalSizeComparator: Comparator<AppItem> = ItemInfoComparator(this, 4)
    val installTimeComparator: Comparator<AppItem> = ItemFieldComparator(3)
    val updateTimeComparator: Comparator<AppItem> = ItemFieldComparator(1)
    val installerComparator: Comparator<AppItem> = ItemInfoComparator(this, 3)
    val lastUsedComparator: Comparator<AppItem> = ItemFieldComparator(2)

    var subtitle: String? = null

    var actionMode: ActionMode? = null

    /**
     * Called at the end of updateSelectionUi with the set's size after every selection change.
     */
    open fun onSelectedCountChanged(newCount: Int) {}

    abstract fun onItemClicked(item: AppItem)

    open fun onDataRefreshed() {}

    open fun onExtraMenuItem(item: MenuItem) {}

    open fun onListLoaded() {}

    abstract fun onItemMenuClick(item: AppItem, anchorView: View)

    /**
     * By default a long click is not consumed.
     */
    open fun onItemLongClicked(cell: RecyclerCell): Boolean {
        return false
    }

    abstract fun bindItemViews(
        item: AppItem,
        title: TextView,
        subtitle: TextView
    )

    /**
     * Returns null when the default order applies and nothing is forced; otherwise it returns a
     * sorted copy. The sort runs on Dispatchers.Default, so the caller's thread is not blocked.
     */
    suspend fun loadFilteredItems(items: List<AppItem>, force: Boolean): List<AppItem>? {
        val mode = PrefsFlags.getMode()
        val reverse = PrefsFlags.getShownFlag().get() as Boolean

        // The default order needs no sorting unless a reload is forced
        if (mode == 0 && !reverse && !force) {
            return null
        }

        return withContext(Dispatchers.Default) {
            // Mode 0 and any value outside 1..8 fall back to name order; for example, mode 5 with
            // reverse set sorts by installTimeComparator.reversed().
            val comparator = when (mode) {
                1 -> cacheSizeComparator
                2 -> codeSizeComparator
                3 -> dataSizeComparator
                4 -> totalSizeComparator
                5 -> installTimeComparator
                6 -> updateTimeComparator
                7 -> installerComparator
                8 -> lastUsedComparator
                else -> nameComparator
            }
            // The input is copied so that the list passed in, which may be allListItems itself, is
            // not reordered while it is sorted off the main thread.
            val sorted = ArrayList<AppItem>(items)
            sorted.sortWith(if (reverse) comparator.reversed() else comparator)
            sorted
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        MenuUtils.enableMenuDividers(menu)
        inflater.inflate(R.menu.menu_main, menu)
    }

    /**
     * Uses the same mode as the sort, so a row's secondary text matches the key it was ordered by.
     * Mode 0 and unknown modes show the item name.
     */
    fun getItemSummary(item: AppItem, cacheInfo: AppCacheInfo): String {
        val id = item.name

        when (PrefsFlags.getMode()) {
            1 -> return "c:" + AppUtils4.formatByteSize(
                2,
                cacheInfo.getCacheSize(PrefsFlags.getFlag1(), PrefsFlags.getFlag2()),
                false
            )

            2 -> return "d:" + AppUtils4.formatByteSize(
                2,
                cacheInfo.getCodeSize(PrefsFlags.getFlag1()),
                false
            )

            3 -> return "a:" + AppUtils4.formatByteSize(
                2,
                cacheInfo.getDataSize(PrefsFlags.getFlag1()),
                false
            )

            4 -> return AppUtils4.formatByteSize(
                2,
                cacheInfo.getTotalSize(PrefsFlags.getFlag1()),
                false
            )

            5 -> return RelativeTimeFormatter.format(
                requireContext(),
                item.firstInstallTime,
                System.currentTimeMillis()
            )

            6 -> return RelativeTimeFormatter.format(
                requireContext(),
                item.lastUpdateTime,
                System.currentTimeMillis()
            )

            7 -> return cacheInfo.installerLabel

            // The last-used time appears only when DialogHelpers.check() passes. A stored time of
            // 0 becomes the "never used" string, and a failed check falls back to the name.
            8 -> {
                if (DialogHelpers.check()) {
                    val ctx = requireContext()
                    val lastUsedTime = UsageStatsHelper.getLastUsed(id)
                    return if (0L == lastUsedTime) ctx.getString(
                        R.string.hint_never_used
                    ) else RelativeTimeFormatter.format(
                        ctx, lastUsedTime,
                        System.currentTimeMillis()
                    )
                }

                return id
            }

            else -> return id
        }
    }

    /**
     * Updates the set, refreshes the title and host, then redraws the list. Because
     * startActionMode returns early when a mode already exists, each selection change can call it
     * again without harm.
     */
    fun setItemSelected(item: AppItem, isSelected: Boolean) {
        val id = item.name
        val indexer = this.selectedIndexes

        if (isSelected) {
            indexer.add(id)
        } else {
            indexer.remove(id)
        }

        updateSelectionUi()
        this.listAdapter.notifyChanged()

        // Clearing the last selected item closes the action mode, which ends the selection UI.
        if (indexer.size == 0) {
            actionMode?.finish()
        } else {
            startActionMode()
        }
    }

    /**
     * Scans viewModel.items for relations whose grp equals the item's id and resolves each value
     * through scope. Relations with no match are skipped, and the results keep the order of items.
     */
    fun getItemActions(rootItem: AppItem): ArrayList<AppGroup> {
        val vm = viewModel
        val relations = vm.items
        val results = ArrayList<AppGroup>()

        for (relation in relations) {
            if (relation.grp != rootItem.id) continue
            val actionItem = vm.scope[relation.value] ?: continue
            results.add(actionItem)
        }

        return results
    }

    /**
     * When startSupportActionMode returns null, actionMode stays null, so a later call tries
     * again.
     */
    fun startActionMode() {
        if (null != this.actionMode) return

        val fragmentActivity = requireActivity() as AppCompatActivity
        val modeCallback = ActionModeFactory(this)
        var mode = fragmentActivity.startSupportActionMode(modeCallback)

        if (null != mode) {
            updateActionModeTitle(mode)
        } else null.also { mode = it }

        this.actionMode = mode
    }

    /**
     * Selecting all adds every name in allListItems, and deselecting clears the set. Unlike
     * setItemSelected, this neither starts nor finishes the action mode.
     */
    fun setAllSelected(isSelected: Boolean) {
        val indexer = this.selectedIndexes
        if (isSelected)
            for (item in allListItems) indexer.add(item.name) else indexer.clear()

        updateSelectionUi()
        this.listAdapter.notifyChanged()
    }

    /**
     * Re-sorts the current items with force set and reports whether the list contents were
     * replaced.
     */
    suspend fun reloadSelection(): Boolean {
        val data = loadFilteredItems(this.allListItems, true)

        if (null == data) {
            return false
        }

        // clear and addAll happen in one block synchronized on the list, so code that also locks
        // the list never sees it half filled.
        synchronized<Unit>(this.allListItems) {
            this.allListItems.clear()
            this.allListItems.addAll(data)
        }

        return true
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cache_eraser, container, false)
    }

    /**
     * The pause handler is paused before super.onPause, and onResume resumes it only after
     * super.onResume.
     */
    final override fun onPause() {
        this.pauseHandler.pause()
        super.onPause()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableOptionsMenu()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ctx = requireContext()
        // The scroll-state helper wraps the same RecyclerView and goes to a task launched against
        // viewLifecycleOwner.
        val scrollState = RecyclerScrollState(this.m_rv, 3, true)
        CoroutineLauncher2.launchOnView(viewLifecycleOwner, FragmentViewTask(this, scrollState, null, 10))

        val rv = this.m_rv
        rv.setHasFixedSize(true)
        rv.setLayoutManager(blLinearLayoutManager(0))

        // Subclasses opt into a row divider by implementing HasListDivider; its inset equals the
        // check view's width dimension.
        if (this is HasListDivider) {
            val resources = rv.getResources()
            val p3 = resources.getDimension(R.dimen.group_status_check_view_width)
            val padding = p3.toInt()
            val decor = InsetDividerDecoration(ctx, 1, padding, 0)
            decor.reverseLayout = true
            rv.addItemDecoration(decor)
        }

        rv.setAdapter(this.listAdapter)
        rv.addOnScrollListener(ListScrollListener(this, 1))
        // The list stays invisible, with the progress bar showing, until loading makes it visible.
        this.m_rv.setVisibility(View.INVISIBLE)

        this.m_tvEmpty.setVisibility(View.GONE)
        this.m_vProgress.setVisibility(View.VISIBLE)

        val container = this.activity

        if (container != null) {
            // blBaseGgFrgWnd hosts report their own bottom navigation bar; other activities go
            // through NavigationBarHelper.
            val hasTopBar = if (container is blBaseGgFrgWnd) {
                container.HasVisibleTransparentNavigationBarAtBottom()
            } else {
                NavigationBarHelper.check(container)
            }

            if (hasTopBar) {
                // Keep the list clear of the transparent navigation bar
                val visibleHintBar = container
                var bottom = 0

                if (hasTopBar) {
                    bottom = BarHelper.inset(visibleHintBar)
                }
                CompatUtils.setRecyclerBottomPadding(
                    this.m_rv,
                    bottom
                )
            }
        }

        val buddy = savedInstanceState

        // The action mode is restarted before the names are restored, so the updateSelectionUi
        // call then rewrites its title with the restored count instead of zero.
        if (buddy != null) {
            val lastState =
                buddy.getBoolean(actionModeKey)
            if (lastState) this.startActionMode()

            val list = buddy.getStringArrayList(selectedKey)

            if (list != null && !list.isEmpty()) {
                this.selectedIndexes.addAll(list)
                this.updateSelectionUi()
            }
        }

        // All four observers are bound to viewLifecycleOwner. The two flag observers share one
        // TaskLauncher, so changing the sort mode or the reverse flag reaches the same handler.
        viewModel.getSelectedGroup().observe(viewLifecycleOwner, KeyHandlerAdapter(KeyObserverCallback(this, 0), 2))
        viewModel.getGroupState().observe(viewLifecycleOwner, KeyHandlerAdapter(KeyObserverCallback(this, 1), 2))
        val eventHandler = TaskLauncher(this, this)
        PrefsFlags.getPayloadFlag().observe(viewLifecycleOwner, KeyHandlerAdapter(ByteModeCallback(eventHandler, 0), 2))
        PrefsFlags.getShownFlag().observe(viewLifecycleOwner, KeyHandlerAdapter(ByteModeCallback(eventHandler, 1), 2))
    }

    /**
     * Modes 1-3 sum cache, code or data sizes, and every other mode sums total size. Ids with no
     * info are skipped. For example, cache sizes 10 and 20 in mode 1 give title "2" and a subtitle
     * of 30 bytes formatted.
     */
    fun updateActionModeTitle(mode: ActionMode) {
        val selected = this.selectedIndexes
        mode.setTitle(selected.size.toString())

        var totalSize: Long
        val selectionMode = PrefsFlags.getMode()
        val f1 = PrefsFlags.getFlag1()
        val f2 = PrefsFlags.getFlag2()

        if (!selected.isEmpty()) {
            totalSize = 0
            for (id in selected) {
                val info = findItemInfo(id)
                if (null == info) continue
                totalSize += when (selectionMode) {
                    1 -> info.getCacheSize(f1, f2).toLong()

                    2 -> info.getCodeSize(f1).toLong()

                    3 -> info.getDataSize(f1).toLong()

                    else -> info.getTotalSize(f1).toLong()
                }
            }
        } else {
            totalSize = 0
        }

        // A negative sum, such as two items reporting -1, shows the permission-not-granted string
        // instead of a size.
        val sizeText: String = if (totalSize < 0L) this.getString(R.string.sar_not_granted)
        else AppUtils4.formatByteSize(2, totalSize, false)

        mode.setSubtitle(sizeText)
    }

    /**
     * The default is 0.
     */
    open fun getMenuResId(): Int {
        return 0
    }

    final override fun onResume() {
        super.onResume()

        this.pauseHandler.resume()
    }

    /**
     * The action-mode refresh and the host notification happen only while the fragment is
     * attached. The subclass hook always runs, even when detached.
     */
    fun updateSelectionUi() {
        val container = this.activity
        val indexer = this.selectedIndexes

        if (container != null) {
            val mActionMode = this.actionMode

            if (mActionMode != null) {
                this.updateActionModeTitle(mActionMode)
                // invalidate makes the action mode re-prepare its menu for the new count.
                mActionMode.invalidate()
            }

            if (container is IndexListener) {
                container.onIndexSelected(indexer.size)
            }
        }

        this.onSelectedCountChanged(indexer.size)
    }

    /**
     * Looks up an item by name in the view model's shared state; the result is null when it has no
     * entry.
     */
    fun findItemInfo(id: String): AppCacheInfo? {
        return viewModel.getSharedState().get(id)
    }

    /**
     * Keeps the reverse checkbox in line with the stored flag every time the menu is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.reverse_sort)

        item.setChecked(PrefsFlags.getShownFlag().get() as Boolean)
    }

    /**
     * The action-mode key is written only while a mode is active; when it is absent, restore reads
     * false.
     */
    final override fun onSaveInstanceState(buddy: Bundle) {
        val added = ArrayList(this.selectedIndexes)
        buddy.putStringArrayList(selectedKey, added)

        if (this.actionMode != null) {
            buddy.putBoolean(actionModeKey, true)
        }
    }

    /**
     * Returns false when there is no activity or the id is not handled here, and true otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val ctx = activity ?: return false
        val mId = item.getItemId()

        if (mId == R.id.manage_app_group) {
            ctx.startActivity(Intent(ctx, ManageAppGroupsWnd::class.java))
        } else if (mId == R.id.edit_items_of_group) {
            ctx.startActivity(Intent(ctx, EditAppsOfGroupsWnd::class.java))
        } else if (mId == R.id.order_sort) {
            val fm = childFragmentManager
            val tag = "asz"
            // Looking the dialog up by tag keeps repeated taps from stacking duplicate sort
            // dialogs.
            val dlg = fm.findFragmentByTag(tag)

            if (null != dlg) return true
            val frgWnd = activity
            // With no activity, or when isLegacyOrTv is true, the item is consumed without showing
            // the dialog.
            val showNative = if (null != frgWnd) blBaseGgFrgWnd.isLegacyOrTv(frgWnd) else true
            if (showNative) return true
            FragmentUtils.showDialogSafely(this, SortChoiceDialog(), fm, tag)
        } else if (mId == R.id.reverse_sort) {
            // The new reverse value is derived from SortPrefs. It is then stored in SharedPrefs
            // and set on the shown flag, which triggers that flag's observer in onViewCreated.
            val newStatePhase1 = !SortPrefs.isReverse()
            item.setChecked(newStatePhase1)
            SharedPrefs.write(newStatePhase1, "reverse_sort")
            PrefsFlags.getShownFlag().set(newStatePhase1, true)
        } else if (mId == R.id.all_sort) {
            CoroutineLauncher2.launch(
                this,
                RefreshTask(this, null, 0)
            )
        } else {
            return false
        }

        return true
    }

    companion object {
        /**
         * Prefixing with the class name keeps these keys from colliding with other entries in the
         * same Bundle.
         */
        val selectedKey = SelectableListFragment::class.java.name + ".s"
        val actionModeKey = SelectableListFragment::class.java.name + ".a"
    }
}
