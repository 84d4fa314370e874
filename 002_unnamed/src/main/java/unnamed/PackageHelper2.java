/*
 * Static helpers for package, signature and resource queries. Many small accessors run a call or
 * read a field only when a level check on StringDecoder, GateConfig, AppCalls or GuardedCasts
 * passes, and otherwise return null or false; the larger methods depend on which way those checks
 * go. runScan builds either a PackageSizeCalculator or a PackageSizeCollector over the given
 * packages, launches a suspend task on the main coroutine context, and blocks on a one-count latch
 * shared with the callback holder. The package-manager wrappers pick a long-flag or int-flag call
 * depending on isLegacyDevice, and describeJarEntry turns an APK entry plus version parts into a
 * '#'-terminated string.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.lorsaza.gphone.acc.wnd.DecoderUtils;
import com.lorsaza.gphone.acc.wnd.StringDecoder;
import com.lorsaza.gphone.acc.wnd.GuardedCasts;
import com.lorsaza.gphone.acc.wnd.AppCalls;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public abstract class PackageHelper2 {
    public static final int NO_FLAGS = 0;
    private static final short[] EMPTY_SHORTS = new short[]{};
    /**
     * Computed once during class initialisation, so isLargeFileSupported and its checks run when
     * the class loads: 4294967296 (2^32) when supported, otherwise 0.
     */
    public static final long LARGE_FILE_LIMIT = (isLargeFileSupported() ? 4294967296L : 0);

    /**
     * Logs only while StringDecoder's level is negative; message must be a String and error a
     * Throwable, or the casts throw ClassCastException.
     */
    public static void logIfEnabled(Object message, Object error) {
        if (StringDecoder.getLevel() < 0) {
            EncoderBase.logError(((String) message), ((Throwable) error));
        }
    }

    /**
     * True only when the flag level is at least 0 and the device check passes; useNewScanner below
     * needs a strictly positive flag level instead.
     */
    public static boolean isLargeFileSupported() {
        boolean supported = false;
        if (AppCalls.getFlagLevel() >= 0) {
            if (DeviceChecks.isSupportedDevice()) {
                supported = true;
            }
        }
        return supported;
    }

    /**
     * Yields null whenever the guard level is positive; hasSettingsEntry treats that null as
     * resource id 0.
     */
    public static Integer resolveResourceId(Object resources, Object name, Object type, Object packageName) {
        return GuardedCasts.getGuardLevel() <= 0 ? LocaleCompat.getResourceId(((Resources) resources), ((String) name), ((String) type), ((String) packageName)) : null;
    }

    /**
     * Hands out the shared static empty array rather than a new one, and null when the guard level
     * is 0 or more.
     */
    public static short[] emptyShortsIfAllowed() {
        return GuardedCasts.getGuardLevel() < 0 ? EMPTY_SHORTS : null;
    }

    public static String delayedString(Object first, Object second) {
        return GateConfig.getGateLevel() > 0 ? Delays.joinWith(((String) first), ((String) second)) : null;
    }

    public static boolean useNewScanner() {
        boolean enabled = false;
        if (AppCalls.getFlagLevel() > 0) {
            if (AlertDialogBuilder.isEnabled()) {
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Reports false when the gate level is 0 or less, which makes runScan pick
     * DispatchSuspendAction.
     */
    public static boolean hasPermissions(Object context, Object names) {
        return GateConfig.getGateLevel() > 0 ? ScreenUtils.hasAllPermissions(((Context) context), ((String[]) names)) : false;
    }

    public static AppScope getAppScope() {
        return StringDecoder.getLevel() <= 0 ? AppScope.INSTANCE : null;
    }

    public static Context getContext(Object calculator) {
        return StringDecoder.getLevel() < 0 ? ((PackageSizeCalculator) calculator).context : null;
    }

    public static List getPackageNamesOf(Object calculator) {
        return GateConfig.getGateLevel() > 0 ? ((PackageSizeCalculator) calculator).packageNames : null;
    }

    public static List getCollectorPackageNames(Object collector) {
        return AppCalls.getFlagLevel() > 0 ? ((PackageSizeCollector) collector).packageNames : null;
    }

    public static Object getCachedCertificate(Object holder) {
        return GateConfig.getGateLevel() >= 0 ? ((ConfigHolder5) holder).cachedCertificate : null;
    }

    public static boolean isClosedSafely(Object closeable) {
        return StringDecoder.getLevel() <= 0 ? CacheCleaner2.isClosed(((Closeable) closeable)) : false;
    }

    public static ConfigHolder5 getConfigHolder() {
        return StringDecoder.getLevel() < 0 ? ConfigHolder5.getInstance() : null;
    }

    public static CoroutineContext getMainContext() {
        return StringDecoder.getLevel() < 0 ? CoroutineContexts.mainContext : null;
    }

    public static byte[] getSignatureBytes(Object holder, Object context) {
        return StringDecoder.getLevel() <= 0 ? ((ConfigHolder5) holder).getAppCertificate(((Context) context)) : null;
    }

    /**
     * When the gate level is 0 or less nothing is launched and null is returned, so a waiting
     * latch is never counted down by this call.
     */
    public static ErrorSink launchDefault(Object scope, Object context, int start, Object block, int mask) {
        return GateConfig.getGateLevel() > 0 ? AppUtils2.launchCoroutineDefault(((CoroutineScope) scope), ((CoroutineContext) context), start, ((Function2) block), mask) : null;
    }

    public static boolean isLegacyDevice() {
        return StringDecoder.getLevel() <= 0 ? DeviceChecks.isLegacyDevice() : false;
    }

    /**
     * Runs checkConfig on the config holder before its certificate bytes are read and wrapped in a
     * Signature.
     */
    public static Signature getSignature(Context context) {
        AppCalls.buildString(PackageHelper2.emptyShortsIfAllowed(), 0, GuardedCasts.KEY_B ^ 0xFFFFFC78, 939);
        ConfigHolder5 holder = PackageHelper2.getConfigHolder();
        GateConfig.checkConfig(holder);
        return new Signature(PackageHelper2.getSignatureBytes(holder, context));
    }

    public static byte[] getDefaultSignatureBytes(Context context) {
        return PackageHelper2.getSignatureBytes(PackageHelper2.getConfigHolder(), context);
    }

    /**
     * Blocks the calling thread until the launched task counts the latch down or the timed await
     * ends. With the new scanner selected but an SDK below 26, no task starts and the call only
     * waits out the timeout.
     */
    public static void runScan(Context context, PackageStatsCallback callback, Collection packages, AtomicBoolean cancelled) {
        CountDownLatch latch = new CountDownLatch(1);
        MultiHolder holder = new MultiHolder(callback, latch, (byte) 9);
        AppScope scope = PackageHelper2.getAppScope();
        CoroutineContext dispatcher;
        SuspendLambda2 task;
        if (PackageHelper2.useNewScanner()) {
            if (GateConfig.getSdkVersion() >= 26) {
                PackageSizeCalculator calculator = new PackageSizeCalculator(context, holder, packages, cancelled);
                int count = AppCalls.sizeOf(PackageHelper2.getPackageNamesOf(calculator));
                String name = DecoderUtils.decodeString(PackageHelper2.emptyShortsIfAllowed(), 4, AppCalls.KEY_A ^ 0xFFFFFEBC, 2114);
                String[] names = new String[1];
                // The array has length 1, so this XOR expression must evaluate to 0 or the store
                // throws ArrayIndexOutOfBoundsException.
                names[AppCalls.KEY_A ^ 0xFFFFFE9A] = name;
                // The permission result only selects the task type; both branches launch on the
                // main context with the same package-name count.
                if (PackageHelper2.hasPermissions(PackageHelper2.getContext(calculator), names)) {
                    dispatcher = PackageHelper2.getMainContext();
                    task = new DispatchSuspend(calculator, count, null, (byte) 4);
                } else {
                    dispatcher = PackageHelper2.getMainContext();
                    task = new DispatchSuspendAction(calculator, count, null, (byte) 0);
                }
                PackageHelper2.launchDefault(scope, dispatcher, 0, task, 2);
            }
        } else {
            // The older path always launches, using DispatchSuspend with tag 3 rather than 4.
            PackageSizeCollector collector = new PackageSizeCollector(context, holder, packages, cancelled);
            int count = AppCalls.sizeOf(PackageHelper2.getCollectorPackageNames(collector));
            dispatcher = PackageHelper2.getMainContext();
            task = new DispatchSuspend(collector, count, null, (byte) 3);
            PackageHelper2.launchDefault(scope, dispatcher, 0, task, 2);
        }
        // Wait for the scan to count the latch down.
        GuardedCasts.awaitLatch(latch, AppCalls.KEY_A ^ 0xFFFFFFFFFFFFFE9FL, GuardedCasts.getTimeUnit());
    }

    /**
     * For a non-Application context the base context's manager is preferred; the context's own
     * manager is the fallback when there is no base context or it gives null.
     */
    public static PackageManager getPackageManager(Context context) {
        PackageManager manager;
        if (!(context instanceof Application)) {
            Context baseContext = GateConfig.getBaseContext(context);
            if ((baseContext != null) && ((manager = DecoderUtils.getPackageManagerOf(baseContext)) != null)) {
                return manager;
            }
        }
        return DecoderUtils.getPackageManagerOf(context);
    }

    /**
     * When isLegacyDevice is true the query uses long flags via queryPackages; otherwise the
     * int-flag call with 0 is used.
     */
    public static List getInstalledPackages(PackageManager manager) {
        return PackageHelper2.isLegacyDevice() ? AppCalls.queryPackages(manager, GuardedCasts.toLongFlags(GateConfig.KEY_A ^ 0x64L)) : GuardedCasts.getInstalledPackagesLegacy(manager, 0);
    }

    /**
     * Resolves a resource in the wrapper's own package from two decoded strings passed as name and
     * type. A null or 0 id yields false; otherwise the resource's name is matched against a third
     * decoded string.
     */
    public static boolean hasSettingsEntry(ContextWrapper wrapper) {
        Resources resources = AppCalls.getResourcesOf(wrapper);
        String keyName = GuardedCasts.decodeKeyName(PackageHelper2.emptyShortsIfAllowed(), 42, DecoderUtils.KEY_A ^ 0xFFFFFE22, 575);
        String packageName = GuardedCasts.getPackageNameOf(wrapper);
        Integer resourceId = PackageHelper2.resolveResourceId(resources, AppCalls.buildString(PackageHelper2.emptyShortsIfAllowed(), 48, GateConfig.KEY_A ^ 0x6D, 1120), keyName, packageName);
        int id = resourceId == null ? 0 : GuardedCasts.unwrapInt(resourceId);
        boolean matches = false;
        if (id != 0) {
            String value = DecoderUtils.getResourceName(wrapper, id);
            matches = AppCalls.matches(AppCalls.buildString(PackageHelper2.emptyShortsIfAllowed(), 57, 1, 1076), value);
        }
        return matches;
    }

    public static List getInstalledApplications(PackageManager manager) {
        return PackageHelper2.isLegacyDevice() ? GateConfig.getInstalledApplicationsNew(manager, GuardedCasts.toPackageFlags(GuardedCasts.KEY_B ^ 0xFFFFFFFFFFFFFC7CL)) : GateConfig.getInstalledApplicationsLegacy(manager, 0);
    }

    /**
     * Always returns {1, 1, 1}; the wrapper is not read.
     */
    public static int[] getDefaultVersion(ContextWrapper wrapper) {
        return new int[]{1, 1, 1};
    }

    /**
     * The int-flag path keeps only the low 32 bits, e.g. 0x100000040 becomes 0x40. Any Throwable,
     * including a missing package, becomes null.
     */
    public static ApplicationInfo getApplicationInfo(PackageManager manager, String packageName, long flags) {
        try {
            if (PackageHelper2.isLegacyDevice()) {
                return DecoderUtils.getApplicationInfoWithFlags(manager, packageName, GuardedCasts.toLongFlags(flags));
            }
            return AppCalls.getApplicationInfoLegacy(manager, packageName, ((int) (0xFFFFFFFFL & flags)));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same flag selection and masking as getApplicationInfo, and any failure also returns null.
     */
    public static PackageInfo getPackageInfo(PackageManager manager, String packageName, long flags) {
        try {
            if (PackageHelper2.isLegacyDevice()) {
                return AppCalls.getPackageInfoLong(manager, packageName, GuardedCasts.toPackageFlags(flags));
            }
            return AppCalls.getPackageInfoLegacy(manager, packageName, ((int) (0xFFFFFFFFL & flags)));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Falls back to a fixed XOR-derived constant when no PackageInfo is found.
     */
    public static long getVersionCode(ContextWrapper wrapper) {
        PackageInfo info = DecoderUtils.getPackageInfoFor(DecoderUtils.getPackageManagerFrom(wrapper), GuardedCasts.getPackageNameOf(wrapper), AppCalls.getDefaultFlags());
        return info != null ? GateConfig.getVersionCodeLong(info) : StringDecoder.KEY_A ^ 0xFFFFFFFFFFFFFEB7L;
    }

    /**
     * False when the holder has no cached certificate or getCachedCertificate returns null because
     * the gate level is negative; a non-byte[] value would throw ClassCastException.
     */
    public static boolean hasSignature() {
        return ((byte[]) PackageHelper2.getCachedCertificate(PackageHelper2.getConfigHolder())) != null;
    }

    // Builds a description from an entry of the app's APK and its version parts, ending with '#'.
    public static String describeJarEntry(BaseApplication app) {
        StringBuilder builder = new StringBuilder(GateConfig.getCapacity(PackageHelper2.emptyShortsIfAllowed(), 100, 1, 991));
        try {
            String entryName = PackageHelper2.delayedString(DecoderUtils.decodeString(PackageHelper2.emptyShortsIfAllowed(), 101, AppCalls.KEY_A ^ 0xFFFFFE95, 2736), AppCalls.buildString(PackageHelper2.emptyShortsIfAllowed(), 116, GateConfig.KEY_A ^ 0x63, 662));
            // Null when the gate level is 0 or less; the method then returns just "#".
            if (entryName != null) {
                JarFile jarFile = new JarFile(AppCalls.getApkPath(app));
                JarEntry entry = DecoderUtils.getJarEntry(jarFile, entryName);
                long size;
                if (entry != null) {
                    AppCalls.appendTo(builder, DecoderUtils.formatEntry(GuardedCasts.formatLong(DecoderUtils.getEntryTime(entry)), GateConfig.getEntryFormat()));
                    GuardedCasts.appendChar(builder, ':');
                    DecoderUtils.appendLong(builder, DecoderUtils.getEntryCrc(entry));
                    GuardedCasts.appendChar(builder, ':');
                    size = DecoderUtils.getEntrySize(entry);
                } else {
                    DecoderUtils.decodeString(PackageHelper2.emptyShortsIfAllowed(), 123, 1, 743);
                    AppCalls.appendTo(builder, DecoderUtils.formatEntry(DecoderUtils.decodeString(PackageHelper2.emptyShortsIfAllowed(), 124, 1, 3270), GateConfig.getEntryFormat()));
                    GuardedCasts.appendChar(builder, ':');
                    size = GuardedCasts.KEY_B ^ 0xFFFFFFFFFFFFFC7CL;
                    DecoderUtils.appendLong(builder, size);
                    GuardedCasts.appendChar(builder, ':');
                }
                DecoderUtils.appendLong(builder, size);
                DecoderUtils.closeJarFile(jarFile);
                // getVersionParts must return at least three elements; the parts are appended
                // without separators.
                int[] versionParts = GuardedCasts.getVersionParts(app);
                int first;
                // Negative parts become 2, e.g. {3, -1, 7} appends "327".
                if (versionParts[0] < 0) {
                    first = 2;
                } else {
                    first = versionParts[0];
                }
                GateConfig.appendInt(builder, first);
                int second;
                if (versionParts[1] < 0) {
                    second = 2;
                } else {
                    second = versionParts[1];
                }
                GateConfig.appendInt(builder, second);
                int third;
                if (versionParts[2] < 0) {
                    third = 2;
                } else {
                    third = versionParts[2];
                }
                GateConfig.appendInt(builder, third);
            }
        } catch (Exception e) {
            // Error state is cleared before logging; whatever was already appended stays in the
            // builder.
            GuardedCasts.clearErrorState();
            PackageHelper2.logIfEnabled(AppCalls.buildString(PackageHelper2.emptyShortsIfAllowed(), 125, GateConfig.KEY_A ^ 0x76, 1573), e);
        }
        // Every path ends with '#', including failures.
        GuardedCasts.appendChar(builder, '#');
        return AppCalls.toStringOf(builder);
    }
}
