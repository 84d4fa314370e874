/*
 * Configures the application process: the companion init sets up the main log, and
 * attachBaseContext collects the locale tags declared in an XML resource. onCreate does
 * main-process startup, filling app names and counts from resources, registering a package
 * add/remove receiver on a main-looper handler, and launching background coroutines. applyLocale
 * clears locale-dependent caches, refreshes cached app names and saves scope. scope is assigned
 * only in onCreate, so applyLocale relies on that branch having run.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc
import com.lorsaza.gphone.acc.free.MainApp
import com.lorsaza.gphone.acc.free.MainWnd
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import java.io.IOException
import java.text.Collator
import java.util.Locale
import java.util.Random
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

abstract class AppBase : BaseApplication() {
    /**
     * Assigned only in onCreate's main-process branch when processFlag is set; applyLocale
     * dereferences it with !!.
     */
    var scope: AppSettings2? = null
    var contentProviderName: String? = null
    /**
     * Built only when resources exist and shouldOverrideLocale is true; otherwise it stays null.
     */
    var localeContext: StringArrayAdapter? = null
    var settings: AppUtils? = null
    var appPackageName: String? = null
    /**
     * Parsed from a string resource in onCreate; it stays 0 if any earlier parse in the same try
     * throws.
     */
    var ruleCount: Int = 0
    var mainActivity: Class<*>? = null
    var shortName: String? = null
    var appName: String? = null
    var description: String? = null
    /**
     * Set at the end of onCreate on every path, including non-main processes and refused consent.
     */
    var created: Boolean = false
    var handler: MessageHandler2? = null

    /**
     * Adds the suffix only when featureEnabled is set and isPro() is true, so appName "X" becomes
     * "X (PRO)"; otherwise appName is returned as it is, even when null.
     */
    val displayName: String?
        get() = run {
            val i = when (AppState.flags.featureEnabled.get() && isPro()) {
                true -> 1
                else -> 0
            }
            when (i) {
                1 -> MathUtils.appendSuffix(appName, " (PRO)")
                else -> appName
            }
        }

    /**
     * Resets cached locale-dependent values (RTL flag to -1, number formats, byte unit, collators)
     * so they are rebuilt for the new locale. A null locale falls back to the app locale for the
     * Collator lookup.
     */
    final override fun applyLocale(locale: Locale?) {
        AppUtils4.layoutDirection = -1
        AppUtils4.integerFormat = null
        AppUtils4.oneDecimalFormat = null
        AppUtils4.twoDecimalFormat = null
        AppUtils4.shortByteUnit = null
        AppUtils4.primaryCollator = null
        AppUtils4.fallbackCollator = null
        loadModules()?.forEach {
            it.javaClass
        }
        Collator.getInstance(when (locale) {
            null -> LocalePicker.getAppLocale()
            else -> locale
        })
        // Clears the cached result under the class lock, so the reset is serialized with other
        // code that holds that lock.
        synchronized(ApiLevelChecker::class.java) {
            ApiLevelChecker.cachedResult = null
        }
        // The names cache is refreshed only if an instance already exists; none is created here.
        when (AppNamesCacheManager.instance) {
            null -> Unit
            else -> synchronized(AppNamesCacheManager::class.java) {
                AppNamesCacheManager.instance!!.refresh(this@AppBase, false)
            }
        }
        scope!!.save()
    }

    final override fun setTheme(i: Int) {
        super.setTheme(i)
        // SuspendTask2 kind 1 is launched on the main-immediate dispatcher only when processFlag
        // is set, after the superclass has applied the theme.
        when (processFlag) {
            false -> Unit
            else -> AppCoroutineScope.launch(CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, SuspendTask2(this, null, 1.toByte()) as suspend CoroutineScope.() -> Unit)
        }
    }

    public override fun attachBaseContext(context: Context) {
        if (context.resources != null && BaseApplication.shouldOverrideLocale(context)) {
            val localeNames = arrayListOf<String?>()
            // Parse and I/O errors are swallowed; names collected before the failure are kept.
            try {
                // Collects the "name" attributes of the <locale> entries in the locale config.
                context.resources.getXml(2132082699).apply {
                    // Only START_TAG events named "locale" are examined. Every attribute called
                    // "name" adds its value, so an entry without one contributes nothing.
                    var event = eventType
                    while (event != XmlPullParser.END_DOCUMENT) {
                        when (event) {
                            XmlPullParser.START_TAG -> if (name == "locale") {
                                val count = attributeCount
                                var index = 0
                                while (index < count) {
                                    if (getAttributeName(index) == "name") {
                                        localeNames.add(getAttributeValue(index))
                                    }
                                    index++
                                }
                            }
                        }
                        event = next()
                    }
                }
            } catch (ex: XmlPullParserException) {
            } catch (ex: IOException) {
            }
            // The list always starts with an empty tag. Each normalized name is added once in the
            // order it is met, and empty results are skipped.
            val tags = arrayListOf("")
            for (localeName in localeNames) {
                val tag = LocaleNames.normalize(localeName)
                if (tag.length > 0 && !tags.contains(tag)) {
                    tags.add(tag)
                }
            }
            localeContext = StringArrayAdapter(context, tags.toTypedArray())
        }
        // Runs on every path, after any locale list has been built.
        super.attachBaseContext(context)
    }

    final override fun onCreate() {
        // processFlag is read once and reused, and RemoteConfig starts before super.onCreate.
        val processEnabled = processFlag
        when (processEnabled) {
            false -> Unit
            else -> RemoteConfig.initialize()
        }
        super.onCreate()
        val h = AppCoroutineScope
        if (AppEnv.isMainProcess(this)) {
            val consent = synchronized(ConsentState::class.java) {
                ConsentState.granted
            }
            // Startup continues if consent is already true; otherwise the result of
            // applyConsent(this, false) decides.
            if (if (consent == true) true else AppEnv.applyConsent(this, false)) {
                DebugConfig.configure(this, !DebugConfig.isDebuggable())
                // The running application must be a MainApp, or this cast throws.
                val app = this as MainApp
                val resources = app.resources
                if (resources != null) {
                    // Set only when resources are non-null; it gates the " (PRO)" suffix and the
                    // I/O task launched below.
                    AppState.flags.featureEnabled.set(true)
                    app.appName = resources.getString(2131886134)
                    app.description = resources.getString(2131886141)
                    app.shortName = resources.getString(2131886121)
                    resources.getString(2131886122)
                    // The three parses share one try, so a failure in the first two leaves
                    // ruleCount unassigned.
                    try {
                        resources.getString(2131886132).toInt()
                        resources.getString(2131886133).toInt()
                        app.ruleCount = resources.getString(2131886140).toInt()
                    } catch (e: NumberFormatException) {
                        AppEnv.reportError()
                    }
                    app.mainActivity = MainWnd::class.java
                    app.contentProviderName = "com.lorsaza.gphone.acc.free.DummyContentProvider"
                    app.appPackageName = app.packageName
                    app.settings = AppUtils(16.toByte())
                    if (app.processFlag) {
                        AdLoader2.adUnitId = "ca-app-pub-0000000000000000~0000000000"
                    }
                }
                AdSdkInitializer.initialize()
                if (processEnabled) {
                    if (AppState.flags.featureEnabled.get()) {
                        h.launch(CoroutineDispatchers.ioDispatcher, CoroutineStart.DEFAULT, SuspendTask(this, this, null, 11.toByte()) as suspend CoroutineScope.() -> Unit)
                    }
                    val mainLooper = Looper.getMainLooper()
                    // Passing this main-looper handler to registerReceiver delivers the package
                    // broadcasts on the main thread.
                    handler = MessageHandler2(mainLooper, 0.toByte(), false)
                    val receiver = ActionReceiver(this, 9.toByte())
                    val filter = IntentFilter()
                        .apply {
                            // The "package" data scheme is needed because these broadcasts carry a
                            // package URI, and without it the filter would not match them.
                            addAction("android.intent.action.PACKAGE_ADDED")
                            addAction("android.intent.action.PACKAGE_REMOVED")
                            addDataScheme("package")
                        }
                    val messageHandler = handler
                    registerReceiver(receiver, filter, null, messageHandler)
                    // Created only in this branch, which applyLocale depends on.
                    scope = AppSettings2()
                    val dispatcher = CoroutineDispatchers.defaultDispatcher
                    // WidgetCacheUpdater2 kind 1 always runs here; kind 2 runs only when the API
                    // check and widget support both pass.
                    h.launch(dispatcher, CoroutineStart.DEFAULT, WidgetCacheUpdater2(this, null, 1.toByte()) as suspend CoroutineScope.() -> Unit)
                    h.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, GroupsLoadCoroutine(null) as suspend CoroutineScope.() -> Unit)
                    if (ApiLevelChecker.isSupported() && ApiLevelChecker.isSupported()) {
                        PrefsWnd.prefsName
                        if (WidgetSupport.isAvailable()) {
                            h.launch(dispatcher, CoroutineStart.DEFAULT, WidgetCacheUpdater2(this, null, 2.toByte()) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                }
            }
        }
        created = true
    }

    suspend fun runStartupTasks() {
        // Runs sequentially: the delayed work completes before all clear-cache widgets are
        // refreshed.
        CoroutineDelayer.runDelayed(WrapperHolder(13.toByte()), this)
        WidgetClearCacheProvider.refreshAll(this)
    }

    companion object {
        val random: Random = Random()

        /**
         * Runs once when the class is initialized, before any onCreate.
         */
        init {
            // Sets up the main log file and registers it as the primary log.
            val mainLog = LogConfigBuilder(10.toByte())
            // maxSize is 2560 in verbose mode and 1280 otherwise, stored as a Short.
            val maxSize = if (AutoAccessSrvc.verbose) 2560 else 1280
            val config = mainLog.config as LogConfig
            synchronized(config) {
                synchronized(config) {
                    config.fileName = "main.log"
                    config.exportFileName = "main.log.txt"
                    config.maxSize = maxSize.toShort()
                    config.enabled = false
                    config.update()
                }
                // After update, markerName becomes "@@main.log" and fileName becomes "^main.log".
                config.markerName = "@@" + config.fileName
                config.fileName = "^" + config.fileName
            }
            val secondaryLog = LogConfigBuilder(10.toByte())
            synchronized(LogRegistry::class.java) {
                // Both logs are registered only when no primary exists, and the secondary only if
                // it is also empty.
                if (LogRegistry.primary == null) {
                    LogRegistry.primary = mainLog
                    if (LogRegistry.secondary == null) {
                        LogRegistry.secondary = secondaryLog
                        synchronized(LogRegistry.secondary!!.config as LogConfig) {}
                    }
                }
            }
            val defaults = DefaultProvider(12.toByte())
            // An existing default provider is kept, and this one is installed only when none is
            // set.
            if (DefaultProvider.instance == null) {
                DefaultProvider.instance = defaults
            }
            blBaseGgFrgWnd.Companion.javaClass
            ModeSettings.setDefault(-1)
        }
    }
}
