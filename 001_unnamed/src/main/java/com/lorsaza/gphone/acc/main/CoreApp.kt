/*
 * Application base class that sets up the app process by process. attachBaseContext runs first: it
 * installs a LanguageManager as the LocaleHelper instance and applies any saved locale before the
 * base context is attached. onCreate then does main-process-only work: remote config, crash
 * reporting, the subclass's setupCore, a license check, a package-change receiver and background
 * coroutines. resolveTheme and resolveStyle turn the context's type and the theme preferences into
 * style resources. Theme and configuration changes refresh the widgets, but setTheme waits for the
 * created flag that onCreate sets last.
 */
package com.lorsaza.gphone.acc.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Looper
import android.text.TextUtils
import androidx.glance.appwidget.updateAll
import androidx.preference.PreferenceManager
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd
import com.lorsaza.gphone.acc.group.MyAppsDbInitCoroutine
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateCoroutine
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.acc.wnd.BatchTaskPrefWnd
import com.lorsaza.gphone.acc.wnd.AboutWnd
import com.lorsaza.gphone.acc.wnd.PrefWnd
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.Collator
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.launch
import unnamed.AbstractBatchWorker
import unnamed.AdFreeGateWnd
import unnamed.AppCacheScanner
import unnamed.AppListWidget
import unnamed.AnalyticsEnabledCheck
import unnamed.Analytics
import unnamed.ScreenAnalytics
import unnamed.AnalyticsHolder
import unnamed.BaseApplication
import unnamed.BaseWndActivity
import unnamed.BatchDispatcher
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder
import unnamed.CrashReporter
import unnamed.DateHelper
import unnamed.DeviceChecks
import unnamed.LicenseCheckCoroutine
import unnamed.LicenseState
import unnamed.LocaleApplier
import unnamed.LocaleHelper
import unnamed.LogFacade
import unnamed.MessageHandler
import unnamed.PackageChangeReceiver
import unnamed.PollCondition
import unnamed.ProcessUtils
import unnamed.LanguageManager
import unnamed.RemoteConfigInitializer
import unnamed.RunLogHelper
import unnamed.SafeComponentUtils
import unnamed.SettingsHolder
import unnamed.StartupWnd
import unnamed.ThemeUtil
import unnamed.UiContrastHelper
import unnamed.WidgetClearCacheSchedule
import unnamed.poll

/**
 * Subclasses must supply setupCore. Every other lifecycle step is handled here, and the companion
 * init runs once when the class loads.
 */
abstract class CoreApp : BaseApplication() {
	/**
	 * Called once from onCreate, after crash reporting is configured, and only in an allowed
	 * process with analytics enabled.
	 */
	abstract fun setupCore()
	@JvmField var activityClass: Class<out StartupWnd>? = null
	/**
	 * Set only by attachBaseContext when the context belongs to the current process; otherwise it
	 * stays null.
	 */
	@JvmField var languageManager: LanguageManager? = null
	/**
	 * Built in onCreate on the main looper; the package-change receiver's callbacks are delivered
	 * on it.
	 */
	@JvmField var handler: MessageHandler? = null
	/**
	 * Set at the end of onCreate in every process; setTheme's delayed widget refresh is skipped
	 * while it is still false.
	 */
	@JvmField var created: Boolean = false
	@JvmField var appScope: AppCacheScanner? = null
	@JvmField var lifecycleState: SettingsHolder? = null
	@JvmField var widgetVersion: Int = 0
	@JvmField var appName: String = ""
	@JvmField var versionName: String = ""
	@JvmField var themeName: String = ""
	@JvmField var packageTag: String = ""
	@JvmField var sourceName: String = ""

	override fun attachBaseContext(context: Context) {
		val res = context.resources
		if (res != null) {
			if (BaseApplication.isCurrentProcess(context)) {
				val mgr = LanguageManager()
				mgr.overrideLocale = null

				// Publishing the instance, applying the locale and registering the callback happen
				// under the LocaleHelper lock, so another thread cannot see a manager whose saved
				// locale has not yet been applied.
				synchronized(LocaleHelper::class.java) {
					LocaleHelper.instance = mgr
					var code = ""
					try {
						code = mgr.loadSavedLocale(context)
					} catch (e: Exception) {
						// keep the default locale when none can be read
					}
					// An empty code, whether nothing was saved or the read threw, leaves the
					// system locale in place.
					if (!TextUtils.isEmpty(code)) {
						mgr.setLocale(context, code)
					}

					// getInstance() must already return the application here; the !! throws if it
					// is null.
					BaseApplication.getInstance()!!.addCallback(LocaleApplier(mgr))
				}

				languageManager = mgr
			}
		}
		// The locale is applied to the incoming context before it is handed to super.
		super.attachBaseContext(context)
	}

	override fun onCreate() {
		// Read once and reused, because remote config must start before super.onCreate.
		val currentIsMainProcess = isMainProcess;
		if (currentIsMainProcess) {
			RemoteConfigInitializer.initAndFetch()
		}

		super.onCreate()
		val coroutineScope = CoroutineHolder.INSTANCE
        if (ProcessUtils.isAllowedProcess(this)
			&& AnalyticsEnabledCheck.isEnabled(this)) {

			// Collection is turned on unless the remote configuration disables it.
			CrashReporter.enableCrash(
				this, !CrashReporter.isCollectionDisabledByConfig()
			)
			setupCore()

			if (currentIsMainProcess) {
				val licenseState = LicenseState
				// The license check runs on the IO dispatcher only when the licensed flag is
				// already set.
				if (licenseState.licensed.get()) {
					val capturedScope = coroutineScope
					val capturedContext = this
					val capturedState = licenseState
					capturedScope.launch(
						CoroutineDispatchers.ioDispatcher,
						block = LicenseCheckCoroutine(capturedContext)
					)
				}
				handler = MessageHandler(Looper.getMainLooper())
				val receiver = PackageChangeReceiver(this)
				// Matches package added and removed broadcasts; the "package" scheme is needed
				// because these intents carry the package as data.
				val filter = IntentFilter()
				filter.addAction(Intent.ACTION_PACKAGE_ADDED)
				filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
				filter.addDataScheme("package")
				registerReceiver(receiver, filter, null, handler)

				appScope = AppCacheScanner()
				val capturedScope = coroutineScope
				// Scheduling the clear-cache widget job runs off the main thread on the default
				// dispatcher.
				capturedScope.launch(
					CoroutineDispatchers.defaultDispatcher
				) { WidgetClearCacheSchedule(this@CoreApp)() }

				coroutineScope.launch {
					MyAppsDbInitCoroutine()(this)
				}
				if (DeviceChecks.isAtLeastAndroid10() && DeviceChecks.isAtLeastAndroid10()) {
					// Size history is recorded unless the user has switched it off; the preference
					// defaults to true.
					val isEnabled = PrefWnd.SettingsFragment.getPrefs(this)
						.getBoolean("size_hist_enable", true)
					if (isEnabled) {
						coroutineScope.launch(
							CoroutineDispatchers.defaultDispatcher
						) {
							SizeHistoryUpdateCoroutine(this@CoreApp)
						}
					}
				}
			}
		}

		this.created = true
	}

	/**
	 * After the theme changes in the main process, this polls on the main thread for at most 2000
	 * ms. The widgets are refreshed only if onCreate has completed.
	 */
	override fun setTheme(themeId: Int) {
		super.setTheme(themeId)
		if (isMainProcess) {
			CoroutineHolder.INSTANCE.launch(
				CoroutineDispatchers.mainImmediateDispatcher
			) {
				// wait up to 2 seconds before refreshing the widgets
				poll(timeoutMs = 2000L, condition = PollCondition(this@CoreApp))
				if (created) {
					refreshWidgets(this@CoreApp)
				}
			}
		}
	}

	/**
	 * Returns a full theme resource. When forceDark is set, SYSTEM_DEFAULT follows the night bit
	 * in uiMode and dynamic colour is off. Otherwise only an explicit DARK gives dark, and
	 * SYSTEM_DEFAULT selects dynamic. For example, SYSTEM_DEFAULT without forceDark, with system
	 * colours on, in a BaseWndActivity gives Bl_Theme_WndActivity_App_SysColor_Dyn. With forceDark
	 * and night mode on, the same activity gives the Dark_SysColor variant.
	 */
	override fun resolveTheme(context: Context, forceDark: Boolean): Int {
		if (context is Application && !isMainProcess
		) {
			return R.style.Bl_Theme_Base_App_Light
		}

		val useSysColor = PrefWnd.isSysColorsEnabled(context)
		val selectedTheme = PrefWnd.getAppTheme(context)
		val isSystemDefault = selectedTheme == ThemeUtil.ThemeMode.SYSTEM_DEFAULT
		val isDark = selectedTheme == ThemeUtil.ThemeMode.DARK
		val shouldUseDarkTheme: Boolean
		val useDynamic: Boolean
		if (forceDark) {
			shouldUseDarkTheme = if (isSystemDefault)
				(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
			else isDark
			useDynamic = false
		} else {
			shouldUseDarkTheme = !isSystemDefault && isDark
			useDynamic = isSystemDefault
		}
		if (context is Application) {
			if (useDynamic) {
				return if (useSysColor) R.style.Bl_Theme_Base_App_SysColor_Dyn else R.style.Bl_Theme_Base_App_Dyn
			} else if (shouldUseDarkTheme) {
				return if (useSysColor) R.style.Bl_Theme_Base_App_Dark_SysColor else R.style.Bl_Theme_Base_App_Dark
			} else {
				return if (useSysColor) R.style.Bl_Theme_Base_App_Light_SysColor else R.style.Bl_Theme_Base_App_Light
			}
		} else {
			// The type checks run in order and the first match picks the theme family; PrefWnd and
			// BatchTaskPrefWnd share one family.
			if (context is BaseWndActivity) {
				return if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_WndActivity_App_SysColor_Dyn else R.style.Bl_Theme_WndActivity_App_Dyn
				} else if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_WndActivity_App_Dark_SysColor else R.style.Bl_Theme_WndActivity_App_Dark
				} else {
					if (useSysColor) R.style.Bl_Theme_WndActivity_App_Light_SysColor else R.style.Bl_Theme_WndActivity_App_Light
				}
			} else if (context is AdFreeGateWnd) {
				return if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Help_SysColor_Dyn else R.style.Bl_Theme_Wnd_App_Help_Dyn
				} else if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Help_Dark_SysColor else R.style.Bl_Theme_Wnd_App_Help_Dark
				} else {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Help_Light_SysColor else R.style.Bl_Theme_Wnd_App_Help_Light
				}
			} else if (context is AutoAccessPipWnd) {
				return if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pip_SysColor_Dyn else R.style.Bl_Theme_Wnd_App_Pip_Dyn
				} else if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pip_Dark_SysColor else R.style.Bl_Theme_Wnd_App_Pip_Dark
				} else {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pip_Light_SysColor else R.style.Bl_Theme_Wnd_App_Pip_Light
				}
			} else if (context is AboutWnd) {
				return if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_About_SysColor_Dyn else R.style.Bl_Theme_Wnd_App_About_Dyn
				} else if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_About_Dark_SysColor else R.style.Bl_Theme_Wnd_App_About_Dark
				} else {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_About_Light_SysColor else R.style.Bl_Theme_Wnd_App_About_Light
				}
			} else if (context is PrefWnd || context is BatchTaskPrefWnd) {
				return if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pref_SysColor_Dyn else R.style.Bl_Theme_Wnd_App_Pref_Dyn
				} else if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pref_Dark_SysColor else R.style.Bl_Theme_Wnd_App_Pref_Dark
				} else {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Pref_Light_SysColor else R.style.Bl_Theme_Wnd_App_Pref_Light
				}
			} else {
				// The fallback tests dark before dynamic, but the two flags are never both true,
				// so the order does not change the result.
				return if (shouldUseDarkTheme) {
					if (useSysColor) R.style.Bl_Theme_Wnd_App_Dark_NoActBar_SysColor else R.style.Bl_Theme_Wnd_App_Dark_NoActBar
				} else if (useDynamic) {
					if (useSysColor) R.style.Bl_Theme_App_NoActBar_SysColor_Dyn else R.style.Bl_Theme_App_NoActBar_Dyn
				} else {
					if (useSysColor) R.style.Bl_Theme_App_NoActBar_SysColor else R.style.Bl_Theme_App_NoActBar_App
				}
			}
		}
	}

	/**
	 * Unlike setTheme, this refreshes the widgets at once, without polling or checking the created
	 * flag.
	 */
	override fun onConfigUpdated() {
		if (isMainProcess) {
			CoroutineHolder.INSTANCE.launch(
				CoroutineDispatchers.mainImmediateDispatcher
			) {
				refreshWidgets(this@CoreApp)
			}
		}
	}

	/**
	 * Updates every AppListWidget instance, then recalculates the clear-cache widget.
	 */
	suspend fun refreshWidgets(context: Context) {
		AppListWidget().updateAll(context)
		WidgetClearCacheProvider.Companion.recalcCache(context)
	}

	/**
	 * Because isDebugMode returns the purchased flag when licensed, the " (PRO)" suffix appears
	 * only when both licensed and purchased are set.
	 */
	val displayName: String
		get() {
			val licenseState = LicenseState
			if (licenseState.licensed.get() && isDebugMode()) {
				return StringBuilder(appName)
					.append(" (PRO)")
					.toString()
			} else {
				return appName
			}
		}

	override fun logMessage(message: String) {
		CrashReporter.log(message)
	}

	override fun notifySessionEnd() {
		super.notifySessionEnd()
		if (isMainProcess) {
			// The broadcast is limited to this app's own package and is sent only on Nougat or
			// later with "disable_access_on_exit" enabled; that preference defaults to false.
			if (DeviceChecks.isAtLeastNougat()
				&& PrefWnd.SettingsFragment.getPrefs(this).getBoolean("disable_access_on_exit", false)
			) {
				if (DeviceChecks.isAtLeastNougat()) {
					SafeComponentUtils.sendBroadcastSafe(
						this,
						Intent("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionDisableSrvc")
							.setPackage(packageName)
					)
				}
			}
			ScreenAnalytics.getInstance()
			if (AnalyticsHolder.analytics != null) {
				AnalyticsHolder.getAnalytics(this)
			}
			if (AnalyticsHolder.analytics != null) {
				AnalyticsHolder.getAnalytics(this)
			}
		}
	}

	/**
	 * Returns a contrast overlay style, where 0 means no overlay. The result is 0 for an
	 * Application outside the main process, below Android 14, or when dynamic colour is
	 * unsupported.
	 */
	override fun resolveStyle(context: Context, forceDark: Boolean): Int {
		if (context is Application && !isMainProcess
		) {
			return 0
		}

		if (!DeviceChecks.isAtLeastAndroid14()) {
			return 0
		} else if (!ThemeUtil.supportsDynamicColor(context)) {
			return 0
		}

		val useSysColor = PrefWnd.isSysColorsEnabled(context)
		val selectedTheme = PrefWnd.getAppTheme(context)
		val isSystemDefault = selectedTheme == ThemeUtil.ThemeMode.SYSTEM_DEFAULT
		val isDark = selectedTheme == ThemeUtil.ThemeMode.DARK
		val shouldUseDarkTheme: Boolean
		val useDynamic: Boolean
		if (forceDark) {
			shouldUseDarkTheme = if (isSystemDefault)
				(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
			else isDark
			useDynamic = false
		} else {
			shouldUseDarkTheme = !isSystemDefault && isDark
			useDynamic = isSystemDefault
		}
		val contrastLevel: Int
		if (!DeviceChecks.isAtLeastAndroid14()
		) {
			contrastLevel = 0
		} else {
			val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
			val storedContrast = sharedPrefs.getString(
				"bl_color_contrast", "system_default"
			)
			// Maps "default", "medium" and "high" to 0, 1 and 2; anything else becomes -1. With
			// system colours on, or with -1, the system's contrast level is used instead. For
			// example, "medium" with system colours off gives 1.
			val parsedLevel = when (storedContrast) {
				"default" -> 0
				"medium" -> 1
				"high" -> 2
				else -> -1 // "system_default" or other --> Use system
			}
			if (useSysColor || parsedLevel == -1) {
				contrastLevel = UiContrastHelper.getContrastLevel(context)
			} else {
				contrastLevel = parsedLevel
			}
		}

		// Level 0 means no overlay. A level other than 1 or 2 falls through to the final return 0.
		if (contrastLevel == 0) {
			return 0
		} else if (useDynamic) {
			if (contrastLevel == 1) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_Medium_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_Medium
			} else if (contrastLevel == 2) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_High_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_High
			}
		} else if (shouldUseDarkTheme) {
			if (contrastLevel == 1) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_Dark_Medium_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_Dark_Medium
			} else if (contrastLevel == 2) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_Dark_High_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_Dark_High
			}
		} else {
			if (contrastLevel == 1) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_Light_Medium_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_Light_Medium
			} else if (contrastLevel == 2) {
				return if (useSysColor) R.style.ThemeOverlay_Bl_Dynamic_Light_High_SysColor
				else R.style.ThemeOverlay_Bl_Dynamic_Light_High
			}
		}

		return 0
	}

	override fun onLocaleChanged(newLocale: Locale?) {
		super.onLocaleChanged(newLocale)
		Collator.getInstance(newLocale ?: LocaleHelper.getAppLocale())

		// Uses the same DateHelper lock as resetCaches to drop the cached calendar.
		synchronized(DateHelper::class.java) {
			DateHelper.cachedCalendar = null
		}
	}

	/**
	 * Returns true when unlicensed; when licensed, returns the purchased flag.
	 */
	override fun isDebugMode(): Boolean {
			val licenseState = LicenseState
			val isLicensed = licenseState.licensed.get()
			if (isLicensed) {
				return licenseState.purchased.get()
			} else {
				return true
			}
		}

	override fun reportException(throwable: Throwable) {
		if (CrashReporter.initState == '\u0001' && CrashReporter.recordException) {
			try {
				FirebaseCrashlytics.getInstance().recordException(throwable)
			} catch (_: Throwable) {
				// crash reporting must never throw
			}
		}
	}

	/**
	 * Also clears the DateHelper calendar under its lock after the base reset.
	 */
	override fun resetCaches(label: String?) {
		super.resetCaches(label)
		synchronized(DateHelper::class.java) {
			DateHelper.cachedCalendar = null
		}
	}

	companion object {
		@JvmField
		val random = Random()

		@JvmStatic
		val instance: CoreApp
			get() {
				// The cast fails if the registered application is missing or is not a CoreApp.
				return BaseApplication.getInstance() as CoreApp
			}

		/** The same application as [instance], for Kotlin callers that use the getter's name. */
		@JvmName("instanceOfApp")
		fun getInstance(): CoreApp = instance

		/**
		 * Runs once when the class loads. The loggers are installed only if none are set, so an
		 * earlier installer wins, and the console logs are cleared only when its logger is
		 * installed. The batch dispatcher is likewise set only if empty.
		 */
		init {
			val fileLogger = LogFacade.FileLogger()
			fileLogger.logger.useMainLog()
			val androidLogger = LogFacade.ConsoleLogger()
			synchronized(RunLogHelper::class.java) {
				if (RunLogHelper.fileLogger == null) {
					RunLogHelper.fileLogger = fileLogger
					if (RunLogHelper.logger == null) {
						RunLogHelper.logger = androidLogger
						androidLogger.clearLogs()
					}
				}
			}

			val dispatcher = BatchDispatcher()
			if (AbstractBatchWorker.defaultDispatcher == null) {
				AbstractBatchWorker.defaultDispatcher = dispatcher
			}

			blBaseGgFrgWnd.SetDefaultNightMode()
		}
	}
}
