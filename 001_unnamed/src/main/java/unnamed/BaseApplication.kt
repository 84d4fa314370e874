/*
 * Acts as the process-wide application base. It publishes itself as a static instance and attaches
 * an optionally locale-wrapped base context with early utilities in attachBaseContext. In onCreate
 * it registers activity callbacks, restores a saved locale and launches background jobs, in
 * processes that pass the ProcessUtils checks. The inner ActivityTracker counts activities and
 * measures resumed time through getSessionTime, and session figures persist in the "_base_sess"
 * preferences through saveSession and loadSession. Registered AppListener objects hear
 * configuration, memory-trim, session-end, crash and first-activity events, each time through a
 * copied array from getCallbacks. Subclasses supply logging, debug mode and exception reporting,
 * which AppHolder.reportError relies on.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.SystemClock
import android.text.TextUtils
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Application entry point that wires lifecycle, config, session and crash handling.
 */
abstract class BaseApplication : Application {
    /**
     * Every access is synchronized on this set, and because it is a set, adding the same listener
     * twice keeps a single entry.
     */
    @JvmField
    val callbacks: ArraySet<AppListener> = ArraySet<AppListener>(0)
    /**
     * Set to true as the last step of onCreate, so it stays false in every process where onCreate
     * returns early.
     */
    private val created = AtomicBoolean(false)
    @JvmField val lifecycleManager = LifecycleManager(ContextFlagFunction(this), ActivityHook(this))
    /**
     * Wall-clock time of the last save, or the value loaded from preferences; zero means the
     * stored session has not been read yet, the only case in which loadSession touches
     * preferences.
     */
    private var sessionStart: Long = 0
    /**
     * Activities created minus destroyed; reaching zero outside a configuration change ends the
     * session.
     */
    @JvmField var activityCount: Int = 0
    @JvmField var activityTracker: ActivityTracker? = null
    /**
     * Running average session length in milliseconds, weighted over at most ten earlier sessions
     * as computed in endSession.
     */
    @JvmField var averageSession: Long = 0
    /**
     * Bit mask from the last Configuration.diff; reset to zero in processes that skip
     * configuration handling.
     */
    private var configChanges: Int = 0
    /**
     * A copy of the last seen configuration, used as the baseline for the next diff; null until
     * onCreate takes it from the resources.
     */
    private var lastConfiguration: Configuration? = null
    @JvmField var inForeground: Boolean = false
    @JvmField var isMainProcess: Boolean = false
    /**
     * elapsedRealtime of the last resume, or zero while no activity is resumed, so paused time is
     * never added.
     */
    @JvmField var resumeTime: Long = 0
    @JvmField var sessionCount: Int = 0
    private var sessionTime: Long = 0
    @JvmField var startedCount: Int = 0
    /**
     * Grows by the same amounts as sessionTime and is zeroed in endSession, but unlike sessionTime
     * it is never written to preferences.
     */
    @JvmField var activeTime: Long = 0
    @JvmField var resumedCount: Int = 0

    /**
     * The instance is published under the class lock, so isInitialized and AppHolder.getInstance
     * see it before attachBaseContext or onCreate run.
     */
    constructor() {
        synchronized(BaseApplication::class.java) {
            instance = this
        }
    }

    // Attaches the (possibly locale-wrapped) base context and runs early initialization in the app's process.
    override fun attachBaseContext(base: Context) {
        var target = base
        // Double-checked under the same class lock the constructor uses; normally the constructor
        // has already set it.
        if (Companion.instance == null) {
            synchronized(BaseApplication::class.java) {
                if (Companion.instance == null) {
                    Companion.instance = this@BaseApplication
                }
            }
        }
        // In a process that fails the check, the base context is attached unchanged and no early
        // initialization runs, which leaves isMainProcess false.
        if (!Companion.isCurrentProcess(base)) {
            super.attachBaseContext(base)
            return
        } else {
            if (base.resources == null) {
                super.attachBaseContext(base)
            } else {
                // When ConfigCheck reports no support, the locale wrapper supplies the context; a
                // null result keeps the original base.
                if (!ConfigCheck.isSupported(base)) {
                    val wrapped = LocaleHelper.LocaleContextWrapper.wrap(base)
                    if (wrapped != null) {
                        target = wrapped
                    }
                }
                // One wrapper level is removed: when the chosen context is a ContextWrapper, its
                // inner base context is attached rather than the wrapper itself.
                if (target is ContextWrapper) {
                    val baseContext = target.baseContext
                    target = baseContext
                }
                super.attachBaseContext(target)
            }
        }

        // These calls must follow super.attachBaseContext, since the application delegates to its
        // base context and has none before attaching.
        isMainProcess = ProcessUtils.isMainProcess(this)
        PreferencesProvider.initFromPackage(this)
        ScreenUtils.initDensity(this)
        PackageUtils.initialize(this)
        MainThreadDispatcher.dispatchIdle(DefaultRunnable())
        // InitJob runs on the IO dispatcher in the shared lazy lifecycle scope, and only in the
        // main process.
        if (isMainProcess) {
            lazyScope.value.lifecycleScope.launch(
                CoroutineDispatchers.ioDispatcher,
                start = CoroutineStart.DEFAULT,
                block = InitJob(this)
            )
        }
    }

    // Detects config changes, refreshes cached config, and notifies listeners.
    final override fun onConfigurationChanged(config: Configuration) {
        val shouldProcess: Boolean = ProcessUtils.isAllowedProcess(this)
        if (!shouldProcess) {
            configChanges = 0
            super.onConfigurationChanged(config)
            return
        }
        val lastConfiguration = lastConfiguration
        // With no saved baseline, for example when onCreate returned before storing one, the diff
        // is zero and none of the bit checks below fire.
        val diff: Int = if (lastConfiguration != null) lastConfiguration.diff(config) else 0
        this.configChanges = diff
        // Only a diff with bit 4096 or 2048 set makes ScreenUtils recompute density; other changes
        // keep the existing values.
        if (diff != 0 && ((diff and 4096) != 0 || (diff and 2048) != 0)) {
            ScreenUtils.initialized = false
            ScreenUtils.initDensity(this)
        }
        super.onConfigurationChanged(config)
        // The previous locale and orientation are read before lastConfiguration is overwritten
        // below; reordering these steps would compare the new configuration with itself.
        val lastConfiguration2 = this.lastConfiguration
        val prevLocale: Locale? =
            if (lastConfiguration2 != null) LocaleHelper.getConfigLocale(lastConfiguration2) else null
        val newLocale = LocaleHelper.getConfigLocale(config)
        val prevOrientation = if (this.lastConfiguration != null) {
            lastConfiguration?.orientation
        } else {
            null
        }
        val newOrientation = config.orientation
        // A copy is stored, so later changes to the passed object cannot alter the baseline.
        this.lastConfiguration = Configuration(config)
        val localCallbacks = getCallbacks()
        if (localCallbacks != null) {
            val count = localCallbacks.size

            for (index in 0 until count) {
                localCallbacks[index].onConfigurationChanged2()
            }
        }

        // True when exactly one side is null, or both are set and unequal; both null counts as no
        // change. Example: en to fr is a change, en to en is not.
        val hasLocaleChanged = (prevLocale == null && newLocale != null) ||
                (prevLocale != null && newLocale == null) ||
                (prevLocale != null && prevLocale != newLocale)

        if (hasLocaleChanged) {
            onLocaleChanged(newLocale)
        }

        val hasOrientationChanged =
            prevOrientation == null || prevOrientation != newOrientation
        if (hasOrientationChanged) {
            val localCallbacks2 = getCallbacks()
            if (localCallbacks2 != null) {
                val count = localCallbacks2.size

                for (index in 0 until count) {
                    localCallbacks2[index].javaClass
                }
            }
        }

        // Bit 512 re-attaches the lifecycle manager with its flag true, only in the main process;
        // the top bit, checked next, calls the subclass hook.
        if ((configChanges and 512) != 0 && isMainProcess) {
            lifecycleManager.attach(this, true)
        }
        if ((configChanges and -2147483648) != 0) {
            onConfigUpdated()
        }
    }

    // Hook for subclasses, called when the configuration diff has its highest bit set.
    open fun onConfigUpdated() {
    }

    override fun onCreate() {
        // The activity callbacks are created, attached and registered before super.onCreate and
        // before any process check, so they exist in every process that reaches onCreate.
        lifecycleManager.activityCallbacks = lifecycleManager.ActivityCallbacks()
        lifecycleManager.attach(this, false)
        val activityCallbacks = lifecycleManager.activityCallbacks
        registerActivityLifecycleCallbacks(activityCallbacks)
        super.onCreate()

        // Processes that fail this check only run the WebView consent check; the tracker, receiver
        // and jobs below are never set up there.
        val shouldRunSetup = ProcessUtils.isAllowedProcess(this)
        if (!shouldRunSetup) {
            WebViewSetup.WebViewInit.checkConsent(this, true)
            return
        }
        // With analytics disabled onCreate stops here, leaving lastConfiguration null and created
        // false.
        if (!AnalyticsEnabledCheck.isEnabled(this)) {
            return
        }
        if (resources == null) {
            ProcessUtils.killProcess()
            return
        }

        val processName = if (this.isMainProcess) "main" else "bg"
        RunLogHelper.logDebug(this, "$processName app created")
        // The starting configuration becomes the baseline for the first diff in
        // onConfigurationChanged.
        this.lastConfiguration = Configuration(resources.configuration)
        synchronized(LocaleHelper::class.java) {
            val localeHelper = LocaleHelper.instance
            if (localeHelper != null) {
                val localeHelper2 = localeHelper
                if (!ConfigCheck.isSupported(this)) {
                    var referrer: String
                    try {
                        referrer =
                            localeHelper2.loadSavedLocale(this@BaseApplication)
                    } catch (e: Exception) {
                        // A failure to read the saved locale counts as no saved locale, and an
                        // empty value leaves the locale unchanged.
                        referrer = ""
                    }

                    if (!TextUtils.isEmpty(referrer)) {
                        localeHelper2.setLocale(this, referrer)
                    }
                }
            }
        }

        val name = "com.google.android.finsky.permission.BIND_GET_INSTALL_REFERRER_SERVICE"
        // The install-referrer job starts only when the named permission is held, and both
        // activity loggers are registered only here, so activity counts and session timing exist
        // in the main process alone.
        if (this.isMainProcess) {
            if (ScreenUtils.hasPermission(this, name)) {
                ConfigHolder.scope.launch(
                    CoroutineDispatchers.mainDispatcher,
                    start = CoroutineStart.DEFAULT,
                    block = InstallReferrerJob(this.applicationContext)
                )
            }

            val activityLogger = ActivityLogger.instance
            registerActivityLifecycleCallbacks(activityLogger)
            activityTracker = ActivityTracker()
            registerActivityLifecycleCallbacks(activityTracker)
        }

        val filter = IntentFilter("android.intent.action.TIMEZONE_CHANGED")
        val timezoneReceiver = TimezoneReceiver(this)
        // A failed registration is reported through AppHolder and does not stop onCreate.
        try {
            registerReceiver(timezoneReceiver, filter)
        } catch (t: Exception) {
            AppHolder.reportError("registerReceiver", t)
        }

        val app = AppHolder.getInstance()
        // Unlike InitJob, HeartbeatJob starts in every allowed process with analytics enabled, not
        // only the main one.
        lazyScope.value.lifecycleScope.launch(
            CoroutineDispatchers.defaultDispatcher,
            start = CoroutineStart.DEFAULT,
            block = HeartbeatJob(app)
        )
        created.set(true)
    }

    final override fun onLowMemory() {
        // Both branches call super; only allowed processes add a run-log entry.
        val shouldProcess = ProcessUtils.isAllowedProcess(this)
        if (!shouldProcess) {
            super.onLowMemory()
        } else {
            super.onLowMemory()
            RunLogHelper.logDebug(this, "ON_LOW_MEMORY")
        }
    }

    final override fun onTrimMemory(level: Int) {
        // In allowed processes listeners hear the trim level synchronously, then TrimMemoryTask
        // runs later as a coroutine in the shared scope.
        val isProcessAllowed = ProcessUtils.isAllowedProcess(this)
        if (!isProcessAllowed) {
            super.onTrimMemory(level)
        } else {
            super.onTrimMemory(level)
            val localCallbacks = getCallbacks()
            if (localCallbacks != null) {
                val count = localCallbacks.size

                for (index in 0 until count) {
                    localCallbacks[index].onTrimMemory2(level)
                }
            }

            val localScope = lazyScope.value.lifecycleScope
            localScope.launch {
                TrimMemoryTask(this@BaseApplication, level).run()
            }
        }
    }

    /**
     * Exceptions from the platform's setTheme are reported instead of thrown, so a bad theme id
     * does not crash the caller.
     */
    override fun setTheme(resid: Int) {
        try {
            super.setTheme(resid)
        } catch (t: Throwable) {
            AppHolder.reportError("blBaseApp.setTheme()", t)
        }
    }

    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // onFirstActivityCreated fires only for the first activity on a fresh start; an
            // activity restored from saved state does not trigger it.
            if (++this@BaseApplication.activityCount == 1 && savedInstanceState == null) {
                inForeground = false
                val localCallbacks = getCallbacks()
                if (localCallbacks != null) {
                    val count = localCallbacks.size

                    for (index in 0..<count) {
                        val callback = localCallbacks.get(index)
                        callback.onFirstActivityCreated()
                    }
                }
            }
            // The check runs only when the current millisecond count is even, and then kills the
            // process if a debugger is connected.
            val timeSec = System.currentTimeMillis() % 2L
            val isTimeEven = timeSec == 0L
            if (isTimeEven) {
                if (Debug.isDebuggerConnected()) {
                    ProcessUtils.killProcess()
                }
            }
        }

        /**
         * getSessionTime adds the time since resumeTime, then resumeTime is zeroed so paused time
         * is skipped, and the totals are saved. Example: resumed at 10000 ms and paused at 16000
         * ms adds 6000 ms.
         */
        override fun onActivityPaused(activity: Activity) {
            --this@BaseApplication.resumedCount
            resumedActivity = null
            getSessionTime()
            this@BaseApplication.resumeTime = 0L
            this@BaseApplication.saveSession()
        }

        /**
         * elapsedRealtime does not jump with wall-clock changes, so the measured interval stays
         * correct if the user changes the time.
         */
        override fun onActivityResumed(activity: Activity) {
            this@BaseApplication.resumeTime = SystemClock.elapsedRealtime()
            ++this@BaseApplication.resumedCount
            resumedActivity = activity
            activeActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
            val started = ++this@BaseApplication.startedCount
            activeActivity = activity
            if (started == 1 && !inForeground) {
                inForeground = true
            }
        }

        override fun onActivityStopped(activity: Activity) {
            --this@BaseApplication.startedCount
            // Cleared only if the stopped activity is the recorded one, so a newer activity that
            // already started stays recorded.
            if (activity == activeActivity) {
                activeActivity = null
            }
            // A stop caused by a configuration change keeps inForeground true, because the
            // activity is recreated at once.
            if (this@BaseApplication.startedCount == 0 && !activity.isChangingConfigurations) {
                inForeground = false
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            --this@BaseApplication.activityCount
            if (activity == activeActivity) {
                activeActivity = null
            }
            // The session ends, with listeners notified, only when the last activity is destroyed
            // for good rather than recreated for a configuration change.
            if (this@BaseApplication.activityCount == 0 && !activity.isChangingConfigurations) {
                inForeground = false
                endSession(true)
            }
            this@BaseApplication.saveSession()
            // On odd milliseconds the process is killed when bit 2 of the application info flags
            // is set.
            val timeSec = System.currentTimeMillis() % 2L
            val isTimeOdd = timeSec == 1L
            if (isTimeOdd) {
                if ((activity.applicationInfo.flags and 2) == 2) {
                    ProcessUtils.killProcess()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        var resumedActivity: Activity? = null
        /**
         * Most recently started or resumed activity; cleared only when that same activity stops or
         * is destroyed.
         */
        var activeActivity: Activity? = null
    }

    // Persists the session metrics and the current time.
    fun saveSession() {
        // Saving also sets sessionStart to now, so the stored time marks the last activity and
        // loadSession afterwards treats the session as already loaded.
        val prefs = PrefStoreCache.getInstance(this, "_base_sess")
        val editor = prefs.PrefsEditor()
        editor.putInt(sessionCount, "sess_c")
        editor.putLong(averageSession, "sess_at")
        editor.putLong(sessionTime, "sess_ct")
        sessionStart = System.currentTimeMillis()
        editor.putLong(sessionStart, "time")
        editor.commit()
    }

    // Registers a lifecycle listener in a thread-safe way.
    fun addCallback(callback: AppListener) {
        // Same lock getCallbacks takes for its copy.
        synchronized(callbacks) {
            callbacks.add(callback)
        }
    }

    // Loads persisted session metrics from preferences; a session idle for 30 minutes is ended.
    fun loadSession() {
        // Preferences are read only while sessionStart is still zero; after any save it is
        // non-zero and this method does nothing.
        if (sessionStart == 0L) {
            val prefs = PrefStoreCache.getInstance(this, "_base_sess")
            sessionCount = prefs.getInt(0, "sess_c")
            averageSession = prefs.getLong(0, "sess_at")
            sessionTime = prefs.getLong(0, "sess_ct")
            sessionStart = prefs.getLong(1, "time")
            // Example: saved at 1000000 ms and loaded at 2900000 ms gives a gap of 1900000, at
            // least the limit, so the stored session is ended without notifying listeners and
            // saved again.
            if (sessionTime != 0L) {
                val now = System.currentTimeMillis()
                val gap = now - sessionStart
                if (gap >= 1800000L) {
                    endSession(false)
                    saveSession()
                }
            }
        }
    }

    // Notifies listeners that the session ended.
    open fun notifySessionEnd() {
        val snapshot: Array<BaseApplication.AppListener>? = getCallbacks()
        if (snapshot != null) {
            val count = snapshot.size

            for (index in 0 until count) {
                val callback = snapshot[index]
                callback.onSessionEnd()
            }
        }
    }

    // Completes the current session and updates the average session duration.
    fun endSession(fromService: Boolean) {
        // Runs first so a freshly started process averages against the persisted values.
        loadSession()
        // Example: an average of 60000 ms over 3 sessions plus a 120000 ms session gives (180000 +
        // 120000) / 4 = 75000; past ten sessions each new one weighs one eleventh.
        val totalSessions = Math.min(sessionCount, 10)
        averageSession =
            (averageSession * totalSessions + sessionTime) / (totalSessions.toLong() + 1)
        ++sessionCount
        // The count is pulled back before it can overflow and stays far above ten, so the
        // weighting cap is unaffected.
        if (sessionCount == Int.MAX_VALUE) {
            sessionCount = Int.MAX_VALUE - 10
        }
        // Listeners hear only about sessions ended by the last activity's destruction; an idle
        // session ended in loadSession passes false.
        if (fromService) {
            notifySessionEnd()
        }
        // Both timers are zeroed after the average has used sessionTime; SessionEndTask then runs
        // later in the shared scope.
        sessionTime = 0L
        activeTime = 0L
        lazyScope.value.lifecycleScope.launch {
            SessionEndTask().run()
        }
    }

    // Forwards the activity to the lifecycle manager's callbacks, if registered.
    fun notifyActivityChange(activity: Activity) {
        // Does nothing before onCreate has created the callbacks.
        val activityCallbacks = lifecycleManager.activityCallbacks
        if (activityCallbacks != null) {
            val activityCallbacks2 = activityCallbacks
            activityCallbacks2.onActivityChanged(activity)
        }
    }

    // Updates and returns total session time, including current active interval.
    fun getSessionTime(): Long {
        // Adds the time since the last resume to both timers and moves resumeTime to now, so
        // repeated calls never count one interval twice; a negative difference is ignored.
        loadSession()
        val resumeTime = this.resumeTime
        if (resumeTime != 0L) {
            val elapsed = SystemClock.elapsedRealtime() - resumeTime
            if (elapsed >= 0) {
                sessionTime += elapsed
                activeTime += elapsed
                this.resumeTime = SystemClock.elapsedRealtime()
            }
        }
        return sessionTime
    }

    // Provides a snapshot of callbacks to iterate outside synchronized blocks.
    fun getCallbacks(): Array<BaseApplication.AppListener>? {
        // Returns null rather than an empty array, and every caller checks for null; the copy lets
        // listeners run without holding the lock.
        synchronized(callbacks) {
            return if (callbacks.isEmpty()) null else callbacks.toTypedArray()
        }
    }

    // Clears locale formatting caches and informs listeners.
    open fun onLocaleChanged(locale: Locale?) {
        LocaleCache.nameCache = null
        LocaleCache.tagCache = null
        LocaleCache.keyCache = null
        LocaleCache.countryCache = null
        LocaleCache.dateCache = null
        LocaleCache.configCache = null
        val snapshot: Array<BaseApplication.AppListener>? = getCallbacks()
        if (snapshot != null) {
            val count = snapshot.size

            for (index in 0 until count) {
                val callback = snapshot[index]
                callback.javaClass
            }
        }
    }

    // Reports a crash unless one was reported within the last ten minutes, then notifies listeners.
    fun handleCrash(thread: Thread?, ex: Throwable) {
        // The stored time moves to now on every crash, reported or not, so crashes under ten
        // minutes apart keep suppressing reports. Example: previous 1000000, now 1300000 is below
        // 1600000, so nothing is reported and the baseline becomes 1300000.
        val state = CrashGuard.getInstance()
        val now = System.currentTimeMillis()
        val previous = state.lastCrashTime
        state.lastCrashTime = now
        if (now >= previous + 600000L) {
            reportCrash(thread, ex, false)
        }

        // Listeners get onCrash for every crash, suppressed ones included.
        val snapshot = this.getCallbacks()
        if (snapshot != null) {
            val count = snapshot.size

            for (index in 0..<count) {
                val callback = snapshot.get(index)
                callback.onCrash(thread, ex)
            }
        }
    }

    // Hook for subclasses; the default returns 0.
    open fun resolveTheme(context: Context, flag: Boolean): Int {
        return 0
    }

    // Hook for subclasses; the default returns 0.
    open fun resolveStyle(context: Context, flag: Boolean): Int {
        return 0
    }

    // Clears the cached text values and notifies listeners.
    open fun resetCaches(reason: String?) {
        CalendarCache.startCalendar = null
        CalendarCache.endCalendar = null
        val snapshot: Array<BaseApplication.AppListener>? = getCallbacks()
        if (snapshot != null) {
            val count = snapshot.size

            for (index in 0 until count) {
                val callback = snapshot[index]
                callback.javaClass
            }
        }
    }

    /**
     * Every event has an empty default, so a subclass overrides only the ones it needs.
     */
    open class AppListener {
        open fun onTrimMemory2(level: Int) {
        }

        open fun onSessionEnd() {
        }

        open fun onConfigurationChanged2() {
        }

        open fun onCrash(thread: Thread?, throwable: Throwable) {
        }

        open fun onFirstActivityCreated() {
        }

        open fun onException(thread: Thread?, throwable: Throwable) {
        }
    }

    object AppHolder {
        @JvmStatic
        fun getInstance(): BaseApplication? {
            // A null read from the volatile field is retried under the class lock the constructor
            // holds while publishing.
            var instance = instance
            if (instance == null) {
                synchronized(BaseApplication::class.java) {
                    instance = BaseApplication.instance
                }
            }
            return instance
        }

        @JvmStatic
        fun reportError(message: String?, throwable: Throwable) {
            // Without an instance the error is dropped. A message wraps the throwable as the cause
            // of a new Throwable and also goes to the run log; without one only the raw throwable
            // is reported. Anything thrown while reporting is swallowed.
            val app = getInstance()
            if (app != null) {
                try {
                    if (message != null) {
                        val wrapper = Throwable(message, throwable)
                        app.reportException(wrapper)

                        RunLogHelper.logError(app, message, throwable, true)
                        return
                    }
                    app.reportException(throwable)
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    abstract fun logMessage(message: String)

    abstract fun isDebugMode(): Boolean

    /**
     * AppHolder.reportError calls this for each error reported while an instance exists.
     */
    abstract fun reportException(throwable: Throwable)

    companion object {
        @JvmField val initialized = AtomicBoolean()

        init {
            // Runs once at class initialization, before any instance exists; a failure to install
            // the crash handler is ignored.
            synchronized(ClassLock::class.java) {
                try {
                    CrashHandler.install()
                } catch (ignored: Throwable) {
                }
            }
        }

        // Built on first use; its lifecycleScope hosts the init, heartbeat, trim and session-end
        // coroutines of every process.
        private val lazyScope: Lazy<LifecycleOwner> =
            lazy(ScopeFactory())
        @JvmField @Volatile var instance: BaseApplication? = null

        // Logs the crash when logging is enabled.
        fun reportCrash(thread: Thread?, ex: Throwable, fatal: Boolean) {
            val threadName = thread?.name ?: "null"
            val app = AppHolder.getInstance()
            val message = "* crash, thread=" + threadName
            if (app != null) {
                // No logger when the run log is disabled; otherwise the file logger if one exists
                // and the debug flag is clear, else the default logger. A null result means the
                // crash is not logged.
                val logger: CrashLogger? = if (RunLogHelper.isEnabled()) {
                    if (RunLogHelper.fileLogger != null) {
                        if (!RunLogHelper.isDebugFlagSet()) {
                            RunLogHelper.fileLogger
                        } else {
                            RunLogHelper.logger
                        }
                    } else {
                        RunLogHelper.logger
                    }
                } else {
                    null
                }
                val resolvedLogger = logger ?: return
                resolvedLogger.logWithFac(app, message, ex, fatal)
            }
        }

        // Checks whether the current process, found by its name, is one the app runs its setup in.
        @JvmStatic
        fun isCurrentProcess(context: Context): Boolean {
            // Before API 28 the package name is used, so every process is checked under the
            // default main process name.
            val processName: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else context.packageName
            return ProcessUtils.isPackageProcess(context, processName)
        }

        // The running application, or null before one is created.
        @JvmStatic
        fun getInstance(): BaseApplication? = instance

        // Whether an application instance has been created.
        fun isInitialized(): Boolean {
            // True as soon as the constructor runs, before attachBaseContext or onCreate finish.
            return instance != null
        }
    }

}
