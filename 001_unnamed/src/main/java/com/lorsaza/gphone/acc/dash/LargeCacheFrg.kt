/*
 * Shows the total cache size of the apps in a chosen group, the three apps with the largest cache,
 * a clear-cache button and an entry for ignored apps. Picking a group in the spinner saves its id
 * in the "dashboard" store and posts it to cacheViewModel.groupId. Changes to that id, to either
 * loading flag or to the group list all lead to _UpdateLargeCachePkgNamesAndViews. That method
 * runs under refreshLock and rebuilds selectedSizes and topAppNames before updating the views. The
 * click handlers then read selectedSizes and topAppNames, and the four row-view lists must already
 * be filled by onCreateView before any row tap.
 */
package com.lorsaza.gphone.acc.dash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.collection.MutableObjectLongMap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.main.CoreApp
import com.lorsaza.gphone.acc.wnd.AppOptsWnd
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KProperty
import unnamed.CacheGroup
import unnamed.CacheRegistry
import unnamed.CacheSizeSum
import unnamed.CalcPkgSizeViewModel
import unnamed.CoroutineDispatchers
import unnamed.DefaultFlagHolder
import unnamed.FragmentIndexAction
import unnamed.GroupsViewModel
import unnamed.IgnoredAppsStore
import unnamed.LazyFragmentView
import unnamed.LocaleHelper
import unnamed.AppUtils4
import unnamed.RefreshViewModel
import unnamed.DashboardViewModel
import unnamed.ToolbarMenuFragment
import unnamed.ViewUtils
import unnamed.launchWhen

/**
 * One fragment serves as the click listener for the three app rows, the clear-cache button and
 * both ignored-apps views; onClick tells them apart by id and tag.
 */
class LargeCacheFrg : ToolbarMenuFragment(2131623950), View.OnClickListener {
    val sizesViewModel: CalcPkgSizeViewModel by activityViewModels()
    val dashboardViewModel: DashboardViewModel by activityViewModels()
    val groupsViewModel: GroupsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, while the three view models above are shared with every fragment of
     * the activity.
     */
    val cacheViewModel: LargeCacheViewModel by viewModels()

    /**
     * Makes overlapping refreshes run one after another, so one refresh never clears selectedSizes
     * or topAppNames while another is filling them.
     */
    val refreshLock = Mutex()

    /**
     * At most three package names, largest cache first; entry i belongs to the row whose tag is i.
     */
    val topAppNames = ArrayList<String>()

    /**
     * Resolved lazily from the fragment's view through bindView.
     */
    val m_tvSubTitle: TextView by bindView(2131296461)
    val m_vProgress: ProgressBar by bindView(2131297589)
    val m_vGroupDivider: View by bindView(2131297247)
    val m_spGroup: Spinner by bindView(2131297248)

    val m_btnClearCache: Button by bindView(2131296574)
    val m_vIgnoredAppsDivider: View by bindView(2131297290)
    val m_tvIgnoredAppsTitle: TextView by bindView(2131297291)
    val m_tvIgnoredAppsDesc: TextView by bindView(2131297289)

    /**
     * These four lists are parallel and hold one entry per row index 0 to 2; onCreateView fills
     * them.
     */
    val indexViews = ArrayList<View>()
    val appOptionViews = ArrayList<View>()
    val dividerViews = ArrayList<View>()
    val itemViews = ArrayList<View>()

    // Shows or hides the ignored-apps entry depending on how many apps are ignored
    suspend fun updateIgnoredAppsViews() {
        val context = requireContext()
        // The count runs on the IO dispatcher, then the code returns to the caller's context to
        // change the views.
        val count = withContext(CoroutineDispatchers.ioDispatcher) { IgnoredAppsStore.countInstalledIgnored(context) }
        if (count > 0) {
            m_vIgnoredAppsDivider.visibility = View.VISIBLE
            m_tvIgnoredAppsTitle.visibility = View.VISIBLE
            m_tvIgnoredAppsDesc.visibility = View.VISIBLE
            // The title becomes the label followed by the count in parentheses, such as "label (3
            // apps)".
            m_tvIgnoredAppsTitle.text = String.format(
                LocaleHelper.getAppLocale(), "%s (%s)",
                getString(2131886454), formatAppCount(count)
            )
        } else {
            m_vIgnoredAppsDivider.visibility = View.GONE
            m_tvIgnoredAppsTitle.visibility = View.GONE
            m_tvIgnoredAppsDesc.visibility = View.GONE
        }
    }

    /**
     * Checks run in this order: the ignored-apps views, then the clear button, then the rows by
     * their Int tag.
     */
    override fun onClick(view: View) {
        val id = view.id
        val activity = requireActivity()
        if (id == m_tvIgnoredAppsTitle.id || id == m_tvIgnoredAppsDesc.id) {
            IgnoredClearCacheAppsWnd.start(activity, -1)
            return
        }
        if (id == m_btnClearCache.id) {
            // Holds the package names in selectedSizes, so the clear runs only on the selected
            // group's apps as of the last completed refresh.
            val list = ArrayList<String>()
            cacheViewModel.selectedSizes.forEachKey { list.add(it) }
            // The application-wide scope is passed on rather than this fragment's scope.
            val appScope = CoreApp.instance.appScope
            ClearAppsCacheWnd.launch(
                activity, null,
                appScope, list,
                false, getString(2131886635), -1
            )
            return
        }
        // Only row views carry an Int tag. A row past the end of topAppNames is ignored: with two
        // top apps, a tap on row 2 does nothing.
        val index = view.tag as Int?
        if (index != null && index < topAppNames.size) {
            AppOptsWnd.launch(
                requireActivity(),
                topAppNames[index],
                appOptionViews[index]
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        val spinner = m_spGroup
        // The adapter starts empty; updateGroups fills it when the group list arrives.
        val adapter = ArrayAdapter(ctx, 2131493296, ArrayList<String>())
        adapter.setDropDownViewResource(2131493295)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, rowId: Long) {
                val groups = groupsViewModel.groupsLiveData.value
                var group: CacheGroup? = null
                // The bounds check covers a spinner whose positions no longer match the current
                // group list.
                if (groups != null && position >= 0 && position < groups.size) {
                    group = groups[position]
                }
                if (group != null) {
                    val model = cacheViewModel
                    val groupId = group.id
                    val store = CacheRegistry.Holder.INSTANCE.getStore("dashboard")
                    val editor = store.Editor()
                    // Saves the group id under "lcgi", which LargeCacheViewModel reads back when
                    // it is next created.
                    editor.putLong(groupId, "lcgi")
                    editor.apply(true)
                    // Posting the id fires the groupId observer below, and that observer triggers
                    // a refresh.
                    model.groupId.postValue(groupId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        m_btnClearCache.setOnClickListener(this)
        m_tvIgnoredAppsTitle.setOnClickListener(this)
        m_tvIgnoredAppsDesc.setOnClickListener(this)

        val owner = viewLifecycleOwner
        // Each observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // change to either loading flag or to the group id causes a full refresh.
        sizesViewModel.sizesLoading.observe(owner, FunctionObserver { _UpdateLargeCachePkgNamesAndViews() })
        dashboardViewModel.loading.observe(owner, FunctionObserver { _UpdateLargeCachePkgNamesAndViews() })
        @Suppress("UNCHECKED_CAST")
        groupsViewModel.groupsLiveData.observe(owner, FunctionObserver { updateGroups(it as List<CacheGroup>?) })
        cacheViewModel.groupId.observe(owner, FunctionObserver { _UpdateLargeCachePkgNamesAndViews() })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(2131493256, container, false)

        // The lists are cleared because a new view can be created for the same fragment instance;
        // without this, old rows would stay in front of the new ones.
        indexViews.clear()
        appOptionViews.clear()
        dividerViews.clear()
        itemViews.clear()
        val indexIds = intArrayOf(2131296373, 2131296374, 2131296375)
        for (i in 0 until 3) {
            val group = ViewUtils.findViewSafe<View>(root, indexIds[i]) as ViewGroup
            // The tag i is what onClick uses to index topAppNames and appOptionViews.
            group.tag = i
            group.setOnClickListener(this)
            indexViews.add(group)

            val option = ViewUtils.findViewSafe<View>(group, 2131297276)
            appOptionViews.add(option)
            val divider = ViewUtils.findViewSafe<View>(group, 2131297794)
            dividerViews.add(divider)
            val item = ViewUtils.findViewSafe<View>(group, 2131296629)
            itemViews.add(item)
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        val model: RefreshViewModel = dashboardViewModel
        val task = model.onChangeListener
        // While the dashboard is still refreshing, the code marks it loading and reschedules its
        // listener 200 ms later. Removing the callback first keeps only one post pending.
        if (model.refreshing.get()) {
            model.loading.value = true
            val handler = DefaultFlagHolder.DEFAULT_INSTANCE.handler
            handler.removeCallbacks(task)
            handler.postDelayed(task, 200L)
        }
        // The ignored-apps count is taken again on each resume, once the fragment is RESUMED.
        launchWhen(Lifecycle.State.RESUMED) {
            updateIgnoredAppsViews()
        }
    }

    override fun onPopupMenuReady(menu: PopupMenu) {
        val item = menu.menu.findItem(2131297423)
        if (item != null) {
            // The item title is set each time the popup menu is prepared.
            item.title = EditAppsOfGroupsWnd.TitleHelper.getTitle(requireContext())
        }
    }

    /**
     * Returns true only for the two handled ids while the fragment is attached, and false
     * otherwise.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean {
        if (context != null) {
            val activity = requireActivity()
            if (itemId == 2131297423) {
                activity.startActivity(Intent(activity, EditAppsOfGroupsWnd::class.java))
                return true
            }
            if (itemId == 2131297419) {
                IgnoredClearCacheAppsWnd.start(activity, -1)
                return true
            }
        }
        return false
    }

    fun _UpdateLargeCachePkgNamesAndViews() {
        // Runs on the main dispatcher in the view lifecycle scope, so a refresh is cancelled when
        // the view goes away.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineDispatchers.mainDispatcher) {
            refreshLock.withLock {
                // Each refresh waits 100 ms while holding the lock, so triggers that arrive
                // together run one by one and each reads the state after its pause.
                delay(100L)
                val strSelectedApps = withContext(CoroutineDispatchers.ioDispatcher) {
                    // groupId is never empty at this point, because LargeCacheViewModel sets it at
                    // construction to the stored id or -1.
                    val groupId = cacheViewModel.groupId.value!!
                    groupsViewModel.getAppsOfGroup(groupId).map { it.packageName }.toSet()
                }
                val sizesLoading = sizesViewModel.sizesLoading.value == true
                // While sizes are still loading, selectedSizes and topAppNames keep their values
                // from the previous run.
                if (!sizesLoading) {
                    // Keep only the cache sizes of the apps in the selected group
                    val selectedSizes = cacheViewModel.selectedSizes
                    selectedSizes.clear()
                    sizesViewModel.pkgSizes.forEach { pkgName, size ->
                        if (strSelectedApps.contains(pkgName)) {
                            selectedSizes[pkgName] = size
                        }
                    }
                    val strSortedPkgNames = withContext(CoroutineDispatchers.ioDispatcher) {
                        val map = cacheViewModel.selectedSizes
                        val pkgNames = ArrayList<String>()
                        map.forEachKey { pkgNames.add(it) }
                        // Sorts largest first: with a=5, b=9 and c=1, the order is b, a, c.
                        pkgNames.sortWith(compareByDescending { map[it] })
                        pkgNames
                    }
                    topAppNames.clear()
                    // Takes up to three names; a group with one sized app yields a single name.
                    for (i in 0 until 3) {
                        if (i >= strSortedPkgNames.size) {
                            break
                        }
                        topAppNames.add(strSortedPkgNames[i])
                    }
                }

                if (sizesLoading) {
                    m_tvSubTitle.text = getString(2131886306)
                    m_btnClearCache.isEnabled = false
                } else {
                    // An empty map becomes null here, which selects the zero-size branch.
                    val selectedSizes = cacheViewModel.selectedSizes.takeIf { it.isNotEmpty() }
                    if (selectedSizes != null) {
                        val totalSize = CacheSizeSum.totalSize(selectedSizes)
                        m_tvSubTitle.text = String.format(
                            LocaleHelper.getAppLocale(), "%s (%s)",
                            AppUtils4.formatByteSize(2, totalSize, false),
                            formatAppCount(selectedSizes.size)
                        )
                        m_vGroupDivider.visibility = View.VISIBLE
                        // The button is enabled only when the group's total is above zero; if
                        // every app in the group reports 0 bytes, the button stays disabled.
                        m_btnClearCache.isEnabled = totalSize > 0L
                    } else {
                        m_tvSubTitle.text = AppUtils4.formatByteSize(2, 0L, false)
                        m_vGroupDivider.visibility = View.GONE
                        m_btnClearCache.isEnabled = false
                    }
                }

                val dashboardLoading = dashboardViewModel.loading.value == true
                // The progress bar stays visible while either sizes or the dashboard are loading.
                m_vProgress.visibility = if (!sizesLoading && !dashboardLoading) View.GONE else View.VISIBLE
            }
        }
    }

    /** Fills the group spinner and selects the group whose sizes are shown. */
    fun updateGroups(groups: List<CacheGroup>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = m_spGroup.adapter as ArrayAdapter<String>
        adapter.clear()
        if (groups != null) {
            adapter.addAll(groups.map { it.name })
            // Finds the position of the stored group id; if that id is not in the list, no
            // selection is made here.
            val index = groups.indexOfFirst { it.id == cacheViewModel.groupId.value }
            if (index >= 0) {
                m_spGroup.setSelection(index)
            }
        }
        // Refreshes even when groups is null, so the views reflect an empty list.
        _UpdateLargeCachePkgNamesAndViews()
    }

    /** "N apps", in the user's language. */
    fun formatAppCount(count: Int): String =
        resources.getQuantityString(com.lorsaza.gphone.acc.R.plurals.ui_app_count, count, count)

    // Wraps a function as an Observer; two wrappers are equal when they wrap the same function
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        // Passes the LiveData value unchanged to the wrapped function.
        override fun onChanged(value: Any?) {
            function(value)
        }

        // Two wrappers are equal when they wrap the same function, and hashCode follows the same
        // rule, so observer lookups match by function.
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }
    }

    /**
     * Lives as long as the fragment's view-model scope and holds the chosen group id and the sizes
     * of that group's apps.
     */
    class LargeCacheViewModel : ViewModel() {
        val appLazy = lazy { CoreApp.instance }
        val groupId = MutableLiveData<Long>(
            // No stored group reads as 0 and starts at -1, no group.
            CacheRegistry.Holder.INSTANCE.getStore("dashboard").getLong("lcgi").takeIf { it != 0L } ?: -1L
        )
        /**
         * Maps each package name to its cache size in bytes for the current group. Each refresh
         * rebuilds it when sizes are not loading, and the clear button reads it.
         */
        val selectedSizes = MutableObjectLongMap<String>()
    }

    companion object {
        /**
         * The fully qualified class name.
         */
        val TAG: String = LargeCacheFrg::class.java.name
    }
}

/** The fragment's view with this id, looked up once per view of the fragment. */
fun <T : View> bindView(id: Int): LazyFragmentView<T> = LazyFragmentView(FragmentIndexAction(id))
