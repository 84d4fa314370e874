/*
 * Base Android Application that sets up process-wide state, dispatches lifecycle events to
 * registered callbacks and keeps per-session usage statistics in preferences. attachBaseContext
 * runs first: it records the context, may wrap it for a per-app locale, configures the
 * multi-process preferences authority and starts background setup. onCreate then wires the
 * lifecycle helper and activity callbacks, restores a saved language and, in the primary process,
 * starts startup work. Configuration, memory and crash events are passed to a snapshot of the
 * callback set. Usage timing moves from updateAndGetTotal into recordSession's weighted average
 * and is written by persistState and read back by refreshUsage. The many small static accessors
 * each return a field or call result only when some class's guard() value passes a sign test, and
 * a default otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;

import com.lorsaza.gphone.acc.main.MultiProcessPreferencesManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.wnd.WndKeys;
import com.lorsaza.gphone.base.app.backup.blFullBackupAgent;

import el.punk.breakbeat.frolickof;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseApplication extends frolickof implements AppSession {
    /**
     * Set by storeContext through AppRegistry rather than here; volatile so other threads see the
     * latest value without locking.
     */
    public static volatile Context appContext;
    /**
     * Written under the BaseApplication class lock, both in the constructor and in
     * attachBaseContext, so readers on other threads see the published application.
     */
    public static volatile BaseApplication instance;
    /**
     * Encoded character data for every string literal in the class; each use decodes one run by
     * start offset (0, 4, 20, 52 and so on) and length, so offsets must stay in step with this
     * array.
     */
    private static final short[] lookupTable = {2350, 2357, 2348, 2348, 873, 867, 800, 817, 802, 816, 811, 879, 867, 823,
            811, 817, 806, 802, 807, 894, 1782, 1685, 1709, 1716, 1708, 1713, 1672, 1706, 1719, 1723, 1725, 1707, 1707,
            1672, 1706, 1725, 1726, 1725, 1706, 1725, 1718, 1723, 1725, 1707, 1672, 1706, 1719, 1710, 1713, 1724, 1725,
            1706, 1349, 1353, 1345, 1350, 2402, 2407, 1078, 1143, 1126, 1126, 1078, 1141, 1124, 1139, 1143, 1122, 1139,
            1138, 903, 954, 948, 903, 954, 953, 955, 947, 941, 936, 903, 953, 959, 957, 950, 940, 389, 389, 391, 404,
            1422, 1410, 1408, 1475, 1418, 1410, 1410, 1418, 1409, 1416, 1475, 1420, 1411, 1417, 1439, 1410, 1412, 1417,
            1475, 1419, 1412, 1411, 1438, 1414, 1428, 1475, 1437, 1416, 1439, 1408, 1412, 1438, 1438, 1412, 1410, 1411,
            1475, 1455, 1444, 1443, 1449, 1458, 1450, 1448, 1465, 1458, 1444, 1443, 1470, 1465, 1452, 1441, 1441, 1458,
            1471, 1448, 1451, 1448, 1471, 1471, 1448, 1471, 1458, 1470, 1448, 1471, 1467, 1444, 1454, 1448, 1092, 1099,
            1089, 1111, 1098, 1100, 1089, 1035, 1100, 1099, 1105, 1088, 1099, 1105, 1035, 1092, 1094, 1105, 1100, 1098,
            1099, 1035, 1137, 1132, 1128, 1120, 1151, 1130, 1131, 1120, 1146, 1126, 1133, 1124, 1131, 1122, 1120, 1121,
            2932, 2915, 2913, 2927, 2933, 2930, 2915, 2932, 2900, 2915, 2917, 2915, 2927, 2928, 2915, 2932, 308, 309,
            292, 311, 308, 300, 292, 310, 318, 310, 308, 297, 290, 2999, 3001, 2967, 2996, 2982, 2992, 2964, 2981, 2981,
            3067, 2982, 2992, 2977, 2945, 3005, 2992, 3000, 2992, 3069, 3068, 2922, 2903, 2900, 2886, 2896, 2922, 2886,
            2896, 2886, 2886, 2956, 2970, 2956, 2956, 2976, 2972, 1265, 1255, 1265, 1265, 1245, 1251, 1270, 717, 731,
            717, 717, 737, 733, 714, 422, 443, 447, 439, 2073, 2084, 2087, 2101, 2083, 2073, 2101, 2083, 2101, 2101,
            1121, 1143, 1121, 1121, 1101, 1137, 2114, 2132, 2114, 2114, 2158, 2128, 2117, 1556, 1538, 1556, 1556, 1592,
            1540, 1555, 2751, 2722, 2726, 2734, 2940, 2928, 2930, 2865, 2942, 2863, 2924, 2928, 2937, 2923, 2865, 2936,
            2927, 2935, 2928, 2929, 2938, 2865, 2942, 2927, 2927, 2861, 2924, 2939, 2865, 2910, 2922, 2923, 2928, 2910,
            2940, 2940, 2938, 2924, 2924, 2892, 2925, 2921, 2940, 2865, 2910, 2940, 2923, 2934, 2928, 2929, 2907, 2934,
            2924, 2942, 2941, 2931, 2938, 2892, 2925, 2921, 2940};
    /**
     * Lazily built holder whose value is cast to ScopeOwner by createAppScope to obtain the
     * application task scope.
     */
    public static final SynchronizedLazy sharedValue;
    public static final AtomicBoolean initialized;
    /**
     * Bit set of configuration changes from the latest onConfigurationChanged; reset to 0 when the
     * process is not ready.
     */
    public int configChanges;
    /**
     * Counter raised by one per recorded session, loaded in refreshUsage, written by persistState
     * and capped just below Integer.MAX_VALUE.
     */
    public int averageUsage;
    public boolean flagEnabled;
    /**
     * Reset to the current time each time persistState runs; refreshUsage only reloads stored
     * values while this still equals its sentinel.
     */
    public long startTime;
    /**
     * Private copy of the latest Configuration, made with the copy constructor so later changes to
     * the framework's object do not affect it.
     */
    public Configuration currentConfig;
    /**
     * Only assigned in onCreate for the primary process, where it is also registered for activity
     * callbacks; it stays null in other processes.
     */
    public PrefsManager prefsManager;
    public int sessionState;
    public int sessionFlags;
    /**
     * Time added to the current session by updateAndGetTotal and cleared to 0 at the end of
     * recordSession.
     */
    public long sessionTotal;
    public int sessionCount;
    /**
     * Total time accumulated across updates; feeds the weighted average in recordSession and is
     * cleared to 0 afterwards.
     */
    public long usageTotal;
    /**
     * Reading of ContextHelper.elapsedRealtime at the last update; 0 means no start point yet, so
     * updateAndGetTotal adds nothing.
     */
    public long lastUsageTime;
    /**
     * Filled in attachBaseContext from ProcessState.readFlag.
     */
    public boolean processFlag;
    /**
     * Weighted running average of session totals kept by recordSession.
     */
    public long usageAverage;
    public final AtomicBoolean startedFlag;
    /**
     * Registered AppCallback objects; every read and write synchronizes on this set itself.
     */
    public final KeySet callbacks;
    /**
     * Lifecycle helper built in the constructor; onCreate gives it an ActivityContrastTracker in
     * usageCount and registers that tracker for activity callbacks.
     */
    public final AdRequestTask lifecycleHelper;

    static {
        // Static setup runs under the InitLock class lock so that installing the crash handler
        // cannot race with other code using the same lock.
        synchronized (InitLock.class) {
            try {
                Class<CrashHandler> handlerClass = CrashHandler.class;
                try {
                    synchronized (handlerClass) {
                        // Checked and set inside the CrashHandler class lock, so that at most one
                        // handler is installed per check-and-set.
                        if (!isCrashHandlerInstalled()) {
                            ObjectCasts.installHandler(new CrashHandler());
                            CrashHandler.installed = true;
                        }
                    }
                } catch (Throwable e) {
                    // installing the handler is best effort
                }
            } catch (Throwable e) {
                // Any failure outside the inner best-effort block is turned into an
                // IllegalMonitorStateException, which fails class initialization.
                throw new IllegalMonitorStateException();
            }
        }
        sharedValue = new SynchronizedLazy(new ByteSpec((byte) 24));
        initialized = new AtomicBoolean();
    }

    /**
     * Requires the concrete subclass to be an AppBase, because the constructor casts this to
     * AppBase; any other subclass fails with ClassCastException.
     */
    public BaseApplication() {
        super(0);
        synchronized (BaseApplication.class) {
            // Publishes this object as the singleton before any field is set, so code reading
            // instance right away may see a partly built object.
            instance = this;
        }
        startedFlag = new AtomicBoolean(false);
        callbacks = new KeySet(0);
        AppBase app = (AppBase) this;
        // The two AppLambda arguments carry the same application with selector bytes 0 and 1, and
        // the helper gets selector 20.
        lifecycleHelper = new AdRequestTask(new AppLambda(app, (byte) 0), new AppLambda(app, (byte) 1), (byte) 20);
    }

    /**
     * Each accessor below follows the same form: it returns the field or call result only when the
     * named guard() passes its sign test, and otherwise null, false or 0. Callers must handle that
     * default.
     */
    public static Object getEditorLock(Object editor) {
        if (ContextHelper.guard() >= 0) {
            return ((PreferenceEditor) editor).lock;
        }
        return null;
    }

    public static Locale getContextLocale(Object context) {
        int check = StringDecoder.guard();
        int value = -826567630 - 345309184;
        if (check > 0) {
            return LocalePicker.getContextLocale((Context) context);
        }
        return null;
    }

    public static Object getDispatcherLock(Object dispatchers) {
        if (ContextHelper.guard() >= 0) {
            return ((CoroutineDispatchers) dispatchers).lock;
        }
        return null;
    }

    public static Object getEditorValues(Object editor) {
        if (StringDecoder.guard() > 0) {
            return ((PreferenceEditor) editor).values;
        }
        return null;
    }

    public static String getSavedLanguage(Object context) {
        if (Flags3.guard() <= 0) {
            return LocalePicker.getSavedLanguage((Context) context);
        }
        return null;
    }

    public static AtomicBoolean getCheckedFlag(Object flags) {
        if (ObjectCasts.guard() <= 0) {
            return ((StartupFlags) flags).checked;
        }
        return null;
    }

    public static CrashThrottle getCrashThrottle() {
        if (Flags3.guard() <= 0) {
            return CrashThrottle.getInstance();
        }
        return null;
    }

    public static TaskHandle launchTask(Object scope, Object context, int start, Object body, int mask) {
        if (Flags3.guard() <= 0) {
            return TaskLauncher.launch((TaskScope) scope, (TaskContext) context, start, (TaskBody) body, mask);
        }
        return null;
    }

    public static boolean sendIntent(Object context, Object intent) {
        if (ObjectCasts.guard() <= 0) {
            return Broadcasts.send((Context) context, (Intent) intent);
        }
        return false;
    }

    public static boolean isReportingEnabled() {
        if (ObjectCasts.guard() <= 0) {
            return ErrorReporting.isEnabled();
        }
        return false;
    }

    public static void executeTask(Object task) {
        if (Flags3.guard() < 0) {
            TaskExecutor.execute((BackgroundTask) task);
        }
    }

    public static boolean isProcessReady(Object context) {
        if (ObjectCasts.guard() <= 0) {
            return ProcessState.isReady((Context) context);
        }
        return false;
    }

    public static boolean hasProcessName() {
        if (ObjectCasts.guard() <= 0) {
            return PlatformInfo.hasProcessName();
        }
        return false;
    }

    public static Reporter getPrimaryReporter() {
        if (Flags3.guard() <= 0) {
            return ErrorReporting.primary;
        }
        return null;
    }

    public static KeySet getCallbacks(Object application) {
        if (Flags3.guard() < 0) {
            return ((BaseApplication) application).callbacks;
        }
        return null;
    }

    public static boolean isBroadcastAllowed() {
        if (ContextHelper.guard() > 0) {
            return BroadcastPolicy.isAllowed();
        }
        return false;
    }

    public static TaskContext getIoContext() {
        if (StringDecoder.guard() > 0) {
            return TaskContexts.ioContext;
        }
        return null;
    }

    public static boolean isSameLanguage(Object first, Object second) {
        if (ContextHelper.guard() > 0) {
            return LocalePicker.sameLanguage((String) first, (String) second);
        }
        return false;
    }

    public static FeatureRegistry getFeatureRegistry() {
        if (Flags3.guard() <= 0) {
            return FeatureRegistry.getInstance();
        }
        return null;
    }

    /**
     * The default value comes before the key, the reverse of SharedPreferences.getInt.
     */
    public static int getIntPref(Object store, int defaultValue, Object key) {
        if (Flags3.guard() < 0) {
            return ((JsonPreferenceStore) store).getInt(defaultValue, (String) key);
        }
        return 0;
    }

    public static boolean logEvent(Object context, Object message) {
        if (ObjectCasts.guard() <= 0) {
            return ErrorReporting.logEvent((Context) context, (String) message);
        }
        return false;
    }

    public static boolean isTestMode() {
        if (StringDecoder.guard() >= 0) {
            return ErrorReporting.isTestMode();
        }
        return false;
    }

    public static boolean isAppLocaleActive(Object context) {
        if (StringDecoder.guard() >= 0) {
            int value = -558759936 - 16777247;
            return LocaleSupport.isAppLocaleActive((Context) context);
        }
        return false;
    }

    public static boolean isCrashHandlerInstalled() {
        if (Flags3.guard() < 0) {
            return CrashHandler.installed;
        }
        return false;
    }

    public static Object getUsageCount(Object task) {
        if (ObjectCasts.guard() < 0) {
            return ((AdRequestTask) task).usageCount;
        }
        return null;
    }

    public static Reporter getFallbackReporter() {
        if (Flags3.guard() < 0) {
            return ErrorReporting.fallback;
        }
        return null;
    }

    public static CoroutineDispatchers getDispatchers() {
        if (ObjectCasts.guard() < 0) {
            return CoroutineDispatchers.getInstance();
        }
        return null;
    }

    public static AppScope getWorkerScope() {
        if (ContextHelper.guard() > 0) {
            return WorkerScopes.scope;
        }
        return null;
    }

    public static boolean isMainProcessName(Object context, Object processName) {
        if (ContextHelper.guard() >= 0) {
            return ProcessState.isMainProcess((Context) context, (String) processName);
        }
        return false;
    }

    public static AtomicBoolean getPassedFlag(Object flags) {
        if (StringDecoder.guard() >= 0) {
            return ((StartupFlags) flags).passed;
        }
        return null;
    }

    public static String getLanguageTag(Object locale) {
        if (StringDecoder.guard() >= 0) {
            return LocalePicker.toLanguageTag((Locale) locale);
        }
        return null;
    }

    public static void onMissingResources() {
        if (ContextHelper.guard() > 0) {
            ProcessState.onNoResources();
        }
    }

    public static ActivityTracker getActivityTracker() {
        if (ContextHelper.guard() > 0) {
            return ActivityTrackers.instance;
        }
        return null;
    }

    public static short[] getLookupTable() {
        if (Flags3.guard() <= 0) {
            return lookupTable;
        }
        return null;
    }

    public static void notifyConfigChanged(Object callback) {
        if (Flags3.guard() <= 0) {
            ((AppCallback) callback).onConfigChanged();
        }
    }

    public static AppScope getDefaultScope() {
        if (ObjectCasts.guard() < 0) {
            return AppScope.defaultScope;
        }
        return null;
    }

    public static boolean addCallback(Object set, Object callback) {
        if (ContextHelper.guard() >= 0) {
            return ((KeySet) set).add(callback);
        }
        return false;
    }

    public static SynchronizedLazy getSharedValue() {
        if (ContextHelper.guard() >= 0) {
            return sharedValue;
        }
        return null;
    }

    public static Locale getConfigLocale(Object configuration) {
        if (StringDecoder.guard() >= 0) {
            return LocalePicker.getConfigLocale((Configuration) configuration);
        }
        return null;
    }

    /**
     * Called for each callback by recordSession when it is asked to notify.
     */
    public static void notifySessionEnd(Object callback) {
        if (ContextHelper.guard() > 0) {
            ((AppCallback) callback).onSessionEnd();
        }
    }

    public static TaskContext getMainContext() {
        if (Flags3.guard() < 0) {
            return TaskContexts.mainContext;
        }
        return null;
    }

    public static Object getLazyValue(Object lazy) {
        if (ObjectCasts.guard() < 0) {
            return ((SynchronizedLazy) lazy).getValue();
        }
        return null;
    }

    public static void commitEditor(Object editor) {
        if (ContextHelper.guard() >= 0) {
            ((PreferenceEditor) editor).commit();
        }
    }

    /**
     * Builds a scope through createAppScope on every call when the guard passes; no result is
     * cached here.
     */
    public static AppTaskScope getAppScope() {
        if (StringDecoder.guard() > 0) {
            return createAppScope();
        }
        return null;
    }

    public static AdRequestTask getLifecycleHelper(Object application) {
        if (Flags3.guard() <= 0) {
            return ((BaseApplication) application).lifecycleHelper;
        }
        return null;
    }

    public static boolean readProcessFlag(Object context) {
        if (ContextHelper.guard() > 0) {
            return ProcessState.readFlag((Context) context);
        }
        return false;
    }

    public static boolean initProcess(Object context, boolean flag) {
        if (ContextHelper.guard() >= 0) {
            return ProcessState.init((Context) context, flag);
        }
        return false;
    }

    public static Locale getPickerLocale(Object picker) {
        if (StringDecoder.guard() > 0) {
            return ((LocalePicker) picker).locale;
        }
        return null;
    }

    public static void applyEditor(Object editor) {
        if (ObjectCasts.guard() <= 0) {
            AppUtils.apply((SharedPreferences.Editor) editor);
        }
    }

    public static Object getDispatcherData(Object dispatchers) {
        if (StringDecoder.guard() > 0) {
            Object data = ((CoroutineDispatchers) dispatchers).data;
            int value = -701759488 - 1497956352;
            return data;
        }
        return null;
    }

    public static LocaleProvider getLocalePicker() {
        if (StringDecoder.guard() > 0) {
            return LocalePicker.instance;
        }
        return null;
    }

    public static void applyContextLocale(Object context, Object locale) {
        if (StringDecoder.guard() >= 0) {
            LocalePicker.applyLocale((Context) context, (Locale) locale);
        }
    }

    public static LocaleContextWrapper wrapLocaleContext(Object context) {
        if (ObjectCasts.guard() < 0) {
            return LocaleContextWrapper.wrap((Context) context);
        }
        return null;
    }

    public static void submitJob(Object job) {
        if (ObjectCasts.guard() < 0) {
            TaskExecutor.submit((BackgroundJob) job);
        }
    }

    public static StartupFlags getStartupFlags() {
        if (ContextHelper.guard() > 0) {
            return StartupFlags.instance;
        }
        return null;
    }

    public static BaseApplication getInstance() {
        if (StringDecoder.guard() >= 0) {
            return AppRegistry.getApplication();
        }
        return null;
    }

    public static AppTaskScope scopeOf(Object owner) {
        if (StringDecoder.guard() > 0) {
            return AppUtils.scopeOf((ScopeOwner) owner);
        }
        return null;
    }

    public static void notifyTrimMemory(Object callback, int level) {
        if (ObjectCasts.guard() < 0) {
            ((AppCallback) callback).onTrimMemory(level);
        }
    }

    public static Object putValue(Object map, Object key, Object value) {
        if (Flags3.guard() <= 0) {
            return ((ValueMap) map).put(key, value);
        }
        return null;
    }

    public static String joinStrings(Object first, Object second) {
        if (ContextHelper.guard() >= 0) {
            return StringConcat.join((String) first, (String) second);
        }
        return null;
    }

    public static boolean reportException(Object reporter, Object application, Object message, Object error,
            boolean fatal) {
        if (Flags3.guard() <= 0) {
            return ((ExceptionReporter) reporter).report((BaseApplication) application, (String) message,
                    (Throwable) error, fatal);
        }
        return false;
    }

    public static TaskContext getDefaultContext() {
        if (Flags3.guard() < 0) {
            return TaskContexts.defaultContext;
        }
        return null;
    }

    public static WorkerScopes getWorkerScopes() {
        if (ContextHelper.guard() >= 0) {
            return WorkerScopes.instance;
        }
        return null;
    }

    public static void storeContext(Object context) {
        if (StringDecoder.guard() >= 0) {
            AppRegistry.setContext((Context) context);
        }
    }

    public static long getLastReportTime(Object throttle) {
        if (StringDecoder.guard() >= 0) {
            return ((CrashThrottle) throttle).lastReportTime;
        }
        return 0L;
    }

    public static long getLongPref(Object store, long defaultValue, Object key) {
        if (Flags3.guard() <= 0) {
            return ((JsonPreferenceStore) store).getLong(defaultValue, (String) key);
        }
        return 0L;
    }

    public static void putLong(Object editor, long value, Object key) {
        if (ContextHelper.guard() >= 0) {
            ((PreferenceEditor) editor).putLong(value, (String) key);
        }
    }

    public static void logError(Object message, Object error) {
        if (ObjectCasts.guard() < 0) {
            AppRegistry.logError((String) message, (Throwable) error);
        }
    }

    /**
     * Gives the snapshot from snapshotCallbacks, which is null when no callback is registered;
     * every loop that uses it checks for null first.
     */
    public static AppCallback[] getCallbackArray(Object application) {
        if (Flags3.guard() < 0) {
            return ((BaseApplication) application).snapshotCallbacks();
        }
        return null;
    }

    public static Boolean getCachedFlag() {
        int value = -320798720 - 525;
        if (StringDecoder.guard() >= 0) {
            return ConsentState.cachedFlag;
        }
        return null;
    }

    public static TaskContext getWorkerContext() {
        if (StringDecoder.guard() >= 0) {
            return TaskContexts.workerContext;
        }
        return null;
    }

    public static boolean areEqual(Object first, Object second) {
        if (Flags3.guard() <= 0) {
            return Equality.areEqual(first, second);
        }
        return false;
    }

    public static void notifyUncaughtException(Object callback, Object thread, Object error) {
        if (ContextHelper.guard() >= 0) {
            ((AppCallback) callback).onUncaughtException((Thread) thread, (Throwable) error);
        }
    }

    public static boolean isWidgetEnabled() {
        if (ContextHelper.guard() > 0) {
            return WidgetState.isEnabled();
        }
        return false;
    }

    public static boolean hasAllEntries(Object context, Object entries) {
        if (ContextHelper.guard() >= 0) {
            return DeviceInfo.hasAll((Context) context, (String[]) entries);
        }
        return false;
    }

    public static boolean setLanguage(Object picker, Object context, Object language) {
        if (Flags3.guard() < 0) {
            return ((LocalePicker) picker).setLanguage((Context) context, (String) language);
        }
        return false;
    }

    public static void updateLifecycle(Object task, Object context, boolean flag) {
        if (Flags3.guard() <= 0) {
            ((AdRequestTask) task).update((Context) context, flag);
        }
    }

    public static JsonPreferenceStore openPrefs(Object context, Object name) {
        if (ContextHelper.guard() > 0) {
            return PreferenceStores.open((Context) context, (String) name);
        }
        return null;
    }

    public static void initDeviceInfo(Object context) {
        if (Flags3.guard() < 0) {
            DeviceInfo.init((Context) context);
        }
    }

    public static boolean isCallbackSetEmpty(Object set) {
        if (ObjectCasts.guard() <= 0) {
            return ((KeySet) set).isEmpty();
        }
        return false;
    }

    /**
     * Takes the value from the sharedValue lazy, which must be a ScopeOwner, and converts it to an
     * AppTaskScope with AppUtils.scopeOf.
     */
    public static AppTaskScope createAppScope() {
        return scopeOf((ScopeOwner) getLazyValue(getSharedValue()));
    }

    /**
     * Records the context first so AppRegistry has it. It then compares against the platform
     * process name when one is available, or the package name when not.
     */
    public static boolean isMainProcess(Context context) {
        storeContext(context);
        return isMainProcessName(context, hasProcessName() ? Flags3.getProcessName() : Flags3.getPackageName(context));
    }

    public static void reportUncaught(Thread thread, Throwable e, boolean fatal) {
        // With no thread, a fixed name decoded from the table at offset 0 is used, so the message
        // is built even for a null thread.
        String threadName = thread == null
                ? StringDecoder.decode(getLookupTable(), 0, ContextHelper.MASK_C ^ 0x2c3, 2368)
                : ContextHelper.threadName(thread);
        BaseApplication application = getInstance();
        String message = joinStrings(ContextHelper.decode(getLookupTable(), 4, StringDecoder.MASK_A ^ 0x22f,
                835), threadName);
        // Nothing is reported if no application is registered or reporting is off. Otherwise the
        // primary reporter is used unless it is null or test mode is on, in which case the
        // fallback reporter is used.
        if (application != null && isReportingEnabled()) {
            reportException(getPrimaryReporter() != null && !isTestMode() ? getPrimaryReporter() : getFallbackReporter(),
                    application, message, e, fatal);
            return;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // The context is stored before anything else, so the static helpers below can reach an
        // application context during attach.
        storeContext(context);
        // Double-checked under the class lock so instance is only replaced when no current
        // instance is registered.
        if (Flags3.currentInstance() == null) {
            synchronized (BaseApplication.class) {
                if (Flags3.currentInstance() == null) {
                    instance = this;
                }
            }
        }
        try {
            // This return leaves the whole method, so the provider, device info, dispatcher and
            // launch steps below run only when isAttachSkipped returns true.
            if (!Flags3.isAttachSkipped(context)) {
                super.attachBaseContext(context);
                return;
            }
            if (ObjectCasts.getResources(context) != null) {
                Context baseContext;
                // The wrapped locale context is used only when the app locale is not already
                // active and wrap returns non-null; otherwise the plain context is used.
                if (isAppLocaleActive(context) || (baseContext = wrapLocaleContext(context)) == null) {
                    baseContext = context;
                }
                // A ContextWrapper result gets one more wrapping from Flags3.wrapContext before it
                // becomes the base context.
                super.attachBaseContext(baseContext instanceof ContextWrapper
                        ? Flags3.wrapContext((ContextWrapper) baseContext) : baseContext);
            } else {
                super.attachBaseContext(context);
            }
        } catch (Throwable e) {
            // Any failure in the locale wrapping falls back to attaching the unmodified context.
            super.attachBaseContext(context);
        }
        processFlag = readProcessFlag(this);
        Boolean preferencesState = MultiProcessPreferencesManager.cachedState;
        String authoritySuffix = StringDecoder.decode(getLookupTable(), 20, Flags3.KEY_B ^ 0xfffffcd0, 1752);
        synchronized (MultiProcessPreferencesManager.class) {
            String packageName = Flags3.getPackageName(this);
            if (packageName != null) {
                // The authority is the package name followed by a fixed suffix from the lookup
                // table at offset 20.
                String authority = StringDecoder.concat(packageName, authoritySuffix);
                PackageManager manager = StringDecoder.getPackageManager(this);
                if (manager != null) {
                    ProviderInfo info = ObjectCasts.resolveProvider(manager, authority, 0);
                    // The second argument is true when no provider answers the authority, or when
                    // the provider's package is this app's own package; it is false only when
                    // another package owns it.
                    MultiProcessPreferencesManager.init(authority,
                            info == null
                            || ContextHelper.equalsText(ContextHelper.getProviderPackage(info), packageName));
                }
            }
        }
        initDeviceInfo(this);
        Flags3.markStarted();
        CoroutineDispatchers dispatchers = getDispatchers();
        // Double-checked locking on the dispatchers' lock, so the CoroutineAction that fills the
        // data is submitted at most once per check under the lock.
        if ((byte[]) getDispatcherData(dispatchers) == null) {
            Object lock;
            lock = getDispatcherLock(dispatchers);
            synchronized (lock) {
                if ((byte[]) getDispatcherData(dispatchers) == null) {
                    submitJob(new CoroutineAction(dispatchers, this, (byte) 5));
                }
            }
        }
        executeTask(new TaskRunner5(this, (byte) 4));
        // Only the primary process starts the LaunchAction on the worker context.
        if (ContextHelper.isPrimaryProcess(this)) {
            launchTask(getAppScope(), getWorkerContext(), 0, new LaunchAction(this, this, null, (byte) 3),
                    Flags3.KEY_B ^ 0xfffffcf2);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Before the process is ready, the change is only passed to the framework; no diff, device
        // info refresh or callbacks are done.
        if (!isProcessReady(this)) {
            configChanges = 0;
            super.onConfigurationChanged(configuration);
            return;
        }
        Configuration previous = ContextHelper.getCurrentConfig(this);
        int changes;
        if (previous != null) {
            // The diff is computed against the stored copy, not the framework's configuration.
            // With no stored copy it is 0, which skips the device info refresh below.
            changes = ObjectCasts.diffConfig(previous, configuration);
        } else {
            changes = 0;
        }
        configChanges = changes;
        if (changes != 0 && (((StringDecoder.MASK_A ^ 0x123f) & changes) != 0
                || (changes & (WndKeys.KEY ^ 0x916)) != 0)) {
            // Clearing the initialized flag before initDeviceInfo makes it rebuild its data for
            // the new configuration instead of keeping cached values.
            DeviceInfo.initialized = false;
            initDeviceInfo(this);
        }
        super.onConfigurationChanged(configuration);
        Configuration current = ContextHelper.getCurrentConfig(this);
        Locale oldLocale;
        if (current != null) {
            // The stored configuration is read for the old locale and UI mode before currentConfig
            // is replaced below, so these reads come before the new copy is stored.
            oldLocale = getConfigLocale(current);
        } else {
            oldLocale = null;
        }
        Locale newLocale = getConfigLocale(configuration);
        Configuration stored = ContextHelper.getCurrentConfig(this);
        Integer oldUiMode;
        if (stored != null) {
            oldUiMode = Flags3.boxInt(ObjectCasts.getUiMode(stored));
        } else {
            oldUiMode = null;
        }
        int newUiMode = ObjectCasts.getUiMode(configuration);
        currentConfig = new Configuration(configuration);
        AppCallback[] callbackArray = getCallbackArray(this);
        if (callbackArray != null) {
            int length = callbackArray.length;
            // The loop step comes from a key expression rather than a literal.
            for (int i = 0; i < length; i += WndKeys.KEY ^ 0x117) {
                notifyConfigChanged(callbackArray[i]);
            }
        }
        // The locale is applied when exactly one of the two is null, or both are set and differ.
        // Nothing happens when both are null; a null new locale is passed on when the old one was
        // set.
        if (oldLocale == null ? newLocale != null : newLocale == null || !ObjectCasts.sameLocale(oldLocale, newLocale)) {
            StringDecoder.applyLocale(this, newLocale);
        }
        // A missing stored UI mode counts as a change, so every callback is marked on the first
        // comparison.
        if (oldUiMode == null || ContextHelper.unboxInt(oldUiMode) != newUiMode) {
            AppCallback[] uiModeCallbacks = getCallbackArray(this);
            if (uiModeCallbacks != null) {
                int length = uiModeCallbacks.length;
                for (int i = 0; i < length; i += Flags3.KEY_B ^ 0xfffffcf1) {
                    Flags3.markInit(uiModeCallbacks[i]);
                }
            }
        }
        if ((ContextHelper.getConfigChanges(this) & (StringDecoder.MASK_A ^ 0x3f)) != 0
                && ContextHelper.isPrimaryProcess(this)) {
            updateLifecycle(getLifecycleHelper(this), this, true);
        }
        // Tests the sign bit of the change mask; only the primary process then starts the widget
        // cache update on the main context.
        if ((ContextHelper.getConfigChanges(this) & 0x80000000) != 0) {
            AppBase app = (AppBase) this;
            if (ContextHelper.isPrimaryProcess(app)) {
                launchTask(getDefaultScope(), getMainContext(), 0, new WidgetCacheUpdater2(app, null, (byte) 0),
                        Flags3.KEY_B ^ 0xfffffcf2);
            }
        }
    }

    @Override
    public void onCreate() {
        // The lifecycle helper is set up and its tracker registered before super.onCreate, so
        // activity events raised during startup are already seen.
        AdRequestTask lifecycle = getLifecycleHelper(this);
        Flags3.markInit(lifecycle);
        lifecycle.usageCount = new ActivityContrastTracker(lifecycle);
        updateLifecycle(lifecycle, this, false);
        ObjectCasts.registerActivityCallbacks(this, (ActivityContrastTracker) getUsageCount(lifecycle));
        super.onCreate();
        // When the process is not ready, only initProcess(true) runs and the rest of startup is
        // skipped.
        if (!isProcessReady(this)) {
            initProcess(this, true);
            return;
        }
        Boolean cachedFlag;
        synchronized (ConsentState.class) {
            cachedFlag = getCachedFlag();
        }
        // initProcess(false) is only called when the cached consent flag differs from the default.
        // If that call fails, onCreate stops here.
        if (areEqual(cachedFlag, Flags3.getDefaultFlag()) ? false : !initProcess(this, false)) {
            return;
        }
        // Without resources no configuration or preferences can be read, so missing-resource
        // handling runs and startup ends.
        if (ObjectCasts.getResources(this) == null) {
            onMissingResources();
            return;
        }
        // The logged text is chosen by process role: offset 52 for the primary process and 56
        // otherwise, each joined with the run at offset 58.
        logEvent(this,
                StringDecoder.concat(ContextHelper.isPrimaryProcess(this)
                ? Flags3.decode(getLookupTable(), 52, Flags3.KEY_B ^ 0xfffffcf4, 1320)
                : StringDecoder.decode(getLookupTable(), 56, Flags3.KEY_B ^ 0xfffffcf2, 2304),
                StringDecoder.decode(getLookupTable(), 58, StringDecoder.MASK_A ^ 0x233, 1046)));
        currentConfig = new Configuration(StringDecoder.getConfiguration(ObjectCasts.getResources(this)));
        // The language restore runs under the LocalePicker class lock. The locale is applied to
        // the context only when the app locale is active and its language tag differs from the
        // picker's.
        synchronized (LocalePicker.class) {
            if (getLocalePicker() != null) {
                Flags3.markInit(getLocalePicker());
                String language = getSavedLanguage(this);
                if (!ObjectCasts.isBlank(language)) {
                    setLanguage(getLocalePicker(), this, language);
                    Locale locale = getPickerLocale(getLocalePicker());
                    if (locale != null && isAppLocaleActive(this)) {
                        Locale appLocale = getContextLocale(ContextHelper.appContextOf(this));
                        if (!isSameLanguage(getLanguageTag(locale), getLanguageTag(appLocale))) {
                            Flags3.markInit(getLocalePicker());
                            applyContextLocale(this, locale);
                        }
                    }
                }
            }
        }
        if (ContextHelper.isPrimaryProcess(this)) {
            int backupState = blFullBackupAgent.backupState;
            SharedPreferences preferences = StringDecoder.getSharedPreferences(this,
                    ObjectCasts.decode(getLookupTable(), 70, ObjectCasts.KEY_D ^ 0xfffffd76, 984),
                    0);
            String key = ContextHelper.decode(getLookupTable(), 86, WndKeys.KEY ^ 0x112, 486);
            // The stored boolean works as a one-shot flag: it is cleared and applied before the
            // instance is marked, so the marking happens once per set flag.
            if (ContextHelper.getBoolean(preferences, key, false)) {
                SharedPreferences.Editor editor = ContextHelper.edit(preferences);
                ObjectCasts.putBoolean(editor, key, false);
                applyEditor(editor);
                Flags3.markInit(getInstance());
            }
            getWorkerScopes();
            String entry = Flags3.decode(getLookupTable(), 90, ObjectCasts.KEY_D ^ 0xfffffd20, 1517);
            String[] entries = new String[1];
            // Fills the only slot of the one-element array; the startup task runs on the IO
            // context only if hasAllEntries accepts it.
            entries[Flags3.KEY_B ^ 0xfffffcf0] = entry;
            if (hasAllEntries(this, entries)) {
                Context context = ContextHelper.appContextOf(this);
                launchTask(getWorkerScope(), getIoContext(), 0, new StartupTask(context, null, (byte) 5), 2);
            }
            ObjectCasts.registerActivityCallbacks(this, getActivityTracker());
            ObjectCasts.registerActivityCallbacks(this, prefsManager = new PrefsManager(this));
        }
        IntentFilter filter = new IntentFilter(ContextHelper.decode(getLookupTable(), 160,
                StringDecoder.MASK_A ^ 0x219, 1061));
        // A failure to register the receiver is logged and does not stop startup.
        ActionReceiver receiver = new ActionReceiver(this, (byte) 18);
        try {
            StringDecoder.registerReceiver(this, receiver, filter);
        } catch (Exception e) {
            logError(StringDecoder.decode(getLookupTable(), 198, StringDecoder.MASK_A ^ 0x22f, 2822), e);
        }
        BaseApplication application = getInstance();
        launchTask(getAppScope(), getDefaultContext(), 0, new BackgroundTaskRunner(application, null), 2);
        // Set last, so the started flag is only true after every earlier step of onCreate has run.
        ContextHelper.setFlag(ObjectCasts.getStartedFlag(this), true);
    }

    @Override
    public final void onLowMemory() {
        // Readiness is read before super runs, so the skip decision is based on the state from
        // before the framework's handling.
        boolean ready = isProcessReady(this);
        super.onLowMemory();
        if (!ready) {
            return;
        }
        logEvent(this,
                ObjectCasts.decode(getLookupTable(), 214, ContextHelper.MASK_C ^ 0x2ca, 379));
    }

    @Override
    public final void onTrimMemory(int level) {
        // Same readiness rule as onLowMemory; when ready, callbacks get the level first, then a
        // CoroutineTask carrying the same level is launched.
        boolean ready = isProcessReady(this);
        super.onTrimMemory(level);
        if (!ready) {
            return;
        }
        AppCallback[] callbackArray = getCallbackArray(this);
        if (callbackArray != null) {
            int length = callbackArray.length;
            for (int i = 0; i < length; i += ObjectCasts.KEY_D ^ 0xfffffd67) {
                notifyTrimMemory(callbackArray[i], level);
            }
        }
        launchTask(getAppScope(), null, 0, new CoroutineTask(this, level, null, (byte) 9), Flags3.KEY_B ^ 0xfffffcf3);
    }

    @Override
    public void setTheme(int resid) {
        // Any failure while setting the theme is logged and swallowed, so a bad theme id does not
        // crash the caller.
        try {
            super.setTheme(resid);
            return;
        } catch (Throwable e) {
            logError(StringDecoder.decode(getLookupTable(), 227, Flags3.KEY_B ^ 0xfffffce4,
                    3029), e);
            return;
        }
    }

    public abstract void applyLocale(Locale locale);

    /**
     * lastReportTime is replaced with now before the test, so the gap is measured from the
     * previous call, not the previous report. For example, calls at 0, 300000 and 800000 ms report
     * none of the later two, because each is under 600000 ms after the one before it.
     */
    public final void handleCrash(Thread thread, Throwable e) {
        CrashThrottle throttle = getCrashThrottle();
        long now = ContextHelper.nowMillis();
        long lastReport = getLastReportTime(throttle);
        throttle.lastReportTime = now;
        int i = 0;
        // report at most once every ten minutes
        if (now >= lastReport + 600000L) {
            ContextHelper.reportUncaught(thread, e, false);
        }
        // Callbacks are told about every crash, even when the report above was skipped.
        AppCallback[] callbackArray = getCallbackArray(this);
        if (callbackArray != null) {
            int length = callbackArray.length;
            for (; i < length; i += ObjectCasts.KEY_D ^ 0xfffffd67) {
                notifyUncaughtException(callbackArray[i], thread, e);
            }
        }
    }

    /**
     * Writes the counter, average, total and a fresh start time through one editor and commits
     * them together. It also changes startTime on this object as a side effect.
     */
    public final void persistState() {
        PreferenceEditor editor = new PreferenceEditor(openPrefs(this,
                ObjectCasts.decode(getLookupTable(), 247, ObjectCasts.KEY_D ^ 0xfffffd6c, 2869)));
        String countKey = StringDecoder.decode(getLookupTable(), 257, Flags3.KEY_B ^ 0xfffffcf6, 3071);
        int count = StringDecoder.getAverageUsage(this);
        // The count goes straight into the editor's value map under the editor's own lock; the
        // long values go through putLong.
        synchronized (getEditorLock(editor)) {
            putValue((ValueMap) getEditorValues(editor), countKey, Flags3.boxInt(count));
        }
        String averageKey = Flags3.decode(getLookupTable(), 263, ObjectCasts.KEY_D ^ 0xfffffd61, 1154);
        putLong(editor, ObjectCasts.getUsageAverage(this), averageKey);
        String totalKey = ObjectCasts.decode(getLookupTable(), 270, ObjectCasts.KEY_D ^ 0xfffffd61, 702);
        putLong(editor, ContextHelper.getUsageTotal(this), totalKey);
        putLong(editor, startTime = ContextHelper.nowMillis(),
                ObjectCasts.decode(getLookupTable(), 277, ContextHelper.MASK_C ^ 0x2c3, 466));
        commitEditor(editor);
    }

    public final void registerCallback(AppCallback callback) {
        // Registration locks the same set that snapshotCallbacks locks, so a snapshot never sees a
        // half-finished add.
        synchronized (getCallbacks(this)) {
            addCallback(getCallbacks(this), callback);
        }
    }

    /**
     * Copies the set under its lock and returns null when empty. Callers can iterate the copy
     * without holding the lock, even if callbacks register or unregister during the loop.
     */
    public final AppCallback[] snapshotCallbacks() {
        AppCallback[] callbackArray;
        synchronized (getCallbacks(this)) {
            callbackArray = isCallbackSetEmpty(getCallbacks(this)) ? null
                    : (AppCallback[]) ContextHelper.toArray(getCallbacks(this), new AppCallback[0]);
        }
        return callbackArray;
    }

    public final void refreshUsage() {
        long start = ContextHelper.getStartTime(this);
        // Sentinel meaning "not loaded"; the stored values are read only while the start time
        // still equals it.
        long unsetTime = ContextHelper.MASK_C ^ 0x2c7L;
        if (start == unsetTime) {
            JsonPreferenceStore store = openPrefs(this,
                    StringDecoder.decode(getLookupTable(), 281, StringDecoder.MASK_A ^ 0x235, 2118));
            averageUsage = getIntPref(store, 0,
                    ContextHelper.decode(getLookupTable(), 291, WndKeys.KEY ^ 0x110, 1042));
            usageAverage = getLongPref(store, unsetTime,
                    ContextHelper.decode(getLookupTable(), 297, Flags3.KEY_B ^ 0xfffffcf7, 2097));
            usageTotal = getLongPref(store, unsetTime,
                    Flags3.decode(getLookupTable(), 304, ContextHelper.MASK_C ^ 0x2c0, 1639));
            String startKey = ContextHelper.decode(getLookupTable(), 311, Flags3.KEY_B ^ 0xfffffcf4,
                    2763);
            // The stored start time uses a different default than the sentinel, so after this load
            // a missing key does not bring back the "not loaded" state.
            startTime = getLongPref(store, StringDecoder.MASK_A ^ 0x23eL, startKey);
            // a session idle for 30 minutes or more is closed
            if (ContextHelper.getUsageTotal(this) != unsetTime
                    && ContextHelper.nowMillis() - ContextHelper.getStartTime(this) >= 1800000L) {
                // The stale session is recorded without notifying callbacks, then written out at
                // once so the cleared totals reach storage.
                ObjectCasts.recordSession(this, false);
                ObjectCasts.persistState(this);
            }
        }
    }

    /**
     * When the check has not run, startup is allowed. Once it has run, the passed flag decides.
     */
    public final boolean isStartupAllowed() {
        getStartupFlags();
        StartupFlags flags = getStartupFlags();
        if (Flags3.isTrue(getCheckedFlag(flags))) {
            return Flags3.isTrue(getPassedFlag(flags));
        }
        return true;
    }

    public final long updateAndGetTotal() {
        Flags3.initSession(this);
        // A lastUsageTime of 0 means no start point, so nothing is added. A negative elapsed value
        // leaves all three fields unchanged. For example, a last time of 5000 and a current
        // reading of 8000 add 3000 to both totals.
        if (ObjectCasts.getLastUsageTime(this) != 0L) {
            long elapsed = ContextHelper.elapsedRealtime() - ObjectCasts.getLastUsageTime(this);
            if (elapsed >= 0L) {
                usageTotal = ContextHelper.getUsageTotal(this) + elapsed;
                sessionTotal = StringDecoder.getSessionTotal(this) + elapsed;
                lastUsageTime = ContextHelper.elapsedRealtime();
            }
        }
        return ContextHelper.getUsageTotal(this);
    }

    public final void recordSession(boolean notify) {
        Flags3.initSession(this);
        // The weight is the session counter capped by a constant, so old sessions keep a bounded
        // share of the average as the counter grows.
        int weight = ContextHelper.min(StringDecoder.getAverageUsage(this),
                ContextHelper.MASK_C ^ 0x2cd);
        // Weighted mean of the old average and the latest total: the old average counts weight
        // times, the new total once, divided by weight plus a key-derived term.
        usageAverage = (ObjectCasts.getUsageAverage(this) * weight + ContextHelper.getUsageTotal(this))
                / (weight + (WndKeys.KEY ^ 0x117));
        // keep the counter below Integer.MAX_VALUE
        if ((averageUsage = StringDecoder.getAverageUsage(this) + (ObjectCasts.KEY_D ^ 0xfffffd67))
                == Integer.MAX_VALUE) {
            // The check is for equality only; reaching Integer.MAX_VALUE sets the counter to
            // 2147483637, ten below the maximum, leaving room for more increments.
            averageUsage = 2147483637;
        }
        if (notify) {
            AppBase app = (AppBase) this;
            AppCallback[] callbackArray = getCallbackArray(app);
            if (callbackArray != null) {
                int length = callbackArray.length;
                for (int i = 0; i < length; i += ObjectCasts.KEY_D ^ 0xfffffd67) {
                    notifySessionEnd(callbackArray[i]);
                }
            }
            // Only the primary process sends the package-scoped broadcast and refreshes widgets.
            if (ContextHelper.isPrimaryProcess(app)) {
                String prefKey = PrefsWnd.prefKey;
                if (isBroadcastAllowed()) {
                    sendIntent(app,
                            ObjectCasts.setPackage(new Intent(Flags3.decode(getLookupTable(), 315,
                            ObjectCasts.KEY_D ^ 0xfffffd5f, 2847)), Flags3.getPackageName(app)));
                }
                getFeatureRegistry();
                Flags3.initSession(app);
                if (isWidgetEnabled()) {
                    WidgetUpdater.update(app);
                }
                if (isWidgetEnabled()) {
                    WidgetUpdater.update(app);
                }
            }
        }
        // Totals are cleared after the average and notifications have used them, so the next
        // session starts from zero; then a background load is launched.
        usageTotal = 0L;
        sessionTotal = 0L;
        launchTask(getAppScope(), null, 0, new BgLoad(2, null, (byte) 9), WndKeys.KEY ^ 0x115);
    }
}
