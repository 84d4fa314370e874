/*
 * Configuration screen for one clear-cache home-screen widget. It reads the widget id from the
 * launching intent, loads that widget's saved state and fills a spinner with cache groups that the
 * nested view model loads from the apps database in the background and publishes through LiveData.
 * The observer refills the adapter and reselects the group in selectedEntryId, which the spinner
 * listener and onPause also read and write. The OK result is set during onCreate, and onPause
 * writes the chosen group, title and log flag into the same state object, then saves it and
 * redraws the widget off the main thread.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import unnamed.ScreenAnalytics

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.wnd.LicWnd
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdBaseFragment
import unnamed.Analytics
import unnamed.BaseDbViewModel
import unnamed.CacheGroup
import unnamed.CoroutineDispatchers
import unnamed.GroupLoader
import unnamed.LicenseState
import unnamed.ViewInsetApplier

class WidgetClearCacheConfWnd : AdBaseFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel by viewModels<ConfViewModel>()

    /**
     * The fallback applies only when there is no intent or no extras; if extras exist but lack the
     * key, Bundle.getInt returns its own default.
     */
    val appWidgetId by lazy {
        val widgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        widgetId
    }

    /**
     * Loaded once, on first use after the id check; onPause mutates this same instance before
     * saving it.
     */
    private val config by lazy {
        val context: Context = this
        val config = ClearCacheWidgetState.Storage.loadState(context, appWidgetId)
        config
    }

    /**
     * Must not be touched before setContentView; NONE means it is meant for main-thread use only.
     */
    private val spinner: Spinner by lazy(LazyThreadSafetyMode.NONE) {
        val spinner = requireView(R.id.spinner) as Spinner
        spinner
    }

    /**
     * Valid only after onCreate has assigned the ArrayAdapter, which happens before the observer
     * that first reads this.
     */
    private val spinnerAdapter by lazy {
        @Suppress("UNCHECKED_CAST")
        val adapter = spinner.adapter as ArrayAdapter<CacheGroup>
        adapter
    }

    /**
     * Group id to reselect when groups arrive; seeded from saved state, replaced by user picks,
     * and used by onPause when no groups are loaded.
     */
    private var selectedEntryId: Long = 0

    private val editText: EditText by lazy(LazyThreadSafetyMode.NONE) {
        val editText = requireView(R.id.editText) as EditText
        editText
    }

    private val checkBox: CheckBox by lazy(LazyThreadSafetyMode.NONE) {
        val checkBox = requireView(R.id.checkBox) as CheckBox
        checkBox
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.widget_clear_cache_conf_wnd)

        // Returns before setResult, so the host never receives RESULT_OK for this case.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        if (ShowTransparentNavigationBar(requireView(R.id.main_layout), null)) {
            // The card gets the navigation bar's height as bottom padding, the scroll view as
            // bottom margin.
            m_oAddExtraSpaces.add(ViewInsetApplier(requireView(R.id.card), 3, true))
            m_oAddExtraSpaces.add(ViewInsetApplier(requireView(R.id.scroll_view), 3, false))
        }

        SetSupportActionBar(R.id.toolbar)

        if (LicenseState.licensed.get()) {
            LicWnd.resetAppsDb(this)
        }

        val spinner = spinner
        // Starts empty; only the entries observer fills it.
        val adapter = ArrayAdapter<CacheGroup>(this,
            android.R.layout.simple_spinner_item, ArrayList())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // Seeded before the observer is registered so the first delivered list can reselect the
        // saved group.
        config.let { cfg ->
            selectedEntryId = cfg.groupId
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps the position through the current list; a position outside it yields id 0.
                selectedEntryId = viewModel.entries.value.orEmpty().let { ls ->
                    if (position in ls.indices) {
                        ls[position].id
                    } else {
                        0L
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Example: saved groupId 5 and ids [-1, 3, 5] give pos 2; if 5 is missing, the spinner
        // keeps its default position.
        viewModel.entries.observe(this) { groups ->
            val list = groups.orEmpty()
            spinnerAdapter.clear()
            spinnerAdapter.addAll(list)
            val pos = list.indexOfFirst { it.id == selectedEntryId }
            if (pos >= 0) {
                spinner.setSelection(pos)
            }
        }

        editText.setText(config.title)
        checkBox.isChecked = config.logCleared

        ScreenAnalytics.trackScreen(this, "/WidgetClearCacheConf")

        // Set early so the widget is accepted however the screen is left afterwards.
        val data = Intent()
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, data)
    }

    override fun onPause() {
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Example: with ids [-1, 3] and nothing selected, posEntry becomes 0 and groupId is
            // -1.
            var posEntry = spinner.selectedItemPosition
            // nothing selected yet: fall back to the first group
            if (posEntry == AdapterView.INVALID_POSITION) {
                posEntry = 0
            }
            // With no groups loaded, the widget keeps the group it already had.
            val groupId = viewModel.entries.value.orEmpty().let { ls ->
                if (posEntry in ls.indices) {
                    ls[posEntry].id
                } else {
                    selectedEntryId
                }
            }
            val actualConfig = config
            val title = editText.text.toString()
            val logClr = checkBox.isChecked

            // Mutates the shared state object in place, so the background save below writes these
            // values.
            actualConfig.let { cfg ->
                cfg.groupId = groupId
                cfg.title = title
                cfg.logCleared = logClr
            }

            // Application context keeps the background save and widget update from referencing
            // this screen.
            val context = applicationContext
            lifecycleScope.launch(CoroutineDispatchers.defaultDispatcher) {
                config.saveToPrefs(context)

                val appWidgetManager = AppWidgetManager.getInstance(context)
                WidgetClearCacheProvider.updateWidget(context, appWidgetManager, appWidgetId, false)
            }
        }

        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // Only the first resume requests an ad.
        if (GetResumeFragmentsCalledCount() == 1) {
            requestAd("/Ad/WidgetClearCacheConf")
        }
    }

    /**
     * A load starts at construction and again on each refresh, both through reloadCoroutine on the
     * IO dispatcher.
     */
    class ConfViewModel : BaseDbViewModel("_group") {
        val entries = MutableLiveData<List<CacheGroup>>()

        init {
            viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
                reloadCoroutine(this@ConfViewModel)
            }
        }

        /**
         * Returns false without loading when tryStart refuses; setIdle in finally keeps a thrown
         * exception from leaving the model busy.
         */
        suspend fun tryReload(): Boolean {
            if (!tryStart()) {
                return false
            }
            try {
                // Runs on the main dispatcher because reloadCacheList assigns entries.value, which
                // LiveData requires on the main thread.
                return withContext(CoroutineDispatchers.mainImmediateDispatcher) {
                    reloadCacheList()
                }
            } finally {
                setIdle()
            }
        }

        override fun refresh() {
            viewModelScope.launch(CoroutineDispatchers.ioDispatcher) {
                reloadCoroutine(this@ConfViewModel)
            }
        }

        /**
         * Puts the app groups, with the all-apps entry (id -1), into [entries]; false when the
         * database did not load.
         */
        @Suppress("UNCHECKED_CAST")
        private suspend fun reloadCacheList(): Boolean {
            if (!MyAppsDb.launchInstanceLoad().await()) return false
            val db = MyAppsDb.getInstanceAsync()
            // Groups are built on the IO dispatcher, and the result is assigned back on the main
            // dispatcher.
            entries.value = withContext(CoroutineDispatchers.ioDispatcher,
                GroupLoader(db, null) as suspend CoroutineScope.() -> List<CacheGroup>)
            return true
        }
    }
}
