/*
 * Shows one app's storage use, install details, usage summary and APK file breakdown as a vertical
 * stack of cards, filled from the package info held by the activity-shared view model. onCreate
 * caches two preference values, and onCreateView inflates the cards, adding some of them only when
 * a condition holds. onViewCreated calls fillCards for every non-null package value, and onResume
 * calls it again only when either cached preference has changed. fillCards sets the plain text and
 * listeners directly, then launches coroutines that measure usage and files off the main thread
 * before writing the details and summary cards.
 */
package com.lorsaza.gphone.acc.wnd

import android.content.Context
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.acc.R
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import unnamed.ActivityAdManager
import unnamed.ApkSizeCollector
import unnamed.AppActionClickListener
import unnamed.AppInfo
import unnamed.AppSizeClickListener
import unnamed.AppUseTimeQuery
import unnamed.LongValue
import unnamed.BaseItem
import unnamed.ClearCacheClickListener
import unnamed.CoroutineDispatchers
import unnamed.DeviceChecks
import unnamed.ScreenUtils
import unnamed.DurationFormatter
import unnamed.ViewVisibilityCallback
import unnamed.PackageUtils
import unnamed.PermissionUtils
import unnamed.ScrollLayoutWatcher
import unnamed.ShowDetailClickListener
import unnamed.AppUtils4
import unnamed.StorageUtils
import unnamed.LaunchAppClickListener
import unnamed.UsageStatsCache
import unnamed.VersionUtils
import unnamed.launchWhen
import unnamed.requireView

/**
 * Card views are created in onCreateView, so fillCards and the update methods may only run after
 * the view exists.
 */
class AppCacheFrg : BaseItem() {
	lateinit var storageCard: View
	/**
	 * Stays null unless the device runs Oreo or later and usage stats access is granted;
	 * updateSummaryCard skips its work when it is null.
	 */
	var optionalCard: View? = null
	/**
	 * Stays null unless ads are to be shown; onViewCreated attaches the scroll watcher only when
	 * it exists.
	 */
	var bottomCard: View? = null
	lateinit var storageInfoView: View
	lateinit var appInfoCard: View
	lateinit var detailsCard: View
	val viewModel: AppOptsWnd.AppViewModel by activityViewModels()
	/**
	 * Cached preference values; onResume compares fresh values against these to decide whether the
	 * cards need refilling.
	 */
	private var showExternalStorage = false
	private var ignoreTinyCache = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val context = requireContext()
		showExternalStorage = PrefWnd.hasExternalAccess(context)
		val sp = PrefWnd.SettingsFragment.getPrefs(context)
		// The default of true means tiny caches are ignored until the user turns the preference
		// off.
		ignoreTinyCache = sp.getBoolean("ignore_tiny_cache2", true)
	}

	override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
		val ctx = requireContext()
		val scrollLayout = LinearLayout(ctx)
		scrollLayout.orientation = LinearLayout.VERTICAL
		scrollLayout.layoutParams = FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)

		storageInfoView = inflater.inflate(R.layout.app_opts_st, scrollLayout, false)
		scrollLayout.addView(storageInfoView)

		appInfoCard = inflater.inflate(R.layout.app_info, scrollLayout, false)
		scrollLayout.addView(appInfoCard)

		// Both checks are needed because the summary card reads usage statistics, which require
		// API 26 and the usage access permission.
		if (VersionUtils.isOreoOrLater() && PermissionUtils.hasUsageStatsAccess(ctx)) {
			optionalCard = inflater.inflate(R.layout.app_summary, scrollLayout, false)
			scrollLayout.addView(optionalCard)
		}

		if (ActivityAdManager.shouldShowAds(ctx)) {
			bottomCard = inflater.inflate(R.layout.ad_card, scrollLayout, false)
			// some space between bottom view and scrollable content
			bottomCard!!.layoutParams.let { layoutParams ->
				if (layoutParams is ViewGroup.MarginLayoutParams) {
					layoutParams.bottomMargin = ScreenUtils.dpToPx(16)
				}
			}
			scrollLayout.addView(bottomCard)
		}

		// The order of addView calls fixes the on-screen order: storage info, app info, optional
		// summary, ad, storage settings, then details.
		storageCard = inflater.inflate(R.layout.app_opts_sa, scrollLayout, false)
		scrollLayout.addView(storageCard)

		detailsCard = inflater.inflate(R.layout.app_opts_sb, scrollLayout, false)
		scrollLayout.addView(detailsCard)

		return scrollLayout
	}

	override fun onResume() {
		super.onResume()
		// something might has been changed in pref, for example external storage access might has been granted/revoked.
		val info = viewModel.pkgLiveData.value
		if (info != null) {
			val ctx = requireContext()
			val hasExtAccess = PrefWnd.hasExternalAccess(ctx)
			val sp = PrefWnd.SettingsFragment.getPrefs(ctx)
			val ignoreTinyCache = sp.getBoolean("ignore_tiny_cache2", true)
			// Refilling re-measures sizes and relaunches the coroutines, so it happens only when
			// access or the tiny-cache setting has actually changed.
			if (hasExtAccess != showExternalStorage || ignoreTinyCache != this.ignoreTinyCache) {
				showExternalStorage = hasExtAccess
				this.ignoreTinyCache = ignoreTinyCache
				fillCards(info)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Observing with viewLifecycleOwner stops updates once the view is destroyed, so fillCards
		// never touches views that are gone.
		viewModel.pkgLiveData.observe(viewLifecycleOwner) { info -> if (info != null) fillCards(info) }
		if (bottomCard != null) {
			val svLayout = requireActivity().findViewById<View>(R.id.app_opts_sv)
			ScrollLayoutWatcher.LifecycleScrollWatcher(this, svLayout, ViewVisibilityCallback(this))
		}
	}

	private fun fillCards(info: AppInfo) {
		val ctx = requireContext()
		val v = storageInfoView
		val opa_pkg_total_cache_size = info.getCacheSize(false, ignoreTinyCache)
		val opa_ext_total_cache_size = info.getCacheSize(true, ignoreTinyCache)
		// The external column shows the difference between the two totals; for example, 14 MB
		// including external storage minus 10 MB internal shows 4 MB.
		val extCacheMinusIntCache = opa_ext_total_cache_size - opa_pkg_total_cache_size
		val opa_pkg_total_data_size = info.getDataSize(false)
		val opa_ext_total_data_size = info.getDataSize(true)
		val extDataMinusIntData = opa_ext_total_data_size - opa_pkg_total_data_size
		val opa_pkg_total_code_size = info.getCodeSize(false)
		val opa_ext_total_code_size = info.getCodeSize(true)
		val extCodeMinusIntCode = opa_ext_total_code_size - opa_pkg_total_code_size
		// app data root: two levels above the files dir, or as far up as exists
		v.requireView<TextView>(R.id.opi_int_path_v).text = run {
			val filesDir = ctx.filesDir
			val parentFile = filesDir.parentFile
			(parentFile?.parentFile ?: parentFile ?: filesDir).absolutePath
		}
		v.requireView<TextView>(R.id.opi_int_cache).text =
				AppUtils4.formatByteSize(2, opa_pkg_total_cache_size, false)
		v.requireView<TextView>(R.id.opi_int_data).text =
				AppUtils4.formatByteSize(2, opa_pkg_total_data_size, false)
		v.requireView<TextView>(R.id.opi_int_apk).text =
				AppUtils4.formatByteSize(2, opa_pkg_total_code_size, false)
		v.requireView<TextView>(R.id.opi_int_total).text =
				AppUtils4.formatByteSize(
						2, opa_pkg_total_cache_size + opa_pkg_total_data_size + opa_pkg_total_code_size,
						false
				)
		// When external access is off, both external rows are hidden and their text views keep
		// whatever they held before.
		if (showExternalStorage) {
			v.requireView<View>(R.id.jf1).visibility = View.VISIBLE
			v.requireView<View>(R.id.jh1).visibility = View.VISIBLE
			v.requireView<TextView>(R.id.opi_code_path).let { tv ->
				val extStorageDir: File? = try {
					Environment.getExternalStorageDirectory()
				} catch (e: Throwable) {
					null
				}
				tv.text = extStorageDir?.absolutePath
			}
			v.requireView<TextView>(R.id.opi_ext_cache).text =
					AppUtils4.formatByteSize(2, extCacheMinusIntCache, false)
			v.requireView<TextView>(R.id.opi_ext_data).text =
					AppUtils4.formatByteSize(2, extDataMinusIntData, false)
			v.requireView<TextView>(R.id.opi_ext_apk).text =
					AppUtils4.formatByteSize(2, extCodeMinusIntCode, false)
			v.requireView<TextView>(R.id.opi_ext_total).text = AppUtils4.formatByteSize(
					2,
					extDataMinusIntData + extCacheMinusIntCache + extCodeMinusIntCode, false
			)
			v.requireView<TextView>(R.id.opi_sdcard_cache).text = AppUtils4.formatByteSize(
					2, opa_ext_total_cache_size,
					false
			)
			v.requireView<TextView>(R.id.opi_sdcard_data).text = AppUtils4.formatByteSize(
					2, opa_ext_total_data_size,
					false
			)
			v.requireView<TextView>(R.id.opi_sdcard_apk).text = AppUtils4.formatByteSize(
					2, opa_ext_total_code_size,
					false
			)
			v.requireView<TextView>(R.id.opi_sdcard_total).text = AppUtils4.formatByteSize(
					2,
					opa_ext_total_data_size + opa_ext_total_cache_size + opa_ext_total_code_size, false
			)
		} else {
			v.requireView<View>(R.id.jf1).visibility = View.GONE
			v.requireView<View>(R.id.jh1).visibility = View.GONE
		}
		val btnClearCache = v.requireView<Button>(R.id.opi_clr_cache)
		// The button depends on the cache total including external storage, so it still appears
		// when only external cache exists.
		if (opa_ext_total_cache_size > 0L) {
			btnClearCache.visibility = View.VISIBLE
			btnClearCache.setOnClickListener(ClearCacheClickListener(this, info))
		} else {
			btnClearCache.visibility = View.GONE
		}

		// app info
		val infoCard = appInfoCard
		val pm = ctx.packageManager
		val installTime = info.lastUpdateTime
		infoCard.requireView<TextView>(R.id.opi3_install_date).text =
				DateUtils.formatDateTime(
						ctx, installTime,
						DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL
				)
		infoCard.requireView<TextView>(R.id.opi3_ver_core).apply {
			text =
					info.versionName + " (" + info.versionCode + ")"
		}
		val firstInstallTime = info.firstInstallTime
		// backupPkg is true whenever a package info lookup for this package name returns a value.
		val backupPkg = PackageUtils.getPackageInfoOrNull(
				PackageUtils.packageManagerOf(ctx),
				info.packageName, 0
		) != null
		// The backup date row shows only when the first install time differs from the last update
		// time, which means the app has been updated since it was installed.
		if (backupPkg && firstInstallTime != installTime) {
			infoCard.requireView<TextView>(R.id.opi3_backup_date).text =
					DateUtils.formatDateTime(
							ctx, firstInstallTime,
							DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL
					)
		} else {
			infoCard.requireView<View>(R.id.app_opts_sb1).visibility = View.GONE
		}
		val installer = info.installerName
		// With an empty installer name the whole installer section is hidden and no text is set.
		if (installer.isEmpty()) {
			infoCard.requireView<View>(R.id.opi3_installer_section).visibility = View.GONE
		} else {
			infoCard.requireView<TextView>(R.id.opi3_installer_key).text = installer
			infoCard.requireView<TextView>(R.id.opi3_installer_v).text =
					ctx.resources.getStringArray(R.array.apps_db_opts)[7]
		}
		infoCard.requireView<Button>(R.id.run_uninst).setOnClickListener(
				AppActionClickListener(this, info, infoCard)
		)

		infoCard.requireView<Button>(R.id.opi3_link).let { btn ->
			if (info.launchable) {
				btn.visibility = View.VISIBLE
				// Element 3 of app_opts_actions supplies the launch button label.
				val linkBtnText = ctx.resources.getStringArray(R.array.app_opts_actions)[3]
				btn.text = linkBtnText
				btn.setOnClickListener(LaunchAppClickListener(ctx, info))
			} else {
				btn.visibility = View.GONE
			}
		}

		// storage settings
		val stv = storageCard

		stv.requireView<Button>(R.id.run_storage_sett).let { btn ->
			if (DeviceChecks.isAtLeastAndroid10()) {
				btn.visibility = View.VISIBLE
				btn.setOnClickListener(AppSizeClickListener(this, info))
			} else {
				btn.visibility = View.GONE
			}
		}
		// show apk detail
		stv.requireView<Button>(R.id.show_apk_detail).setOnClickListener(
				ShowDetailClickListener(this, info)
		)

		// update details card
		lifecycleScope.launch(CoroutineDispatchers.mainImmediateDispatcher) {
			updateDetailsCard(ctx, info)
		}

		if (VersionUtils.isOreoOrLater()) {
			// The summary waits until the fragment is resumed before querying usage, so it does
			// not run while the fragment is only started.
			launchWhen(Lifecycle.State.RESUMED) { updateSummaryCard(ctx, info) }
		}
	}

	private suspend fun updateSummaryCard(ctx: Context, info: AppInfo) {
		val card = optionalCard ?: return
		// The usage query runs on the IO dispatcher, and its Long result is formatted as a
		// duration on the main thread afterwards.
		val usageTime = withContext(CoroutineDispatchers.ioDispatcher,
				AppUseTimeQuery(ctx, info, null) as suspend CoroutineScope.() -> Long)
		card.requireView<TextView>(R.id.card_usage).text =
				getString(
						R.string.usage_stats_summary,
						DurationFormatter.formatDuration(usageTime)
				)
		// last launch time
		val lastUsed = UsageStatsCache.getLastUsed(info.packageName)
		card.requireView<TextView>(R.id.card_launch).text =
				if (lastUsed == 0L) getString(R.string.not_used) else {
					DateUtils.formatDateTime(
							ctx, lastUsed,
							DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_ALL
					)
				}
	}

	private suspend fun updateDetailsCard(ctx: Context, info: AppInfo) {
		val card = detailsCard
		var cacheFilesSize = 0L
		val cacheFilesText = StringBuilder()
		var otherFilesSize = 0L
		val otherFilesText = StringBuilder()
		val apkTotal = LongValue()
		val nativeTotal = LongValue()
		// ApkSizeCollector runs on the default dispatcher and writes into both builders and both
		// LongValue holders; they are read only after withContext returns.
		withContext(CoroutineDispatchers.defaultDispatcher,
				ApkSizeCollector(ctx, info, cacheFilesText, apkTotal, otherFilesText, nativeTotal, null) as suspend CoroutineScope.() -> Unit)
		// The apkTotal holder feeds the cache files title, and nativeTotal feeds the other files
		// title.
		cacheFilesSize = apkTotal.value
		otherFilesSize = nativeTotal.value
		card.requireView<TextView>(R.id.apk_cache_title).text =
				getString(R.string.apk_cache_title, AppUtils4.formatByteSize(2, cacheFilesSize, false))
		card.requireView<TextView>(R.id.apk_cache_files).text = cacheFilesText
		val otherSection = card.requireView<View>(R.id.other_files_section)
		// An empty other-files list hides its whole section, so its size title is never shown as
		// zero.
		if (otherFilesText.isEmpty()) {
			otherSection.visibility = View.GONE
		} else {
			otherSection.visibility = View.VISIBLE
			card.requireView<TextView>(R.id.other_files_title).text =
					getString(R.string.other_files_title, AppUtils4.formatByteSize(2, otherFilesSize, false))
			card.requireView<TextView>(R.id.other_files).text = otherFilesText
		}
		// The breakdown is shown only when tiny caches are ignored, because only then do the
		// regular and full totals differ.
		if (ignoreTinyCache) {
			card.requireView<TextView>(R.id.cache_total).visibility = View.VISIBLE
			card.requireView<TextView>(R.id.cache_regular).visibility = View.VISIBLE
			card.requireView<TextView>(R.id.cache_tiny).visibility = View.VISIBLE
			val regularCacheSize = info.getCacheSize(true, true)
			// Tiny cache is the full total minus the regular total; for example, 12 MB full and 9
			// MB regular gives 3 MB tiny, and the shown total is back to 12 MB.
			val tinyCacheSize = info.getCacheSize(true, false) - regularCacheSize
			card.requireView<TextView>(R.id.cache_total).text =
					getString(R.string.cache_total, AppUtils4.formatByteSize(2, regularCacheSize + tinyCacheSize, false))
			card.requireView<TextView>(R.id.cache_regular).text =
					getString(R.string.cache_regular, AppUtils4.formatByteSize(2, regularCacheSize, false))
			card.requireView<TextView>(R.id.cache_tiny).text =
					getString(R.string.cache_tiny, AppUtils4.formatByteSize(2, tinyCacheSize, false))
		} else {
			card.requireView<TextView>(R.id.cache_total).visibility = View.GONE
			card.requireView<TextView>(R.id.cache_regular).visibility = View.GONE
			card.requireView<TextView>(R.id.cache_tiny).visibility = View.GONE
		}
	}

	companion object {
		const val DEFAULT_MODE = 0

		/**
		 * Appends a "msg (size)" entry to sb, with a blank line between entries; a null or empty
		 * msg appends nothing, and so does not add a separator either.
		 */
		fun appendSizeLine(sizeBytes: Long, msg: String?, sb: StringBuilder): Unit {
			if (msg != null && msg.isNotEmpty()) {
				if (sb.isNotEmpty()) {
					sb.append("\n\n")
				}
				sb.append(msg)
				sb.append(" (")
				val sizeMsg = AppUtils4.formatByteSize(2, sizeBytes, false)
				sb.append(sizeMsg)
				sb.append(')')
			}
		}
	}
}
