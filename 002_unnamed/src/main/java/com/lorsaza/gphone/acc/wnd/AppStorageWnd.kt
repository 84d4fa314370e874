/*
 * Shows one app's storage breakdown, install details, action buttons and, when enabled,
 * usage-time, ad and detail cells. onCreateView stacks the inflated cells in a vertical
 * LinearLayout and keeps each one in a field. onViewCreated observes the activity-shared settings
 * model, and every non-null AppCacheInfo it emits goes to bindSizeInfo. bindSizeInfo fills every
 * cell and launches coroutines that fill the usage-time and detail cells later. onCreate reads the
 * two display flags first, and onResume re-reads them and rebinds only when one has changed.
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

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdBannerController
import unnamed.AdapterContext
import unnamed.AppCacheInfo
import unnamed.ApiLevelChecker
import unnamed.ArrayChecks
import unnamed.ChainSolver
import unnamed.AppUtils4
import unnamed.CompatUtils
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.DialogHelpers
import unnamed.DisplayPermissionUtils
import unnamed.LocalePicker
import unnamed.PackageUtils
import unnamed.SizeHistoryBase
import unnamed.UsageStatsHelper
import unnamed.ViewAttachmentListener

class AppStorageWnd : SizeHistoryBase() {

    companion object {

        const val MODE_DEFAULT = 0

        @Suppress("SameParameterValue")
        @JvmStatic
        fun appendLabeledSize(b: StringBuilder, size: Long, label: String?) {
            if (label.isNullOrEmpty()) {
                return
            }
            if (b.isNotEmpty()) {
                b.append("\n\n")
            }
            b.append(label)
            b.append(" (")
            b.append(AppUtils4.formatByteSize(2, size, false))
            b.append(')')
        }
    }

    /**
     * Set in onCreateView before any binding can run; bindSizeInfo and its coroutines read this
     * and the other lateinit cells.
     */
    private lateinit var storageView: View
    /**
     * Null unless both feature checks in onCreateView pass; updateElapsedTime returns at once when
     * it is null.
     */
    private var extraView: View? = null
    private lateinit var actionsView: View
    private lateinit var detailsView: View
    private lateinit var appInfoView: View
    /**
     * Holds the ad banner cell, or null when no ad is shown; onViewCreated uses it to decide
     * whether to register the attachment listener.
     */
    private var footerView: View? = null
    /**
     * Display flags read in onCreate and re-read in onResume, which compares the old and new
     * values to decide whether to rebind.
     */
    private var showExternalStorage = false
    private var showExtraSizes = false

    /**
     * Resolved with the hosting activity's store, factory and creation extras rather than this
     * fragment's, so the model is looked up at activity scope.
     */
    private val viewModel: AppOptsWnd.SettingsModel by AdapterContext(
        AppOptsWnd.SettingsModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     *
     * @param inflater The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container The parent view that the fragment's UI should be
     * attached to. The fragment should not add the view itself, but this can be used to generate
     * the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // Vertical column sized to its content; the order of the addView calls below sets the
        // on-screen order: storage, info, optional time, optional ad, buttons, details.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        storageView = inflater.inflate(R.layout.app_storage_cell, root, false).also {
            root.addView(it)
        }
        // add app info cell.
        appInfoView = inflater.inflate(R.layout.app_info_cell, root, false).also {
            root.addView(it)
        }
        // The usage-time cell needs both checks to pass; otherwise extraView stays null and no
        // time text is ever computed.
        if (DialogHelpers.isEnabled() && ChainSolver.isEnabled(context)) {
            extraView = inflater.inflate(R.layout.app_time_cell, root, false).also {
                root.addView(it)
            }
        }
        if (AdBannerController.shouldShowAd()) {
            // Add a bottom margin to the ad view.
            footerView = inflater.inflate(R.layout.ad_adaptive_banner_view, root, false).also {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = DisplayPermissionUtils.dpToPxRounded(16)
                }
                root.addView(it)
            }
        }

        actionsView = inflater.inflate(R.layout.app_buttons_cell, root, false).also {
            root.addView(it)
        }
        detailsView = inflater.inflate(R.layout.app_details_cell, root, false).also {
            root.addView(it)
        }

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireContext()
        // First read of the flags, so the first bindSizeInfo call already knows which size
        // variants and cells to use.
        showExternalStorage = ArrayChecks.isShowExternalStorage()
        showExtraSizes = ArrayChecks.isShowExtraSizes()
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so binding stops once the view is destroyed. A null value
        // is ignored and the cells keep their last content.
        viewModel.stateFlow.observe(
            viewLifecycleOwner,
            { appCacheInfo -> if (null != appCacheInfo) bindSizeInfo(appCacheInfo) }
        )

        if (footerView != null) {
            // The callback only asks the footer to lay itself out again when the listener calls
            // it. It is registered only when a footer was added.
            ViewAttachmentListener(this, requireViewById(R.id.ad_view)) {
                footerView?.requestLayout()
            }
        }
    }

    /**
     * Called for each emitted AppCacheInfo and again from onResume after a flag change, so it may
     * run more than once on the same views. Each call sets texts, visibility and click listeners,
     * and launches new coroutines.
     */
    private fun bindSizeInfo(appInfo: AppCacheInfo) {
        val context = requireContext()
        val view = storageView
        val internalCacheSize = appInfo.getCacheSize(false, showExtraSizes)
        // External figures are the true-flag result minus the false-flag result. For example, a
        // cache of 30 MB with true and 10 MB with false shows 20 MB as external.
        val externalCacheSize = appInfo.getCacheSize(true, showExtraSizes) -
                internalCacheSize
        val internalCodeSize = appInfo.getCodeSize(false)
        val externalCodeSize = appInfo.getCodeSize(true) - internalCodeSize
        val internalDataSize = appInfo.getDataSize(false)
        val externalDataSize = appInfo.getDataSize(true) - internalDataSize

        // Data directory: two levels above the files dir.
        val filePath = CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.internal_path)
        // This uses the app's own context's files dir. For example, /data/user/0/pkg/files becomes
        // /data/user/0. If there is no grandparent, the parent is used, and if there is no parent,
        // the files dir itself is shown.
        var path = context.filesDir
        path.parentFile?.also {
            path = it.parentFile ?: it
        }
        filePath.text = path.absolutePath

        // Data
        // Internal Data
        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.internal_data).text =
            AppUtils4.formatByteSize(2, internalDataSize, false)

        // Cache
        // Internal Cache
        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.internal_cache).text =
            AppUtils4.formatByteSize(2, internalCacheSize, false)

        // Code
        // Internal Code
        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.internal_code).text =
            AppUtils4.formatByteSize(2, internalCodeSize, false)

        // Total
        // Internal(Data, Cache, Code...)
        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.internal_total).text =
            AppUtils4.formatByteSize(
                2,
                internalCacheSize + internalCodeSize + internalDataSize,
                false
            )

        if (showExternalStorage) {
            CompatUtils.findViewByIdOrThrow<View>(view, R.id.external_cell).visibility = View.VISIBLE
            CompatUtils.findViewByIdOrThrow<View>(view, R.id.sum_cell).visibility = View.VISIBLE
            // Any Throwable from the lookup leaves the path null, so the TextView shows no text
            // instead of failing the whole bind.
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.external_path).text = let {
                var path: File? = null
                try {
                    path = Environment.getExternalStorageDirectory()
                } catch (t: Throwable) {
                    // External storage may be unavailable; the path stays empty.
                }
                path?.absolutePath
            }

            // Data
            // External Data
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.external_data).text =
                AppUtils4.formatByteSize(2, externalDataSize, false)

            // Cache
            // External Cache
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.external_cache).text =
                AppUtils4.formatByteSize(2, externalCacheSize, false)

            // Code
            // External Code
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.external_code).text =
                AppUtils4.formatByteSize(2, externalCodeSize, false)

            // Total
            // External(Data, Cache, Code...)
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.external_total).text =
                AppUtils4.formatByteSize(
                    2,
                    externalCacheSize + externalCodeSize + externalDataSize,
                    false
                )

            // Cache
            // Sum(Internal Cache + External Cache)
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.sum_cache).text =
                AppUtils4.formatByteSize(
                    2,
                    internalCacheSize + externalCacheSize,
                    false
                )

            // Code
            // Sum(Internal Code + External Code)
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.sum_code).text =
                AppUtils4.formatByteSize(
                    2,
                    externalCodeSize + internalCodeSize,
                    false
                )

            // Data
            // Sum(Internal Data + External Data)
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.sum_data).text =
                AppUtils4.formatByteSize(
                    2,
                    internalDataSize + externalDataSize,
                    false
                )

            // Total
            // Sum(Internal Data + Internal Cache + Internal Code + External Cache + External Data + External Code)
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.sum_total).text =
                AppUtils4.formatByteSize(
                    2,
                    internalCacheSize + internalCodeSize + internalDataSize + externalCacheSize +
                            externalCodeSize + externalDataSize,
                    false
                )
        } else {
            // Without external storage, the external and sum cells are removed from the layout,
            // and only the internal figures stay visible.
            CompatUtils.findViewByIdOrThrow<View>(view, R.id.external_cell).visibility = View.GONE
            CompatUtils.findViewByIdOrThrow<View>(view, R.id.sum_cell).visibility = View.GONE
        }

        val clearCache = CompatUtils.findViewByIdOrThrow<Button>(view, R.id.clear_cache)
        // The clear button appears only when the combined cache is positive. The click passes this
        // appInfo and a context fetched at click time.
        if (internalCacheSize + externalCacheSize > 0) {
            clearCache.visibility = View.VISIBLE
            clearCache.setOnClickListener(View.OnClickListener {
                AppCacheUtils.clearAppCache(requireContext(), appInfo)
            })
        } else {
            clearCache.visibility = View.GONE
        }

        // Info
        context.packageManager
        val info = appInfoView
        val lastUpdateTime = appInfo.lastUpdateTime
        // Shows abbreviated weekday, date, year and time of the last update.
        CompatUtils.findViewByIdOrThrow<TextView>(info, R.id.update_time).text =
            DateUtils.formatDateTime(
                context, lastUpdateTime,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )

        // Renders the version as name plus code in parentheses, for example "1.2 (34)".
        CompatUtils.findViewByIdOrThrow<TextView>(info, R.id.version).text =
            appInfo.versionName + " (" + appInfo.versionCode + ")"

        // Install time
        val installTime = appInfo.firstInstallTime
        // The install row needs a non-null package lookup and an install time that differs from
        // the last update time. An app that was never updated has equal times, so its row is
        // hidden.
        if (null != PackageUtils.getPackageInfoSafe(PackageUtils.getPackageManager(context), appInfo.packageName, 0L) &&
            installTime != lastUpdateTime
        ) {
            CompatUtils.findViewByIdOrThrow<TextView>(info, R.id.install_time).text =
                DateUtils.formatDateTime(
                    context,
                    installTime,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
                            or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
        } else {
            CompatUtils.findViewByIdOrThrow<View>(info, R.id.install_cell).visibility = View.GONE
        }

        // Install Info
        val installerLabel = appInfo.installerLabel
        // An empty installer label hides the whole install row. Otherwise, the label goes in the
        // type field and entry 7 of info_categories goes in the name field.
        if (installerLabel.isEmpty()) {
            CompatUtils.findViewByIdOrThrow<View>(info, R.id.install).visibility = View.GONE
        } else {
            CompatUtils.findViewByIdOrThrow<TextView>(info, R.id.type).text = installerLabel
            CompatUtils.findViewByIdOrThrow<TextView>(info, R.id.name).text =
                context.resources.getStringArray(R.array.info_categories)[7]
        }

        CompatUtils.findViewByIdOrThrow<Button>(info, R.id.open_app_info)
            .setOnClickListener {
                AppInfoWnd.showAppInfo(this, appInfo, info)
            }
        val appOpen = CompatUtils.findViewByIdOrThrow<Button>(info, R.id.app_open)
        // The button shows only when appInfo reports a launch intent. On click the intent is
        // looked up again and started only when it is non-null.
        if (appInfo.hasLaunchIntent) {
            appOpen.visibility = View.VISIBLE
            appOpen.text = context.resources.getStringArray(R.array.info_buttons)[3]
            appOpen.setOnClickListener {
                context.packageManager.getLaunchIntentForPackage(appInfo.packageName)?.let {
                    context.startActivity(it)
                }
            }
        } else {
            appOpen.visibility = View.GONE
        }

        val buttons = actionsView
        val btnLessHistory = CompatUtils.findViewByIdOrThrow<Button>(buttons, R.id.less_history)
        // The size-history button depends on the API-level check. When it is shown, the click
        // opens the history screen for this package.
        if (ApiLevelChecker.isSupported()) {
            btnLessHistory.visibility = View.VISIBLE
            btnLessHistory.setOnClickListener {
                AppSizeHistoryWnd.start(requireContext(), appInfo.packageName)
            }
        } else {
            btnLessHistory.visibility = View.GONE
        }

        CompatUtils.findViewByIdOrThrow<Button>(buttons, R.id.compose_msg)
            .setOnClickListener {
                InfoGatherer.showMessageAppToBrowser(requireContext(), appInfo)
            }

        // Runs in the fragment's lifecycle scope on the immediate main dispatcher. The suspending
        // work inside it moves itself off the main thread.
        lifecycleScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
            updateElapsedTime(context, appInfo)
        }
        // Detail sizes are computed only when the dialog helper is enabled; the coroutine fills
        // detailsView when the IO work finishes.
        if (DialogHelpers.isEnabled()) {
            CoroutineLauncher.launch(this) {
                bindDetails(context, appInfo)
            }
        }
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onResume] of the containing
     * Activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()

        // resolve settings changes.
        viewModel.stateFlow.value?.also { appCacheInfo ->
            requireContext()
            val oldShowExternalStorage = showExternalStorage
            val oldShowExtraSizes = showExtraSizes

            showExternalStorage = ArrayChecks.isShowExternalStorage()
            showExtraSizes = ArrayChecks.isShowExtraSizes()
            if (oldShowExternalStorage != showExternalStorage ||
                oldShowExtraSizes != showExtraSizes
            ) {
                bindSizeInfo(appCacheInfo)
            }
        }
    }

    private suspend fun updateElapsedTime(
        context: Context,
        appInfo: AppCacheInfo
    ) {
        // Without the time cell there is nothing to fill, so usage statistics are not queried at
        // all.
        val time = extraView ?: return
        // Usage time is gathered on the default dispatcher. The text is set after execution
        // returns to the caller's main dispatcher.
        val elapsed = withContext(CoroutineDispatchers.defaultDispatcher) {
            InfoGatherer.getAppUsageTime(context, appInfo)
        }
        CompatUtils.findViewByIdOrThrow<TextView>(time, R.id.last_time_used).also { view ->
            var ms = elapsed
            // Adding 500 ms rounds to the nearest second. Then ms is reused to hold the seconds
            // left after whole days, and later after whole hours.
            ms += 500
            val s = ms / 1000L
            val d = (s / (24 * 3600)).toInt()
            ms = s - (d * (24 * 3600)).toLong()
            val h = (ms / 3600).toInt()
            ms -= (h * 3600).toLong()
            val m = (ms / 60).toInt()
            val secs = (ms - m * 60).toInt()
            var count = 0
            val measures: MutableList<Measure> = ArrayList()
            // Zero-valued units are left out. For example, 90,061,600 ms rounds to 90,062 s, which
            // is 1 day, 1 hour, 1 minute and 2 seconds.
            if (d > 0) {
                count++
                measures.add(Measure(d, MeasureUnit.DAY))
            }
            if (h > 0) {
                count++
                measures.add(Measure(h, MeasureUnit.HOUR))
            }
            if (m > 0 && count < Int.MAX_VALUE) {
                count++
                measures.add(Measure(m, MeasureUnit.MINUTE))
            }
            // Seconds are also added when days, hours and minutes are all zero. So an elapsed time
            // under 500 ms still shows "0 seconds" rather than an empty list.
            if ((secs > 0 || d == 0 && h == 0 && m == 0) && count < Int.MAX_VALUE) {
                measures.add(Measure(secs, MeasureUnit.SECOND))
            }
            // Units are written out in full in the app's chosen locale, and the result is placed
            // into app_time_fmt.
            val format = MeasureFormat.getInstance(LocalePicker.getAppLocale(), MeasureFormat.FormatWidth.WIDE)
            view.text = getString(
                R.string.app_time_fmt,
                format.format(measures.toTypedArray())
            )
        }
        CompatUtils.findViewByIdOrThrow<TextView>(time, R.id.last_launch).also { view ->
            val time = UsageStatsHelper.lastUsedTime(appInfo.packageName)
            // A last-used time of 0 is shown as the "never" string. Any other value is formatted
            // like the update time. The local time shadows the cell view of the same name.
            view.text = if (time == 0L)
                getString(R.string.status_never)
            else
                DateUtils.formatDateTime(
                    context, time,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
        }
    }

    /**
     * Both collectors run on the IO dispatcher and append their breakdown lines to the builders.
     * Their totals are passed back through the captured vars, and the views are filled after
     * withContext returns to the launching context.
     */
    private suspend fun bindDetails(
        context: Context,
        appInfo: AppCacheInfo
    ) {
        val view = detailsView
        var dataSize = 0L
        val dataDetails = StringBuilder()
        var sizeTotal = 0L
        val sizeDetails = StringBuilder()
        withContext(CoroutineDispatchers.ioDispatcher) {
            dataSize = InfoGatherer.collectPkgDataSize(context, appInfo, dataDetails)
            sizeTotal = InfoGatherer.collectPkgSize(context, appInfo, sizeDetails)
        }

        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.storage).text =
            getString(
                R.string.app_info_storage_fmt,
                AppUtils4.formatByteSize(2, dataSize, false)
            )
        CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.storage_details).text = dataDetails

        val sizeCell = CompatUtils.findViewByIdOrThrow<View>(view, R.id.size)
        // The size cell is shown only when the collector appended something. An empty breakdown
        // hides the cell even if sizeTotal is nonzero.
        if (sizeDetails.isEmpty()) {
            sizeCell.visibility = View.GONE
        } else {
            sizeCell.visibility = View.VISIBLE
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.size_summary).text =
                getString(
                    R.string.app_info_size_fmt,
                    AppUtils4.formatByteSize(2, sizeTotal, false)
                )
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.size_details).text = sizeDetails
        }

        // Reads the flag when the IO work finishes, not when the coroutine was launched. The
        // read-write figure is data plus cache, for example 40 MB plus 10 MB shows 50 MB.
        if (showExtraSizes) {
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_rw_size).visibility = View.VISIBLE
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_size).visibility = View.VISIBLE
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.cache_size).visibility = View.VISIBLE
            val data = appInfo.dataSize
            val cache = appInfo.cacheSize
            val rw = AppUtils4.formatByteSize(
                2,
                data + cache,
                false
            )
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_rw_size).text =
                getString(R.string.data_rw_size_fmt, rw)

            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_size).text =
                getString(
                    R.string.data_size_fmt,
                    AppUtils4.formatByteSize(2, data, false)
                )
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.cache_size).text =
                getString(
                    R.string.cache_size_fmt,
                    AppUtils4.formatByteSize(2, cache, false)
                )
        } else {
            // With the flag off, the three extra rows are hidden, and the rest of the details cell
            // stays as filled above.
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_rw_size).visibility = View.GONE
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.data_size).visibility = View.GONE
            CompatUtils.findViewByIdOrThrow<TextView>(view, R.id.cache_size).visibility = View.GONE
        }
    }
}
