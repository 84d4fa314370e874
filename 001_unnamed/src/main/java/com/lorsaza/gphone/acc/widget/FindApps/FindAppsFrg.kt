/*
 * A fragment that lists installed apps in a grid and filters them through a search box and a group
 * spinner. When the view is created, it sets up the toolbar, grid, suggestion history, search view
 * and spinner. It then observes the view model's filtered app list and group list. Submitted
 * queries and chosen groups are written to FindAppsPrefs, and the saved filter and group are read
 * back into the views. The adapter's items list is shared state: it is replaced only in the
 * filteredApps observer and read by clicks, binding and stable ids. Icon loading pauses when the
 * view is destroyed, the icon cache is evicted on stop, and the suggestion cursor is released on
 * destroy.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsaza.gphone.acc.dash.DashboardWnd
import com.lorsaza.gphone.acc.wnd.AppOptsWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.launch
import unnamed.AppActions
import unnamed.AppInfo
import unnamed.BaseItem
import unnamed.CoroutineDispatchers
import unnamed.ScreenUtils
import unnamed.LicenseState
import unnamed.LocaleHelper
import unnamed.MenuClickHandler
import unnamed.PackageIconLoader
import unnamed.StringHashCache
import unnamed.SuggestionAdapter
import unnamed.ViewUtils
import unnamed.bindView
import unnamed.launchWhen

class FindAppsFrg : BaseItem() {

    companion object {
        /**
         * Kept as a named constant because the list's view binding uses it as its resource id.
         */
        const val rvListId = 2131297355
    }

    /**
     * Search text from the launching intent's "init_txt" extra, or empty when the extra or the
     * activity is absent; it decides whether the saved filter is restored or this text is
     * submitted.
     */
    private lateinit var initialQuery: String

    /**
     * Created inside the launchWhen block, so code that runs before that block must not touch it.
     */
    private lateinit var adapter: AppListAdapter

    /**
     * Also assigned inside the launchWhen block, which is why the listeners and onDestroy check
     * isInitialized before using it.
     */
    private lateinit var suggestionAdapter: SuggestionAdapter

    private val viewModel by viewModels<FindAppsViewModel>()

    private val m_tbTop: Toolbar by bindView(2131297804)
    private val m_vProgress: ProgressBar by bindView(2131297589)
    private val m_rvList: RecyclerView by bindView(rvListId)
    private val m_vEmpty: View by bindView(2131296672)
    private val m_vSearch: SearchView by bindView(2131297645)
    private val m_spGroup: Spinner by bindView(2131297248)
    /**
     * Casts the spinner's current adapter, so it must first be read after the ArrayAdapter is
     * installed in onViewCreated; the lazy value keeps that first adapter for good.
     */
    @Suppress("UNCHECKED_CAST")
    private val spinnerAdapter by lazy {
        m_spGroup.adapter as ArrayAdapter<String>
    }
    /**
     * Icon loader bound to this fragment's context; onBindViewHolder loads icons through it,
     * onDestroyView pauses it and onStop empties its icon cache.
     */
    private val listViewModel by lazy {
        PackageIconLoader(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val activity = activity
        // With a transparent navigation bar, the list is registered with the host activity's
        // extra-space list so its insets are handled there.
        if (activity is blBaseGgFrgWnd) {
            if (activity.GetShowTransparentNavigationBarResult()) {
                activity.m_oAddExtraSpaces.add(
                    blBaseGgFrgWnd.InsetHelper.of(m_rvList)
                )
            }
        }
        initialQuery = activity?.intent?.getStringExtra("init_txt") ?: ""
        val context = requireContext()
        val toolbar = m_tbTop
        toolbar.inflateMenu(2131623956)
        toolbar.setOnMenuItemClickListener(MenuClickHandler(context))
        // All view setup runs inside this block, launched for the CREATED state, so the adapters
        // and listeners exist only once it has run.
        launchWhen(Lifecycle.State.CREATED) {
            val prefs = FindAppsPrefs.instance.load()
            val progressBar = m_vProgress
            progressBar.visibility = View.INVISIBLE
            val rvList = m_rvList
            rvList.setHasFixedSize(true)
            val spacing = ScreenUtils.dpToPx(64)
            rvList.addItemDecoration(
                GridSpacingDecoration(spacing)
            )
            rvList.setLayoutManager(
                SpanGridLayoutManager(ScreenUtils.dpToPx(80))
            )
            adapter = AppListAdapter(context)
            rvList.adapter = adapter
            val searchView = m_vSearch
            val editView = ViewUtils.findViewSafe<View>(searchView, 2131297654)
            val acView = if (editView is AutoCompleteTextView) {
                editView
            } else {
                null
            }
            // A threshold of 0 lets the history dropdown open even when the search field is empty.
            acView?.threshold = 0
            val sugCursor = SuggestionAdapter.SuggestionCursor(context)
            val sugAdapter = SuggestionAdapter(context, sugCursor)
            suggestionAdapter = sugAdapter
            searchView.setSuggestionsAdapter(sugAdapter)
            searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
                override fun onSuggestionSelect(position: Int): Boolean {
                    return false
                }

                // Picking a history entry reads its text column from the cursor row and submits it
                // as a query, which runs onQueryTextSubmit.
                override fun onSuggestionClick(position: Int): Boolean {
                    if (this@FindAppsFrg::suggestionAdapter.isInitialized) {
                        val suggestionAdapter2 = suggestionAdapter
                        val cursor = suggestionAdapter2.getItem(position) as Cursor?
                        val suggestion = cursor?.getString(suggestionAdapter2.textColumnIndex)
                        searchView.setQuery(suggestion, true)
                    }
                    return true
                }
            })
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }

                // Runs on the unconfined dispatcher, so the history update starts on the calling
                // thread. Only queries of two or more characters go into the history, but every
                // submit, null included as an empty string, becomes the saved filter.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    lifecycleScope.launch(CoroutineDispatchers.unconfinedDispatcher) {
                        if (this@FindAppsFrg::suggestionAdapter.isInitialized) {
                            val suggestionAdapter2 = suggestionAdapter
                            val text = query
                            if (text != null && text.length >= 2) {
                                val history = suggestionAdapter2.cursor
                                // Locked on the list so the update of removals, insert and trim
                                // happens as one step; a duplicate query is first removed so it
                                // moves to the top instead of appearing twice.
                                synchronized(history.suggestions) {
                                    history.suggestions.remove(text)
                                    if (history.suggestions.size > 0) {
                                        // a query that extends or shortens the latest one replaces it
                                        val locale = LocaleHelper.getAppLocale()
                                        val lowerText = text.lowercase(locale)
                                        val lowerFirst = history.suggestions[0].lowercase(locale)
                                        // Example: with latest entry "cam", submitting "Camera"
                                        // drops "cam" and puts "Camera" first; submitting "ca"
                                        // after "cam" also replaces it.
                                        if (lowerText.startsWith(lowerFirst) || lowerFirst.startsWith(lowerText)) {
                                            history.suggestions.removeAt(0)
                                        }
                                    }
                                    history.suggestions.add(0, text)
                                    // keep only the 8 most recent queries
                                    val excess = history.suggestions.size - 8
                                    // Removing index 8 again and again drops the tail; with 10
                                    // entries, excess is 2 and entries 8 and 9 go.
                                    for (n in 0 until excess) {
                                        history.suggestions.removeAt(8)
                                    }
                                }
                                // Persisted and the dropdown refreshed only after the lock is
                                // released.
                                history.persist()
                                suggestionAdapter2.notifyDataSetChanged()
                            }
                        }
                        FindAppsPrefs.instance.setFilter(query ?: "")
                    }
                    return true
                }
            })
            val hostActivity = this@FindAppsFrg.requireActivity()
            val query = this@FindAppsFrg.initialQuery
            // With no incoming text, the saved filter is shown without submitting and the keyboard
            // is hidden. With incoming text, it is submitted, the field is focused and the
            // keyboard is shown.
            if (query.isEmpty()) {
                searchView.setQuery(prefs.m_strFilter, false)
                if (!searchView.isAttachedToWindow()) {
                    // The keyboard call waits until the search view is attached, and the listener
                    // removes itself so it runs once.
                    searchView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            searchView.removeOnAttachStateChangeListener(this)
                            WindowInsetsControllerCompat(hostActivity.window, searchView).hide(WindowInsetsCompat.Type.ime())
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                } else {
                    val window: Window = hostActivity.window
                    WindowInsetsControllerCompat(window, searchView).hide(WindowInsetsCompat.Type.ime())
                }
            } else {
                searchView.setQuery(this@FindAppsFrg.initialQuery, true)
                if (!searchView.isAttachedToWindow()) {
                    searchView.addOnAttachStateChangeListener(object :
                        View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            searchView.removeOnAttachStateChangeListener(this)
                            // The keyboard is shown only if focus was actually granted.
                            if (searchView.requestFocus()) {
                                WindowInsetsControllerCompat(hostActivity.window, searchView).show(WindowInsetsCompat.Type.ime())
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
                } else if (searchView.requestFocus()) {
                    val window: Window = hostActivity.window
                    WindowInsetsControllerCompat(window, searchView).show(WindowInsetsCompat.Type.ime())
                }
            }
            val spinner = m_spGroup
            // Starts empty; the appGroups observer fills it with group names in the same order as
            // the view model's list, so a spinner position maps to the group at that index.
            val groupAdapter = ArrayAdapter<String>(spinner.context, 2131493296, ArrayList())
            groupAdapter.setDropDownViewResource(2131493295)
            spinner.adapter = groupAdapter
            spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val list = this@FindAppsFrg.viewModel.appGroups.value ?: emptyList()
                        // An out-of-range position maps to 0, and a group id of 0 is never saved,
                        // so such a selection leaves the stored group unchanged.
                        val groupId = if (position >= 0 && position < list.size) {
                            list[position].id
                        } else {
                            0L
                        }
                        if (groupId != 0L) {
                            this@FindAppsFrg.lifecycleScope.launch(
                                CoroutineDispatchers.unconfinedDispatcher
                            ) {
                                FindAppsPrefs.instance.setAppGroupId(
                                    groupId
                                )
                            }
                        }
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }
            val viewLifecycleOwner = this@FindAppsFrg.getViewLifecycleOwner()
            this@FindAppsFrg.viewModel.filteredApps.observe(
                viewLifecycleOwner
            ) { apps ->
                val newList = apps ?: emptyList()
                // The old items are copied first because the list is cleared right after. Without
                // the copy the diff would compare against a changing list. The diff is computed
                // before the swap and dispatched after it, so the adapter's counts match the new
                // list.
                val diff = DiffUtil.calculateDiff(AppDiffCallback(ArrayList(adapter.items), newList))
                adapter.items.clear()
                adapter.items.addAll(newList)
                diff.dispatchUpdatesTo(adapter)
            }
            // A second observer of the same data only toggles the empty-state view; null and empty
            // lists both show it.
            this@FindAppsFrg.viewModel.filteredApps.observe(
                viewLifecycleOwner
            ) { apps ->
                m_vEmpty.visibility = if (apps.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            this@FindAppsFrg.viewModel.appGroups.observe(
                viewLifecycleOwner
            ) {
                // Rebuilds the names from the current group list, not the observed value, then
                // restores the saved selection after the spinner has its new items.
                this@FindAppsFrg.lifecycleScope.launch {
                    val groupNames = this@FindAppsFrg.spinnerAdapter
                    groupNames.clear()
                    for (group in this@FindAppsFrg.viewModel.appGroups.value ?: emptyList()) {
                        groupNames.add(group.name)
                    }
                    groupNames.notifyDataSetChanged()
                    this@FindAppsFrg.syncSpinnerSelection()
                }
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(2131493285, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Icon loading stops with the view, because the list's holders go away with it.
        listViewModel.pause()
    }

    override fun onStop() {
        // Cached icons are dropped on every stop; they are loaded again on the next bind.
        listViewModel.icons.evictAll()
        super.onStop()
    }

    override fun onDestroy() {
        if (this::suggestionAdapter.isInitialized) {
            // Passing null detaches the history cursor from the adapter before the fragment goes.
            suggestionAdapter.changeCursor(null)
        }
        super.onDestroy()
    }

    /**
     * Finds the saved group's index in the current group list and calls setSelection only when it
     * differs from the spinner's position. If no group matches, indexOfFirst gives -1 and that is
     * what is passed.
     */
    private suspend fun syncSpinnerSelection() {
        val selectedPosition = m_spGroup.selectedItemPosition
        val vm = this.viewModel
        val groupId = FindAppsPrefs.instance.load().m_lAppGroupId
        val appGroups = vm.appGroups.value ?: emptyList()
        val index = appGroups.indexOfFirst { it.id == groupId }
        if (index != selectedPosition) {
            m_spGroup.setSelection(index)
        }
    }

    /**
     * Spreads the spare width of each grid cell as equal side margins and adds a fixed top gap.
     * Example: 1080 px available over 4 spans with spacing 160 gives 110 px of slack, so the left
     * margin is 55 and the right margin is 55.
     */
    class GridSpacingDecoration(
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        private val topInset = ScreenUtils.dpToPx(24)

        override fun getItemOffsets(
            rect: Rect,
            view: View,
            recyclerView: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                // Horizontal padding is excluded so the slack is measured on the width the cells
                // really get.
                val availableWidth = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
                if (availableWidth > 0) {
                    val columnWidth = availableWidth / layoutManager.spanCount - spacing
                    if (columnWidth > 0) {
                        rect.left = columnWidth / 2
                        // The right side takes the remainder, so an odd slack such as 111 splits
                        // as 55 and 56 with no pixel lost.
                        rect.right = columnWidth - rect.left
                    }
                    // The top gap is set even when there is no slack to spread, but only once the
                    // list has a positive width.
                    rect.top = topInset
                    rect.bottom = 0
                }
            }
        }
    }

    /**
     * Serves the shared items list to the grid. One adapter instance is the click and long-click
     * listener for every cell, and it finds the clicked app from the cell's position.
     */
    inner class AppListAdapter(context: Context) : RecyclerView.Adapter<AppViewHolder>(),
        View.OnClickListener, View.OnLongClickListener  {
        private val inflater = LayoutInflater.from(context)
        private val packageManager = context.applicationContext.packageManager
        val items = ArrayList<AppInfo>()

        init {
            // Stable ids come from getItemId, so each id must stay the same for a package across
            // list updates.
            setHasStableIds(true)
        }

        /**
         * A tap launches the app's package, but only when checkDashboardReady allows it.
         */
        override fun onClick(view: View) {
            if (checkDashboardReady()) {
                val appInfo: AppInfo? = getItemForView(view)
                if (appInfo != null) {
                    AppActions.launchPackage(
                        requireActivity(),
                        appInfo.packageName,
                        null
                    )
                }
            }
        }

        /**
         * Returns false when the check fails, so the long press is not consumed; otherwise it
         * opens the app options window anchored at the pressed cell.
         */
        override fun onLongClick(view: View): Boolean {
            if (!checkDashboardReady()) {
                return false
            }
            val appInfo: AppInfo? = getItemForView(view)
            if (appInfo != null) {
                AppOptsWnd.Launcher.launch(requireActivity(), appInfo.packageName, view)
            }
            return true
        }

        /**
         * Returns false with no host activity, and false after showing the rating prompt when
         * licensed is set but purchased is not; otherwise true.
         */
        fun checkDashboardReady(): Boolean {
            val activity: FragmentActivity? = this@FindAppsFrg.activity
            if (activity != null) {
                if (!LicenseState.purchased.get() && LicenseState.licensed.get()) {
                    DashboardWnd.RatingPrompt.show(activity)
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Walks from the clicked view to its cell's holder. A position outside the list, such as
         * -1 while the layout is changing, yields null, so no action runs.
         */
        fun getItemForView(view: View): AppInfo? {
            return m_rvList.let { recyclerView ->
                val findContainingItemView: View? = recyclerView.findContainingItemView(view)
                val childViewHolder = if (findContainingItemView == null) {
                    null
                } else {
                    recyclerView.getChildViewHolder(findContainingItemView)
                }
                val holder = childViewHolder as? AppViewHolder
                if (holder != null) {
                    holder.getAdapterPosition().let { i ->
                        if (i >= 0 && i < items.size) {
                            getItem(i)
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }
        }

        /**
         * A position past the list leaves the holder as it was bound before.
         */
        override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
            val appInfo: AppInfo? = getItem(position)
            if (appInfo != null) {
                listViewModel.loadIcon(appInfo.packageName, holder.icon, packageManager)
                holder.title.text = appInfo.displayName
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AppViewHolder {
            inflater.inflate(2131493286, viewGroup, false).let { view ->
                return AppViewHolder(view).also {
                    view.setOnClickListener(this)
                    view.setOnLongClickListener(this)
                }
            }
        }

        /**
         * Out-of-range positions give null instead of throwing, which every caller relies on.
         */
        fun getItem(position: Int): AppInfo? {
            return if (position >= 0 && position < items.size) {
                items.get(position)
            } else {
                null
            }
        }

        /**
         * The id is a hash of the package name, computed once and kept in the item's lastSize
         * field. Out-of-range positions get id 0.
         */
        override fun getItemId(position: Int): Long {
            val appInfo: AppInfo? = getItem(position)
            if (appInfo != null) {
                val cached = appInfo.lastSize
                if (cached == null) {
                    // derived once from the package name and cached on the item
                    synchronized(appInfo) {
                        val id = StringHashCache.computeHash(appInfo.packageName)
                        appInfo.lastSize = id
                        return id
                    }
                }
                return cached
            }
            return 0L
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Built with a null context and one span; the span count is worked out from the measured width
     * on layout, so the grid fits as many fixed-width columns as it can.
     */
    class SpanGridLayoutManager(columnWidth: Int) : GridLayoutManager(null as Context?, 1) {
        var spanWidth = 0
        var dirty = true

        init {
            // falls back to 64 when no positive column width is given
            val width = if (columnWidth > 0) columnWidth else 64
            // spanWidth starts at 0, so any positive width is stored here and marks the layout for
            // a span recount.
            if (width > 0 && width != spanWidth) {
                spanWidth = width
                dirty = true
            }
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            val layoutWidth = width
            val layoutHeight = height
            if (dirty && spanWidth > 0 && layoutWidth > 0 && layoutHeight > 0) {
                // Example: 1080 px wide with 40 px of padding on each side and a span width of 200
                // gives 1000 / 200 = 5 columns; widths under one span still get 1. After the first
                // layout with a non-zero size, dirty stays false, because nothing in this class
                // sets it back.
                spanCount = Math.max(1, (layoutWidth - paddingLeft - paddingRight) / spanWidth)
                dirty = false
            }
            super.onLayoutChildren(recycler, state)
        }
    }

    /**
     * Compares the list snapshot with the new list for DiffUtil. Items are the same app when the
     * package names match, and the same content when the display names match, so only a label
     * change rebinds a cell that stayed in place.
     */
    class AppDiffCallback(
        private val oldList: List<AppInfo>,
        private val newList: List<AppInfo>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].packageName == newList[newItemPosition].packageName
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].displayName == newList[newItemPosition].displayName
        }
    }

    /**
     * Looks up the icon and label views once per cell, so binding only sets their contents.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = ViewUtils.findViewSafe<View>(view, 2131297276) as ImageView
        val title: TextView = ViewUtils.findViewSafe<View>(view, 2131297794) as TextView
    }
}
