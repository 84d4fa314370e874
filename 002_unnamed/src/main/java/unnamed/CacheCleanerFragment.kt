/*
 * Shows the cache-cleaning screen. It inflates three tappable item rows and routes taps on the
 * rows, the clear button and the two ignored-app texts into one click handler, which opens other
 * windows. It also opens windows from two menu items. View state follows four observed values
 * registered in onViewCreated, plus coroutines launched from onResume and startCountRefresh.
 * updateIgnoredCount shows or hides the ignored-app views from a count computed off the main
 * thread. Views are looked up through property delegates keyed by viewProperties, and the item
 * rows share parallel lists filled in row order in onCreateView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.lorsaza.gphone.acc.group.ui.EditAppsOfGroupsWnd
import com.lorsaza.gphone.acc.wnd.AppOptsWnd
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd
import java.util.ArrayList

class CacheCleanerFragment : ImageButtonFragment(2131623949),
    View.OnClickListener {
    /**
     * One handler serves the ignored-app texts, the clear button and the three item rows; rows are
     * told apart only by falling through to the final branch, which reads the tag that
     * onCreateView set.
     */
    override fun onClick(v: View) {
        val id = v.id
        val owner = requireHostActivity()
        if (id == ignoredTitleViewView.id || id == ignoredDescView2.id) {
            IgnoredClearCacheAppsWnd.start(owner, -1)
        } else if (id == clearCacheButtonView.id) {
            // Collects every key of cacheSettingsViewModel.ignoredApps into apps by walking the
            // map's metadata words; with fewer than two words lastIndex is negative and apps stays
            // empty.
            val apps = ArrayList<String>()
            val ignored = cacheSettingsViewModel.ignoredApps
            val keys = ignored.keys
            val metadata = ignored.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Each metadata word holds 8 one-byte slots; a byte below 0x80 marks a used slot.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Slots to read in this word: for i below lastIndex, i - lastIndex is
                        // negative, its inverse is non-negative and the shift gives 0, so count is
                        // 8; at i == lastIndex the inverse of 0 is -1, the shift gives 1 and count
                        // is 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((slot and 0xffL) < 128L) {
                                // Key index is word index times 8 plus slot, e.g. word 2, slot 3
                                // reads keys[19].
                                apps.add(keys[(i shl 3) + j] as String)
                            }
                            // Brings the next slot's byte into the low 8 bits tested above.
                            slot = slot shr 8
                        }
                        // Only the last word yields a count other than 8, so this ends the scan
                        // right after it.
                        if (count != 8) {
                            break
                        }
                    }
                    // Also ends the scan when the last word was skipped by the test above.
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // The clear window gets the collected ignored keys together with the session's current
            // selection.
            val selection = AppSession.getInstance().currentSelection
            ClearAppsCacheWnd.startWithCollection(owner, null, selection, apps, false,
                getString(2131886675), -1)
        } else {
            // Item rows carry tags 0 to 2 from onCreateView; a view with no tag does nothing here.
            val index = v.tag as Int?
            if (index != null) {
                // A row acts only when m_appNames holds an entry for its tag: with two entries, a
                // tap on the row tagged 2 is ignored.
                if (index < m_appNames.size) {
                    val pkg = m_appNames[index] as String
                    val ed = AppOptsWnd.EXTRA_PKG_KEY
                    // The row's title view comes from the list filled in the same order as the
                    // tags and is passed along with the package name.
                    val tv = m_itemTitleViews.get(index) as View
                    AppOptionsLauncher.open(requireHostActivity(), pkg, tv)
                }
            }
        }
    }

    /**
     * Starts the spinner with an empty adapter and registers click handling for the button and
     * both ignored texts. Each of the four observed values gets a FragmentCallback with its own
     * selector, 0 to 3, and all observers share the one scope taken here.
     */
    public override fun onViewCreated(view: View?, defAnim: Bundle?) {
        super.onViewCreated(view, defAnim)
        val owner = requireContext()
        val spinner = this.groupSpinnerView
        val adapter = ArrayAdapter<String>(owner,
            2131493293, ArrayList())
        adapter.setDropDownViewResource(2131493292)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = GroupSelectedListener(this)
        this.clearCacheButtonView.setOnClickListener(this)
        this.ignoredTitleViewView.setOnClickListener(this)
        this.ignoredDescView2.setOnClickListener(this)
        val scope = lifecycleScope()
        val tracker = m_focus.getValue() as ForegroundStateTracker
        val ddj = tracker.visibleState
        ddj.observe(scope, ObserverAdapter(FragmentCallback(this, 0.toByte()), 7.toByte()))
        val ddj2 = (m_cache.getValue() as CacheCleaner).loadingState
        ddj2.observe(scope, ObserverAdapter(FragmentCallback(this, 1.toByte()), 7.toByte()))
        val ddj3 = this.startupWorker.state
        ddj3.observe(scope, ObserverAdapter(FragmentCallback(this, 2.toByte()), 7.toByte()))
        val ddj4 = this.cacheSettingsViewModel.isEnabledState
        ddj4.observe(scope, ObserverAdapter(FragmentCallback(this, 3.toByte()), 7.toByte()))
    }

    /**
     * Refreshes this menu item's title, doing nothing when the menu does not hold that item.
     */
    public override fun onKeyChanged(menuHost: MenuHolder) {
        val manageGroups =
            (menuHost.menu as OptionsMenu).findItem(2131297441)
        if (manageGroups != null) {
            val s = EditAppsOfGroupsWnd.TAG
            manageGroups.title = MenuTitles.groupsTitle(requireContext())
        }
    }

    /**
     * Each of the three row layouts gets its position as tag and this fragment as click listener.
     * m_itemViews, m_itemTitleViews, m_itemDividerViews and m_itemCheckViews get one entry per row
     * in that same order, so a tag doubles as an index into all four.
     */
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131493253,
            container, false)
        val tags = intArrayOf(2131296381, 2131296382, 2131296383)
        m_itemViews.clear()
        m_itemTitleViews.clear()
        m_itemDividerViews.clear()
        m_itemCheckViews.clear()
        for (i in 0..2) {
            val layout = MiscUtils.requireViewById(view, tags[i]) as ViewGroup
            layout.tag = i
            layout.setOnClickListener(this)
            m_itemViews.add(layout)
            val title = MiscUtils.requireViewById(layout, 2131297296.toInt())
            m_itemTitleViews.add(title)
            val divider = MiscUtils.requireViewById(layout, 2131297811.toInt())
            m_itemDividerViews.add(divider)
            val check = MiscUtils.requireViewById(layout, 2131296641.toInt())
            m_itemCheckViews.add(check)
        }
        return view
    }

    /**
     * Returns false without acting when the fragment has no context, so requireHostActivity is
     * reached only with a context. Two item ids open windows and return true; any other id returns
     * false.
     */
    public override fun onOptionSelected(itemId: Int): Boolean {
        val ctx = this.getContext()
        return if (ctx == null) {
            false
        } else {
            val owner = requireHostActivity()
            if (itemId == 2131297441.toInt()) {
                val cls = EditAppsOfGroupsWnd.TAG
                owner.startActivity(Intent(owner, EditAppsOfGroupsWnd::class.java))
                true
            } else {
                if (itemId == 2131297437.toInt()) {
                    IgnoredClearCacheAppsWnd.start(owner, -1)
                    true
                } else {
                    false
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        val startup = m_cache.getValue() as CacheCleaner
        val r = startup.aura
        // When the cleaner reports cached data, loading is posted as true and the aura runnable is
        // scheduled 200 ms later. Removing it before posting keeps at most one pending copy when
        // resumes come quickly.
        if (startup.hasCache.get()) {
            startup.loadingState.post(true)
            val handler = MainThread.handler
            handler.removeCallbacks(r)
            handler.postDelayed(r, 200L)
        }
        // Runs on every resume, whether or not the cache flag was set.
        LifecycleLaunchers.launch(this, FragmentCoroutine(this, null, 1.toByte()))
    }

    /**
     * Launches the selector-0 FragmentCoroutine on the fragment's scope with the ui dispatcher.
     */
    fun startCountRefresh() {
        Coroutines.launch(LifecycleScopes.of(this), AppDispatchers.ui, 0,
            FragmentCoroutine(this, null, 0.toByte()), 2)
    }

    /**
     * Counts on the background dispatcher, then sets the views on the caller's context. The view
     * at viewProperties index 5 and both ignored texts always share one visibility.
     */
    suspend fun updateIgnoredCount(): VoidResult? {
        val ctx = this.requireContext()
        val count = (Coroutines.withContext(AppDispatchers.background,
            IgnoredCountTask(ctx, null, 3.toByte())) as Number).toInt()
        val visible = if (count > 0) View.VISIBLE else View.GONE
        (this.m_ignoredViews.resolveView(this, viewProperties[5]) as View).visibility = visible
        this.ignoredTitleViewView.visibility = visible
        this.ignoredDescView2.visibility = visible
        // With a count of 12 the title becomes the string resource followed by " (12)", the number
        // formatted for the context; at 0 the views are hidden and the old text is left in place.
        if (count > 0) {
            this.ignoredTitleViewView.text = String.format(
                Locales.current(),
                "%s (%s)",
                *
                arrayOf<Any?>(getString(2131886469),
                    NumberFormats.format(ctx,
                        count))
            )
        }
        return VoidResult.INSTANCE
    }

    /**
     * m_focus, m_cache and m_cacheViewModel each pair a class with three OwnerProvider selectors;
     * getValue on them is cast to ForegroundStateTracker, CacheCleaner and StartupWorker where
     * they are used.
     */
    val m_focus: AdapterContext =
        AdapterContext(Reflection.getOrCreateKotlinClass(ForegroundStateTracker::class.java),
            OwnerProvider(this, 0.toByte()), OwnerProvider(this, 2.toByte()), OwnerProvider(this, 1.toByte()))
    val m_cache: AdapterContext =
        AdapterContext(Reflection.getOrCreateKotlinClass(CacheCleaner::class.java),
            OwnerProvider(this, 3.toByte()), OwnerProvider(this, 5.toByte()), OwnerProvider(this, 4.toByte()))
    val m_cacheViewModel: AdapterContext =
        AdapterContext(Reflection.getOrCreateKotlinClass(StartupWorker::class.java),
            OwnerProvider(this, 6.toByte()), OwnerProvider(this, 8.toByte()), OwnerProvider(this, 7.toByte()))
    /**
     * One ownerLazy feeds both owner providers and the factory provider, so all three read the
     * same lazy owner.
     */
    val m_dashboard: AdapterContext = run {
        val ownerLazy = Lazies.create(3,
            OwnerProviderWrapper(OwnerProvider(this, 9.toByte()), 5.toByte()))
        AdapterContext(
            Reflection.getOrCreateKotlinClass(CacheSettingsViewModel::class.java),
            LazyOwnerProvider(ownerLazy, 4.toByte()),
            LazyFactoryProvider(this, ownerLazy, 2.toByte()),
            LazyOwnerProvider(ownerLazy, 5.toByte())
        )
    }
    val m_selection: SelectionHolder = SelectionHolder(0.toByte())
    /**
     * Indexed by row tag in onClick; a row acts only when its tag is below this list's size.
     */
    val m_appNames: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Each TaggedDelegate is read through resolveView with the viewProperties entry that names its
     * property.
     */
    val m_tvSubTitle: TaggedDelegate = CommonUtils.bindView(this, 2131296475)
    val m_vProgress: TaggedDelegate = CommonUtils.bindView(this, 2131297609)

    val m_vGroupDivider: TaggedDelegate = CommonUtils.bindView(this, 2131297263)
    val m_spGroup: TaggedDelegate = CommonUtils.bindView(this, 2131297264)
    val m_deferredValue: SynchronizedLazy = SynchronizedLazy(FragmentInitializer(this, 10.toByte()))
    val m_btnClearCache: TaggedDelegate = CommonUtils.bindView(this, 2131296588)
    val m_ignoredViews: TaggedDelegate = CommonUtils.bindView(this, 2131297310)

    val m_tvIgnoredAppsTitle: TaggedDelegate = CommonUtils.bindView(this, 2131297311)

    val m_tvIgnoredAppsDesc: TaggedDelegate = CommonUtils.bindView(this, 2131297309)

    val m_itemViews: ArrayList<Any?> = ArrayList<Any?>()

    val m_itemTitleViews: ArrayList<Any?> = ArrayList<Any?>()
    val m_itemDividerViews: ArrayList<Any?> = ArrayList<Any?>()
    val m_itemCheckViews: ArrayList<Any?> = ArrayList<Any?>()

    /**
     * Each getter passes the viewProperties index that names its own property: 3 for the spinner,
     * 4 for the button, 6 and 7 for the ignored texts.
     */
    val groupSpinnerView: Spinner
        get() = this.m_spGroup.resolveView(this, viewProperties[3]) as Spinner

    val clearCacheButtonView: Button
        get() = this.m_btnClearCache.resolveView(this, viewProperties[4]) as Button

    val ignoredTitleViewView: TextView
        get() = this.m_tvIgnoredAppsTitle.resolveView(this, viewProperties[6]) as TextView

    val ignoredDescView2: TextView
        get() = this.m_tvIgnoredAppsDesc.resolveView(this, viewProperties[7]) as TextView

    /**
     * Resolved through its AdapterContext on every read and cast to the expected type.
     */
    val startupWorker: StartupWorker
        get() = this.m_cacheViewModel.getValue() as StartupWorker

    val cacheSettingsViewModel: CacheSettingsViewModel
        get() = this.m_dashboard.getValue() as CacheSettingsViewModel

    /**
     * Holds the ignored-app map and a long kept in the "dashboard" preferences under "lcgi".
     * isEnabledState is read once at construction, with -1L passed alongside the key, and the
     * fragment observes it with selector 3.
     */
    class CacheSettingsViewModel : RegistryBase() {
        val preferencesLazy: SynchronizedLazy = SynchronizedLazy(CodecOptions(23.toByte()))
        val isEnabledState: ObservableValue<Long> =
            ObservableValue(java.lang.Long.valueOf(Prefs.open(preferencesLazy.getValue() as LogContext,
                "dashboard").getLong(-1L, "lcgi")))
        /**
         * Keys are read as String by onClick and sent with the clear request.
         */
        val ignoredApps: ObjectLongMap<String> = ObjectLongMap(null)

        /**
         * Stores ts under the same key read at construction, then pushes it to isEnabledState so
         * observers get it without rereading preferences.
         */
        fun saveTimestamp(ts: Long) {
            val prefs = Prefs.open(preferencesLazy.getValue() as LogContext, "dashboard")
            val editor = PreferenceEditor(prefs)
            editor.putLong(ts, "lcgi")
            editor.apply()
            isEnabledState.update(ts)
        }

    }

    companion object {
        /**
         * Order is fixed: the getters and updateIgnoredCount address entries 3 to 7 by position,
         * so inserting or reordering entries would hand them a different property.
         */
        @JvmField
        val viewProperties = arrayOf<PropertyHandle>(PropertyRef(CacheCleanerFragment::class.java,
            "m_tvSubTitle",
            "getM_tvSubTitle()Landroid/widget/TextView;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_vProgress",
                "getM_vProgress()Landroid/widget/ProgressBar;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_vGroupDivider",
                "getM_vGroupDivider()Landroid/view/View;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_spGroup",
                "getM_spGroup()Landroid/widget/Spinner;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_btnClearCache",
                "getM_btnClearCache()Landroid/widget/Button;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_vIgnoredAppsDivider",
                "getM_vIgnoredAppsDivider()Landroid/view/View;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_tvIgnoredAppsTitle",
                "getM_tvIgnoredAppsTitle()Landroid/widget/TextView;"),
            PropertyRef(CacheCleanerFragment::class.java,
                "m_tvIgnoredAppsDesc",
                "getM_tvIgnoredAppsDesc()Landroid/widget/TextView;"))

        @JvmField
        val emptyMarker = WidgetCacheUpdater(8.toByte())

        @JvmField
        val CLASS_NAME: String = CacheCleanerFragment::class.java.name
    }
}
