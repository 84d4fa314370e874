/*
 * Sets up an application base class: logging and defaults are configured once per class load, a
 * locale list is built before the base context is attached, and creation fills app metadata and
 * starts background work. The companion init configures the main Logger's file settings, installs
 * it and a secondary logger into LogManager only when no logger is set yet, and registers a
 * DefaultsProvider. onCreate runs its setup only in the main process, and only in the primary
 * process does it register a package add/remove receiver, create storage and launch coroutines on
 * AppScope. onLocaleChanged drops cached formatting state and clears storage when it exists.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Looper

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc
import com.lorsaza.gphone.acc.free.MainApp
import com.lorsaza.gphone.acc.free.MainWnd
import com.lorsaza.gphone.acc.pref.PrefsWnd

import java.io.IOException
import java.text.Collator
import java.util.ArrayList
import java.util.Locale
import java.util.Random

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class RandomHolder : BaseApplication() {
    /**
     * Main-looper handler on which the package broadcast receiver runs; it is assigned only in the
     * primary-process branch of onCreate.
     */
    var settingsCheck: TypedHandler? = null
    /**
     * Parsed from the app_upg_ver string in onCreate.
     */
    var counter: Int = 0
    var cachedTag: String? = null
    var cachedFlag: String? = null
    /**
     * Read from app_name; appName is built from this value.
     */
    var cachedPid: String? = null
    var processFlag: AdSlot? = null
    var cachedInstance: TypeRef? = null
    var cachedNames: Class<*>? = null
    var workerScope: String? = null

    companion object {
        val random: Random = Random()

        init {
            val mainLogger = Logger(10.toByte())
            // The log limit doubles under verbose logging, to 2560 instead of 1280 in maxSizeKb.
            val maxSize = if (AutoAccessSrvc.verboseLogging) 2560 else 1280
            val config = mainLogger.config as LogFileConfig
            synchronized(config) {
                synchronized(config) {
                    config.fileName = "main.log"
                    config.exportFileName = "main.log.txt"
                    config.maxSizeKb = maxSize.toShort()
                    config.appendMode = false
                    config.reload()
                }
                // startMarker is built from the plain name before fileName gets its prefix:
                // "main.log" becomes "@@main.log" for the marker and "^main.log" for fileName.
                config.startMarker = "@@" + config.fileName
                config.fileName = "^" + config.fileName
            }
            val secondaryLogger = Logger(10.toByte())
            // install the loggers only once
            synchronized(LogManager::class.java) {
                // Only the first logger installed wins, and the secondary logger is set only when
                // the main logger was unset too.
                if (LogManager.mainLogger == null) {
                    LogManager.mainLogger = mainLogger
                    if (LogManager.secondaryLogger == null) {
                        LogManager.secondaryLogger = secondaryLogger
                        synchronized(LogManager.secondaryLogger.config as LogFileConfig) {}
                    }
                }
            }
            val defaults = DefaultsProvider(12.toByte())
            // Keeps any provider that is already installed.
            if (DefaultsProvider.instance == null) {
                DefaultsProvider.instance = defaults
            }
            StartupConfig.setLevel(-1)
        }
    }

    var processName: String? = null
    var working: Boolean = false
    var storage: StorageRepository? = null

    override fun attachBaseContext(context: Context) {
        val resolveInfo = context.resources
        // Locales are parsed only when resources exist and isEnabledFor returns true; otherwise
        // cachedInstance stays unset.
        if (resolveInfo != null && isEnabledFor(context)) {
            val args = ArrayList<String>()
            try {
                val matcher = resolveInfo.getXml(R.xml.locales_config)
                var lst: Int = matcher.eventType
                // Walks the parser to END_DOCUMENT and collects the name attribute of each locale
                // tag; a parse or IO error stops the walk but keeps the names collected so far.
                while (lst != XmlPullParser.END_DOCUMENT) {
                    if (lst == XmlPullParser.START_TAG && matcher.name == "locale") {
                        for (retries in 0 until matcher.attributeCount) {
                            val num = matcher.getAttributeName(retries)
                            if (num == "name") {
                                args.add(matcher.getAttributeValue(retries))
                            }
                        }
                    }
                    lst = matcher.next()
                }
            } catch (ex: XmlPullParserException) {
            } catch (ex: IOException) {
            }
            // An empty-string entry always comes first. Normalized names are appended after it,
            // skipping empty results and repeats, so two inputs that normalize to the same value
            // add only one entry.
            val mList = ArrayList<String>(listOf(""))
            for (item in args) {
                val styleString = LocaleNames.normalize(item)
                if (styleString.isNotEmpty() && !mList.contains(styleString)) {
                    mList.add(styleString)
                }
            }
            val locales = mList.toTypedArray()
            cachedInstance = TypeRef(context, locales)
        }
        // The base context is attached only after cachedInstance is set.
        super.attachBaseContext(context)
    }

    final override fun onCreate() {
        // Read before super.onCreate so that the log cache is set up ahead of base initialization.
        val primary = primaryProcess
        if (primary) {
            MmkvLogCache.handler()
        }
        super.onCreate()
        val appScope = AppScope
        if (PowerUtils.isMainProcess(this)) {
            val enabled = synchronized(WebViewFlags::class.java) { WebViewFlags.cachedFlag }
            // Continues when WebViewFlags.cachedFlag is true or when initProcessNames succeeds.
            if (enabled == true || PowerUtils.initProcessNames(this, false)) {
                AppUtils.applyCollectionPolicy(this, AppUtils.isReady().not())
                // Requires the runtime class to be MainApp; any other subclass makes this cast
                // throw ClassCastException.
                val app = this as MainApp
                val resources = app.resources
                if (resources != null) {
                    AppSettings.INSTANCE.enabled.set(true)
                    app.cachedPid = resources.getString(R.string.app_name)
                    app.cachedFlag = resources.getString(R.string.app_short_name)
                    app.cachedTag = resources.getString(R.string.book_name_encr)
                    resources.getString(R.string.app_summary)
                    // If any of the three version strings is not an integer, the process is
                    // killed; the install and rate values are parsed only for this check.
                    try {
                        resources.getString(R.string.app_ins_ver).toInt()
                        resources.getString(R.string.app_rate_ver).toInt()
                        app.counter = resources.getString(R.string.app_upg_ver).toInt()
                    } catch (e: NumberFormatException) {
                        PowerUtils.killCurrentProcess()
                    }
                    app.cachedNames = MainWnd::class.java
                    app.processName = "com.lorsaza.gphone.acc.free.DummyContentProvider"
                    app.workerScope = app.packageName
                    app.processFlag = AdSlot(16.toByte())
                    if (app.primaryProcess) {
                        AdConfig.appId = "ca-app-pub-0000000000000000~0000000000"
                    }
                }
                ResultUtils.initializeAppSupport()
                // Receiver registration, storage and the background coroutines happen only in the
                // primary process.
                if (primary) {
                    if (AppSettings.INSTANCE.enabled.get()) {
                        CoroutineLauncher.launchCoroutine(appScope, CoroutineContexts.ioContext, 0, SwitchSuspendLambda2(this, this, null, 11.toByte()), 2)
                    }
                    val mainLooper = Looper.getMainLooper()
                    settingsCheck = TypedHandler(mainLooper, 0.toByte(), false)
                    val receiver = FinishReceiver(this, 9.toByte())
                    val intentFilter = IntentFilter()
                    intentFilter.addAction("android.intent.action.PACKAGE_ADDED")
                    intentFilter.addAction("android.intent.action.PACKAGE_REMOVED")
                    // The package scheme is needed for PACKAGE_ADDED and PACKAGE_REMOVED
                    // broadcasts to match, because their data is a package URI.
                    intentFilter.addDataScheme("package")
                    registerReceiver(receiver, intentFilter, null, settingsCheck)
                    // Created only here, so outside the primary process storage stays null and
                    // onLocaleChanged clears nothing.
                    storage = StorageRepository()
                    val defaultContext = CoroutineContexts.defaultContext
                    CoroutineLauncher.launchCoroutine(appScope, defaultContext, 0, CacheWidgetRefreshCoroutine(this, null, 1.toByte()), 2)
                    CoroutineLauncher.launchCoroutine(appScope, null, 0, CacheMaintenanceTask(null), 3)
                    // A second widget refresh, of kind 2, starts only on the main thread and only
                    // with root access.
                    if (ThreadUtils.isMainThread() && ThreadUtils.isMainThread()) {
                        val sb = PrefsWnd.cachedProcessName
                        if (SettingsHelper.hasRootAccess()) {
                            CoroutineLauncher.launchCoroutine(appScope, defaultContext, 0, CacheWidgetRefreshCoroutine(this, null, 2.toByte()), 2)
                        }
                    }
                }
            }
        }
        // Set whether or not any of the branches above ran.
        working = true
    }

    final override fun setTheme(i: Int) {
        super.setTheme(i)
        // The theme coroutine runs only in the primary process and starts after the base theme is
        // applied.
        if (primaryProcess) {
            CoroutineLauncher.launchCoroutine(AppScope, CoroutineContexts.unconfinedContext, 0, ThemeSuspendLambda(this, null, 1.toByte()), 2)
        }
    }

    final override fun onLocaleChanged(locale: Locale?) {
        // Resets the cached formatting values so that they are built again for the new locale.
        AppUtils4.integerFormat = -1
        var cachedOverrides: StorageRepository? = null
        AppUtils4.cachedFormatHolder = null
        AppUtils4.cachedOverrides = null
        AppUtils4.layoutDirection = null
        AppUtils4.longKilobyteUnit = null
        AppUtils4.primaryCollator = null
        AppUtils4.fallbackCollator = null
        // Each listener must be non-null; a null entry makes checkNotNull throw
        // IllegalStateException.
        val jobs = listeners()
        if (jobs != null) {
            for (handler in jobs) {
                checkNotNull(handler)
            }
        }
        Collator.getInstance(locale ?: LocaleUtil.defaultLocale())
        synchronized(CoroutineLauncher::class.java) { CoroutineLauncher.cachedCalendar = null }
        if (DeviceInfoKt.cachedValue != null) {
            // The cached device info is told of the change while the DeviceInfoKt lock is held.
            synchronized(DeviceInfoKt::class.java) { DeviceInfoKt.cachedValue!!.onLocaleChanged(this, false) }
        }
        val lang = storage
        (if (lang == null) cachedOverrides else lang)?.clear()
    }

    /**
     * Adds " (PRO)" only when settings are enabled and isProVersion is true: a cachedPid of "App"
     * gives "App (PRO)".
     */
    val appName: String?
        get() = if (AppSettings.INSTANCE.enabled.get() && isProVersion()) cachedPid + " (PRO)" else cachedPid

    /**
     * Runs the matcher callback first, then refreshes every clear-cache widget.
     */
    suspend fun runAsync() {
        SuspendCallback.run(WidgetUpdateMatcher(13.toByte()), this)
        ClearCacheWidgets.refreshAll(this)
    }
}
