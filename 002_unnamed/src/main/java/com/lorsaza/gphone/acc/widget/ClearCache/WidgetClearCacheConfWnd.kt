/*
 * Configures a clear-cache home-screen widget. It reads the widget id from the launching intent,
 * finishes at once if the id is invalid, and loads that widget's settings. It then fills the
 * spinner from the view model's group list and pre-fills the title and checkbox. onPause writes
 * the spinner choice, title and checkbox back into the settings object and launches a background
 * save. The nested view model loads the groups from MyAppsDb's group DAO once it is ready.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConfig
import unnamed.AppGroupItem
import unnamed.AppState
import unnamed.ChangeObserver
import unnamed.CoroutineDispatchers
import unnamed.DatabaseBlock
import unnamed.ExtraSpaceBase
import unnamed.ExtraSpaceGroup
import unnamed.ExtraSpaceItem
import unnamed.HostActivity
import unnamed.ItemSelectedListener
import unnamed.ItemsCallback
import unnamed.ItemsHolder
import unnamed.LicenseChecker
import unnamed.SaveConfigBlock
import unnamed.ScreenTracker
import unnamed.SingleRunTask
import unnamed.WidgetSettings

class WidgetClearCacheConfWnd : HostActivity() {
    /**
     * This is seeded from the saved widget config in onCreate.
     */
    var selectedGroupId = 0L
    val viewModel by viewModels<ClearCacheConfViewModel>()
    /**
     * This resolves to INVALID_APPWIDGET_ID when the intent, its extras or the extra is missing,
     * so callers need only one comparison.
     */
    val appWidgetIdHolder = lazy { intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID
        , AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID }
    /**
     * The settings are keyed by the resolved widget id, so they are loaded only after onCreate has
     * checked that id.
     */
    val configHolder = lazy { WidgetSettings.load(this, getAppWidgetId()) }
    /**
     * These unsynchronized lazy view lookups are valid only after setContentView, and they must be
     * touched on the main thread.
     */
    val spinnerHolder = lazy(LazyThreadSafetyMode.NONE) { findViewById<Spinner>(R.id.spinner) }
    val appConfigHolder = lazy { AppConfig.load(this) }
    val searchEdit = lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.search_edit) }
    val checkBox by lazy(LazyThreadSafetyMode.NONE) { findViewById<CheckBox>(R.id.checkBox) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_widget_clear_cache_conf)
        // Finishing before setResult leaves the default canceled result for the widget host.
        if (getAppWidgetId() == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        if (ShowTransparentNavigationBar(requireView(R.id.tbHolder), null)) {
            val appBar = requireView(R.id.appBar)
            val appBarItem = ExtraSpaceItem(appBar, 3, false)
            val navBar = requireView(R.id.navBar)
            val extraItems = arrayOf<ExtraSpaceBase>(ExtraSpaceItem(navBar, 3, true))
            //  only one extra space group is added
            if (m_oAddExtraSpaces.none { it is ExtraSpaceGroup }) {
                m_oAddExtraSpaces.add(ExtraSpaceGroup(appBarItem, *extraItems))
            }
        }
        SetSupportActionBar(R.id.tb)
        if (AppState.state.licensed.get()) {
            LicenseChecker.verifyAndShowAd(this, null)
        }
        getSpinner().adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                ArrayList<String>()).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        selectedGroupId = configHolder.value.groupId
        getSpinner().onItemSelectedListener = ItemSelectedListener(this, 7.toByte())
        viewModel.items.observe(this, ChangeObserver(ItemsCallback(this, 8.toByte()), 7.toByte()))
        searchEdit.value.setText(configHolder.value.title)
        checkBox.isChecked = configHolder.value.launchOnClick
        ScreenTracker.logScreen(this, "/WidgetClearCacheConf")
        // RESULT_OK with the widget id is set at the end of onCreate, so the widget is kept even
        // when the user leaves with Back.
        val retIntent = Intent()
        retIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId())
        setResult(RESULT_OK, retIntent)
    }

    override fun onPause() {
        //  save configuration
        if (getAppWidgetId() != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // With no selection (-1), the first entry is used. For example, with 3 groups and no
            // selection, items[0].groupId is saved; with no groups or an unloaded list, the bounds
            // check leaves group at 0.
            var itemPos = getSpinner().selectedItemPosition
            if (itemPos == -1) {
                itemPos = 0
            }
            // currentValue is null until the first load publishes, and it is treated as an empty
            // list.
            val items = viewModel.items.currentValue ?: emptyList()
            var group = selectedGroupId
            if (itemPos >= 0 && itemPos < items.size) {
                group = items[itemPos].groupId
            }
            val config = configHolder.value
            val name = searchEdit.value.text.toString()
            val launchOnClick = checkBox.isChecked
            // The cached settings object is changed in place before the background save is
            // launched.
            config.groupId = group
            config.title = name
            config.launchOnClick = launchOnClick
            val appContext = applicationContext
            lifecycleScope.launch(CoroutineDispatchers.backgroundDispatcher,
                    block = SaveConfigBlock(this, appContext, null, 1.toByte()))
        }
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The count makes the ad show only on the first resume of this activity, not on every
        // return to the screen.
        if (GetResumeFragmentsCalledCount() == 1) {
            showAd("/Ad/WidgetClearCacheConf")
        }
    }

    /**
     * Both init and reload wait for awaitReady, then skip loading if the scope was cancelled in
     * the meantime.
     */
    class ClearCacheConfViewModel : SingleRunTask("_group") {
        val items = ItemsHolder<AppGroupItem>()

        init {
            viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                awaitReady()
                if (isActive) {
                    loadCacheItems()
                }
            }
        }

        override fun reload() {
            viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                awaitReady()
                if (isActive) {
                    loadCacheItems()
                }
            }
        }

        /**
         * This returns false without touching the database when shouldLoad() declines. Otherwise
         * it publishes the group list through items.update, calls onLoaded and returns true. If
         * the database work throws, onLoaded is skipped.
         */
        suspend fun loadCacheItems(): Boolean {
            if (!shouldLoad()) return false
            val loaded = withContext(CoroutineDispatchers.ioDispatcher) {
                val db = withContext(CoroutineDispatchers.ioDispatcher,
                        DatabaseBlock(2, null, 3.toByte())) as MyAppsDb
                items.update(AppGroupItem.listFrom(db.groupDao()))
                true
            }
            onLoaded()
            return loaded
        }
    }

    fun getAppWidgetId(): Int {
        return appWidgetIdHolder.value
    }

    fun getSpinner(): Spinner {
        val spinner = spinnerHolder.value
        val marker = 1459159040 - 2633
        return spinner
    }

    companion object {
        const val START_VALUE = 0
    }

}
