/*
 * Shows one app's storage details on a screen built from stacked sections: sizes per location,
 * install and update info, action buttons, collected size logs and, where allowed, usage time.
 * onCreateView inflates the sections into a vertical LinearLayout and onViewCreated observes the
 * view model's usage data, while onResume re-reads two settings flags and calls refreshSizes only
 * when one of them changed. refreshSizes fills every section from one AppInfo, then launches
 * updateLogs and, on API 26 and above, updateUsageTime; both load on other coroutine contexts and
 * write views once loading returns. The section views and the two flags are shared state, so
 * refreshSizes must not run before onCreateView has assigned the lateinit views.
 */
package com.lorsaza.gphone.acc.wnd

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd
import com.lorsaza.gphone.acc.pref.PrefsWnd
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AbstractRequest
import unnamed.ActivityHost
import unnamed.AdLoaderHolder
import unnamed.AppInfo
import unnamed.AppLauncher
import unnamed.AppUtils4
import unnamed.CacheActionClickListener
import unnamed.CaseDispatchFunction
import unnamed.ClickHandler2
import unnamed.CoroutineContexts
import unnamed.DeviceCompat
import unnamed.DeviceInfo
import unnamed.FeatureCheck
import unnamed.LambdaObserver
import unnamed.Launcher
import unnamed.LazyInitializer
import unnamed.LogCollector
import unnamed.LongRef
import unnamed.ObserverLambda
import unnamed.PackageHelper2
import unnamed.PackageUtils
import unnamed.ScreenUtils
import unnamed.SettingsHelper
import unnamed.StorageDirs
import unnamed.TimestampUtils
import unnamed.UsageTimeLoader
import unnamed.ViewCompatUtils
import unnamed.WndClickListener
import java.util.ArrayList

class StorageInfoWnd : AbstractRequest() {
    /**
     * Assigned in onCreateView; reading any lateinit section view before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataView: View
    /**
     * Stays null unless FeatureCheck.isAvailable() held when the view was built, and onViewCreated
     * keys the AdLoaderHolder setup on that null check.
     */
    var legacyView: View? = null
    lateinit var storageView: View
    /**
     * Stays null unless the device is API 26+ with root access, and updateUsageTime returns early
     * on null, so usage time is simply not shown there.
     */
    var extraView: View? = null
    /**
     * Both flags cache settings read in onCreate; onResume compares fresh reads against them to
     * decide whether a refresh is needed.
     */
    var showExternal = false
    var showExtendedSizes = false
    lateinit var logsView: View
    lateinit var actionsView: View

    /**
     * Resolved through value, which onViewCreated and onResume read for the usage data.
     */
    val viewModel = AppLauncher(
        AppOptsWnd.AppOptsViewModel::class,
        LazyInitializer(this, 0),
        LazyInitializer(this, 2),
        LazyInitializer(this, 1)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = requireContext()
        val prefsWnd2 = PrefsWnd.componentExtraKey
        showExternal = SettingsHelper.isStorageReady()
        showExtendedSizes = SettingsHelper.isIgnoreTinyCache2()
    }

    /**
     * Section order on screen follows the addView order: storage, data, optional extra, optional
     * legacy, actions, logs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutParams = FrameLayout.LayoutParams(-1, -2)
        }

        // Passing root with attachToRoot false lets the inflater give each section
        // LinearLayout.LayoutParams, which are MarginLayoutParams, so the bottom-margin check for
        // the legacy section succeeds.
        storageView = inflater.inflate(2131492938, root, false).also {
            root.addView(it)
        }
        dataView = inflater.inflate(2131492936, root, false).also {
            root.addView(it)
        }

        if (DeviceCompat.isApiLevel26Plus() && ActivityHost.hasRootAccess(ctx)) {
            extraView = inflater.inflate(2131492939, root, false).also {
                root.addView(it)
            }
        }
        if (FeatureCheck.isAvailable()) {
            legacyView = inflater.inflate(2131492894, root, false).also {
                val params = it.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = ScreenUtils.dpToPx(16)
                }
                root.addView(it)
            }
        }
        actionsView = inflater.inflate(2131492937, root, false).also {
            root.addView(it)
        }

        logsView = inflater.inflate(2131492935, root, false).also {
            root.addView(it)
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Nothing is refreshed until the view model has produced usage data.
        val appInfo = viewModel.value.usage.value ?: return
        val ctx = requireContext()
        val prefsWnd2 = PrefsWnd.componentExtraKey
        val newExternal = SettingsHelper.isStorageReady()
        val newExtended = SettingsHelper.isIgnoreTinyCache2()
        // Refreshing only on a change avoids rebuilding every section on each resume; toggling
        // either setting elsewhere and returning triggers exactly one refreshSizes.
        if (newExternal != showExternal || newExtended != showExtendedSizes) {
            showExternal = newExternal
            showExtendedSizes = newExtended
            refreshSizes(appInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = this.viewModel.value
        val appStats = viewModel.usage
        val hostActivity = requireActivity()
        val looper = CaseDispatchFunction(this, 12)
        val observer = LambdaObserver(looper, 2)
        // Bound to viewLifecycleOwner, so the observer stops receiving updates once this view is
        // destroyed.
        appStats.observe(viewLifecycleOwner, observer)

        if (legacyView != null) {
            val holder = findView(2131297541)
            val callback = ObserverLambda(this, 1)
            AdLoaderHolder(this, holder, callback)
        }
    }

    /**
     * Fills the storage, data and actions sections, then starts the log and usage-time loads;
     * called again by onResume after a settings change, so each call relaunches both loads.
     */
    fun refreshSizes(appInfo: AppInfo) {
        val ctx = requireContext()

        val dataSize0 = appInfo.getDataSize(false, showExtendedSizes)
        val dataSize1 = appInfo.getDataSize(true, showExtendedSizes)
        // The second column is the difference between the true and false variants, so the true
        // variant equals the sum of the other two columns: with 100 and 250 bytes, the middle
        // column shows 150.
        val dataSize2 = dataSize1 - dataSize0
        val cacheSize0 = appInfo.getCacheSize(false)
        val cacheSize1 = appInfo.getCacheSize(true)
        val cacheSize2 = cacheSize1 - cacheSize0
        val externalSize0 = appInfo.getExternalSize(false)
        val externalSize1 = appInfo.getExternalSize(true)
        val externalSize2 = externalSize1 - externalSize0
        storageView.apply {
            val internalStorageLocation = ViewCompatUtils.requireViewById(this, 2131297337) as TextView
            // show the directory two levels above filesDir, or the nearest one that exists
            var instanceDir = ctx.filesDir
            // For a filesDir of /x/y/files the label shows /x; if /x/y had no parent it would show
            // /x/y, and with no parent at all filesDir itself.
            val parentFile = instanceDir.parentFile
            if (parentFile != null) {
                instanceDir = parentFile.parentFile ?: parentFile
            }
            internalStorageLocation.text = instanceDir.absolutePath
            // data size
            (ViewCompatUtils.requireViewById(this, 2131297329) as TextView).text = PackageUtils.formatByteSize(
                2,
                dataSize0,
                false
            )
            // cache size
            (ViewCompatUtils.requireViewById(this, 2131297335) as TextView).text = PackageUtils.formatByteSize(
                2,
                cacheSize0,
                false
            )
            // external size
            (ViewCompatUtils.requireViewById(this, 2131297333) as TextView).text = PackageUtils.formatByteSize(
                2,
                externalSize0,
                false
            )
            // total
            (ViewCompatUtils.requireViewById(this, 2131297339) as TextView).text = PackageUtils.formatByteSize(
                2,
                dataSize0 + cacheSize0 + externalSize0,
                false
            )

            // With showExternal off, the middle and right columns are hidden instead of filled, so
            // their fields are never touched.
            if (showExternal) {
                val externalStorageLocation = ViewCompatUtils.requireViewById(this, 2131296712) as TextView
                StorageDirs.baseDir
                // A throw from the environment lookup is swallowed, and the null result leaves the
                // location label empty.
                val externalDir = try {
                    Environment.getExternalStorageDirectory()
                } catch (e: Throwable) {
                    null
                }
                externalStorageLocation.text = externalDir?.absolutePath
                (ViewCompatUtils.requireViewById(this, 2131296703) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    dataSize2,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131296709) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    cacheSize2,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131296707) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    externalSize2,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131296714) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    dataSize2 + cacheSize2 + externalSize2,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131297754) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    dataSize1,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131297758) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    cacheSize1,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131297756) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    externalSize1,
                    false
                )
                (ViewCompatUtils.requireViewById(this, 2131297762) as TextView).text = PackageUtils.formatByteSize(
                    2,
                    cacheSize1 + dataSize1 + externalSize1,
                    false
                )
            } else {
                ViewCompatUtils.requireViewById(this, 2131296711).visibility = View.GONE
                ViewCompatUtils.requireViewById(this, 2131297759).visibility = View.GONE
            }

            val clearDataBtn = ViewCompatUtils.requireViewById(this, 2131296587) as Button
            run {
                // The clear-data button appears only when the true-variant data size is positive;
                // a zero or negative value hides it.
                if (dataSize1 > 0) {
                    clearDataBtn.visibility = View.VISIBLE
                    // CacheActionClickListener is reused with 0, 1 and 2 for the three buttons in
                    // this method.
                    clearDataBtn.setOnClickListener(CacheActionClickListener(this@StorageInfoWnd, appInfo, 0))
                } else {
                    clearDataBtn.visibility = View.GONE
                }
            }
        }

        val pm = ctx.packageManager
        dataView.apply {
            // install time
            val installTime = appInfo.installTime
            (ViewCompatUtils.requireViewById(this, 2131297848) as TextView).text = DateUtils.formatDateTime(
                ctx,
                installTime,
                524311
            )
            // version name and label
            (ViewCompatUtils.requireViewById(this, 2131297862) as TextView).text = "${appInfo.versionName} (${appInfo.label})"
            // last update time, shown when it differs from the install time
            run {
                val caught = PackageHelper2.getApplicationInfo(
                    PackageHelper2.getPackageManager(ctx), appInfo.packageName, 0L)
                // The update row is hidden when the package-manager lookup returns null or when
                // the app was never updated, because its update time then equals the install time.
                if (caught != null && appInfo.updateTime != installTime) {
                    (ViewCompatUtils.requireViewById(this, 2131296721) as TextView).text = DateUtils.formatDateTime(
                        ctx,
                        appInfo.updateTime,
                        524311
                    )
                } else {
                    ViewCompatUtils.requireViewById(this, 2131296723).visibility = View.GONE
                }
            }
            run {
                val dataDir = appInfo.dataDir
                // An empty data directory hides the whole row instead of showing a blank path.
                if (dataDir.isEmpty()) {
                    ViewCompatUtils.requireViewById(this, 2131297327).visibility = View.GONE
                } else {
                    (ViewCompatUtils.requireViewById(this, 2131297325) as TextView).text = dataDir
                    (ViewCompatUtils.requireViewById(this, 2131297326) as TextView).text = ctx.resources.getStringArray(2130903056)[7]
                }
            }

            val showIntentsBtn = ViewCompatUtils.requireViewById(this, 2131296386) as Button
            // The listener gets this window, the app info and the data section view.
            showIntentsBtn.setOnClickListener(WndClickListener(this@StorageInfoWnd, appInfo, this))

            val btnUninstall = ViewCompatUtils.requireViewById(this, 2131297549) as Button
            run {
                // The uninstall button is shown only when appInfo.isSystem is true; otherwise it
                // is hidden.
                if (appInfo.isSystem) {
                    btnUninstall.visibility = View.VISIBLE
                    btnUninstall.text = ctx.resources.getStringArray(
                        2130903059
                    )[3]
                    btnUninstall.setOnClickListener(ClickHandler2(ctx,
                        appInfo,
                        0
                    ))
                } else {
                    btnUninstall.visibility = View.GONE
                }
            }
        }

        actionsView.apply {
            val pipBtn = ViewCompatUtils.requireViewById(this, 2131296395) as Button
            AppSizeHistoryWnd.DEFAULT_OPTION
            run {
                // The picture-in-picture button depends on DeviceInfo.isPipAllowed(), while the
                // find-files button below is always wired.
                if (DeviceInfo.isPipAllowed()) {
                    pipBtn.visibility = View.VISIBLE
                    pipBtn.setOnClickListener(CacheActionClickListener(this@StorageInfoWnd, appInfo, 1))
                } else {
                    pipBtn.visibility = View.GONE
                }
            }

            val findFilesBtn = ViewCompatUtils.requireViewById(this, 2131297866) as Button
            findFilesBtn.setOnClickListener(CacheActionClickListener(this@StorageInfoWnd, appInfo, 2))
        }

        // Launched on the lifecycle scope so the log collection is cancelled with this window's
        // lifecycle.
        lifecycleScope.launch(CoroutineContexts.mainContext) {
            updateLogs(ctx, appInfo)
        }

        if (DeviceCompat.isApiLevel26Plus()) {
            Launcher.launch(this) {
                updateUsageTime(ctx, appInfo)
            }
        }
    }

    /**
     * Loads a duration in milliseconds on the background context, writes it as days, hours,
     * minutes and seconds, then writes a last-used timestamp.
     */
    suspend fun updateUsageTime(ctx: Context, appInfo: AppInfo) {
        val view = extraView ?: return
        val durationMs = (withContext(
            CoroutineContexts.backgroundContext,
            UsageTimeLoader(ctx, appInfo, null, 2)
        ) as Number).toLong()
        val usageText = ViewCompatUtils.requireViewById(view, 2131297657) as TextView
        // round to whole seconds and split into days, hours, minutes and seconds
        val totalSeconds = (durationMs + 500L) / 1000L
        val days = (totalSeconds / 86400L).toInt()
        val afterDays = totalSeconds - 86400 * days
        val hours = (afterDays / 3600L).toInt()
        val afterHours = afterDays - hours * 3600
        val minutes = (afterHours / 60L).toInt()
        val seconds = (afterHours - minutes * 60).toInt()
        val components = ArrayList<Measure>()
        var unitCount = 1
        // Zero units are left out, so exactly 3,600,000 ms formats as just 1 hour.
        if (days > 0) {
            components.add(Measure(days, MeasureUnit.DAY))
        } else {
            unitCount = 0
        }
        if (hours > 0) {
            unitCount++
            components.add(Measure(hours, MeasureUnit.HOUR))
        }
        if (minutes > 0 && unitCount < Int.MAX_VALUE) {
            unitCount++
            components.add(Measure(minutes, MeasureUnit.MINUTE))
        }
        // Seconds are also added when days, hours and minutes are all zero, so a duration under
        // half a second shows 0 seconds rather than an empty list.
        if ((seconds > 0 || days == 0 && hours == 0 && minutes == 0) && unitCount < Int.MAX_VALUE) {
            components.add(Measure(seconds, MeasureUnit.SECOND))
        }
        // MeasureFormat in WIDE width joins the parts with spelled-out unit names in the locale
        // from AppUtils4.locale().
        usageText.text = getString(
            2131886950,
            MeasureFormat.getInstance(
                AppUtils4.locale(),
                MeasureFormat.FormatWidth.WIDE
            ).format(components.toTypedArray())
        )
        // A zero result selects a fixed string resource instead of a formatted date.
        val usageTime = TimestampUtils.toMillis(appInfo.packageName)
        (ViewCompatUtils.requireViewById(view, 2131296277) as TextView).text =
            if (usageTime == 0L) getString(2131886792)
            else DateUtils.formatDateTime(ctx, usageTime, 524311)
    }

    /**
     * Collects log text and byte totals for internal and external storage, then writes them into
     * the logs section.
     */
    suspend fun updateLogs(ctx: Context, appInfo: AppInfo) {
        val view = logsView
        val internalSize = LongRef()
        val internalData = StringBuilder()
        val externalSize = LongRef()
        val externalData = StringBuilder()
        // LogCollector fills the two builders and two LongRefs on the IO context; they are read
        // only after withContext returns, back on the caller's context.
        withContext(
            CoroutineContexts.ioContext,
            LogCollector(ctx, appInfo, internalData, internalSize, externalData, externalSize, null)
        )
        view.run {
            (ViewCompatUtils.requireViewById(this, 2131296377) as TextView).text = getString(2131886135, PackageUtils.formatByteSize(
                2,
                internalSize.value,
                false
            ))
            (ViewCompatUtils.requireViewById(this, 2131296376) as TextView).text = internalData
            val data = ViewCompatUtils.requireViewById(this, 2131297364)
            // The external log block is shown only when collection produced external text; an
            // empty builder hides it.
            if (externalData.length == 0) {
                data.visibility = View.GONE
            } else {
                data.visibility = View.VISIBLE
                // external data log
                (ViewCompatUtils.requireViewById(this, 2131297366) as TextView).text = getString(2131886138, PackageUtils.formatByteSize(
                    2,
                    externalSize.value,
                    false
                ))
                (ViewCompatUtils.requireViewById(this, 2131297365) as TextView).text = externalData
            }
            // The three extended cache lines appear only when showExtendedSizes is set.
            if (!showExtendedSizes) {
                (ViewCompatUtils.requireViewById(this, 2131297626) as TextView).visibility = View.GONE
                (ViewCompatUtils.requireViewById(this, 2131297628) as TextView).visibility = View.GONE
                (ViewCompatUtils.requireViewById(this, 2131297627) as TextView).visibility = View.GONE
            } else {
                // The first line shows the sum of the two cache sizes, so 3 MB internal and 1 MB
                // external give a 4 MB total.
                val internalCache = appInfo.cacheSizeLocal
                val externalCache = appInfo.externalCacheSize
                (ViewCompatUtils.requireViewById(this, 2131297626) as TextView).text = getString(2131886139, PackageUtils.formatByteSize(
                    2,
                    internalCache + externalCache,
                    false
                ))
                (ViewCompatUtils.requireViewById(this, 2131297628) as TextView).text = getString(2131886137, PackageUtils.formatByteSize(
                    2,
                    internalCache,
                    false
                ))
                (ViewCompatUtils.requireViewById(this, 2131297627) as TextView).text = getString(2131886136, PackageUtils.formatByteSize(
                    2,
                    externalCache,
                    false
                ))
            }
        }
    }

    companion object {
        @JvmStatic
        fun appendSizeLine(builder: StringBuilder, size: Long, label: String?) {
            // A null or empty label adds nothing, not even a separator.
            if (label.isNullOrEmpty()) {
                return
            }

            // Entries after the first are preceded by a blank line, so two calls give "A (size)",
            // an empty line, then "B (size)".
            if (builder.isNotEmpty()) {
                builder.append("\n\n")
            }
            builder.run {
                append("$label (${PackageUtils.formatByteSize(2, size, false)})")
            }
        }
    }
}
