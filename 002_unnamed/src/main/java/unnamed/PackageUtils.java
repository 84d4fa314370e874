/*
 * Wraps PackageManager lookups, own-signature and resource checks, text dumps of system features
 * and one APK entry, and an app-size scan behind static helpers. The lookup helpers use a
 * flags-object call when hasFlagsApi is true and a legacy int-flag call otherwise. Many one-line
 * accessors return their real value only when an sdkDelta comparison passes, and null or false
 * otherwise. Strings are rebuilt from getLookupTable by decode helpers, each given an offset, a
 * length and a key. scanInstalledApps builds a size calculator or collector, launches a coroutine
 * block for it through launchJob, then blocks on a one-count latch held by the callback wrapper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.lorsaza.gphone.acc.wnd.WindowKeys;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public abstract class PackageUtils {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Equals 1L << 32, one bit above the int range. The legacy paths mask flags with 0xffffffffL
     * before casting, so this value becomes 0 there.
     */
    public static final long FLAG_LONG = hasSignatureApi() ? 4294967296L : 0L;

    public static List getInstalledApplications(PackageManager pm) {
        // The flags come from WindowKeys.appFlagsKey XOR 0x116 on the flags path; the legacy call
        // passes 0.
        return hasFlagsApi() ?
                StringDecoder.getInstalledApplicationsFlags(pm, StringDecoder.toLongFlags(WindowKeys.appFlagsKey ^ 0x116L)) :
                ContextHelper.getInstalledApplicationsLegacy(pm, 0);
    }

    public static List getInstalledPackages(PackageManager pm) {
        return hasFlagsApi() ?
                ContextHelper.getInstalledPackagesFlags(pm, Flags3.toPackageFlags(0L)) :
                Flags3.getInstalledPackagesLegacy(pm, 0);
    }

    /**
     * Any Throwable from either path yields null, so callers must handle null for missing packages
     * and for lookup errors alike.
     */
    public static PackageInfo getPackageInfoSafe(PackageManager pm,
            String packageName, long flags) {
        try {
            // Only the low 32 bits reach the legacy call. For example, FLAG_LONG | 0x40 gives
            // (int) 0x40.
            return hasFlagsApi() ?
                    Flags3.getPackageInfoFlags(pm, packageName, Flags3.toPackageFlags(flags)) :
                    ContextHelper.getPackageInfoLegacy(pm, packageName, (int) (flags & 0xffffffffL));
        } catch (Throwable e) {
            return null;
        }
    }

    public static ApplicationInfo getApplicationInfoSafe(PackageManager pm,
            String packageName, long flags) {
        // Behaves like getPackageInfoSafe: it returns null on any Throwable and passes only the
        // low 32 bits to the legacy call.
        try {
            return hasFlagsApi() ?
                    ObjectCasts.getApplicationInfoFlags(pm, packageName, StringDecoder.toLongFlags(flags)) :
                    Flags3.getApplicationInfoLegacy(pm, packageName, (int) (flags & 0xffffffffL));
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasSignatureApi() {
        if (ContextHelper.sdkDelta() >= 0)
            return ApiLevelChecker.isSignatureApi();
        return false;
    }

    public static boolean hasFlagsApi() {
        if (Flags3.sdkDeltaC() < 0)
            return ApiLevelChecker.isNewApi();
        return false;
    }

    public static boolean hasStorageStatsApi() {
        if (ContextHelper.sdkDelta() >= 0)
            return AlertBuilder.isSupported();
        return false;
    }

    /**
     * For a non-Application context, the unwrapped base context is tried first. The passed
     * context's own manager is used if the base is null or yields no manager.
     */
    public static PackageManager getPackageManager(Context context) {
        if (!(context instanceof Application)) {
            final Context base = ContextHelper.unwrapBase(context);
            if (null != base) {
                final PackageManager pm = ObjectCasts.getPackageManagerFrom(base);
                if (null != pm)
                    return pm;
            }
        }
        return ObjectCasts.getPackageManagerFrom(context);
    }

    public static long getVersionCode(ContextWrapper context) {
        // Queries this context's own package with Flags3.defaultFlags(). A null PackageInfo gives
        // 0 rather than an exception.
        final PackageInfo info = Flags3.queryPackageInfo(StringDecoder.packageManagerOf(context),
                Flags3.packageNameOf(context), Flags3.defaultFlags());
        if (null != info)
            return Flags3.versionCodeOf(info);
        return 0L;
    }

    public static boolean isAppSigned(ContextWrapper context) {
        final Resources r = ObjectCasts.getResources(context);
        // Both the resource type and the name are decoded, and the lookup is scoped to the app's
        // own package.
        final String name = ContextHelper.decodeChars(getLookupTable(), 32, 6, 2496);
        final String packageName = Flags3.packageNameOf(context);
        final Integer resourceId = getResourceId(r,
                ContextHelper.decodeChars(getLookupTable(), 38, 9, 2676), name, packageName);
        int expected;
        // A null id, which getResourceId returns when its sdk gate fails, is treated like a
        // not-found id of 0.
        if (null == resourceId)
            expected = 0;
        else
            expected = ContextHelper.unboxInt(resourceId);
        // Only a found resource is read. Its string must contain the decoded segment for the
        // result to be true, and a missing resource gives false.
        if (0 != expected) {
            final String signature = Flags3.getStringResource(context, expected);
            return ContextHelper.containsText(StringDecoder.decodeSegment(getLookupTable(), 47, 1, 2999),
                    signature);
        }
        return false;
    }

    public static boolean hasSignatureBytes() {
        // obtainHolder can return null, and getListItems returns null under its own gate, so false
        // does not prove that no bytes exist.
        return (byte[]) getListItems(obtainHolder()) != null;
    }

    public static Signature getSignature(Context context) {
        ListHolder holder = obtainHolder();
        // Unlike getSignatureBytes, this path runs Flags3.initHolder on the holder before it reads
        // the bytes.
        Flags3.initHolder(holder);
        return new Signature(readSignatureBytes(holder, context));
    }

    public static byte[] getSignatureBytes(Context context) {
        return readSignatureBytes(obtainHolder(), context);
    }

    public static byte[] readSignatureBytes(final Object which, final Object context) {
        // Reading happens only when the sdkDelta is positive; otherwise null is returned without
        // touching the holder.
        if (StringDecoder.sdkDelta() > 0)
            return ((ListHolder) which).readSignature((Context) context);
        return null;
    }

    public static boolean closeSafely(final Object closeable) {
        if (ObjectCasts.sdkDeltaB() <= 0)
            return IoUtils.closeQuietly((Closeable) closeable);
        return false;
    }

    public static ListHolder obtainHolder() {
        if (Flags3.sdkDeltaC() > 0)
            return null;
        return ListHolder.create();
    }

    public static GlobalTaskScope getDispatcherHolder() {
        if (Flags3.sdkDeltaC() <= 0)
            return GlobalTaskScope.INSTANCE;
        return null;
    }

    public static Object getListItems(final Object holder) {
        if (Flags3.sdkDeltaC() >= 0)
            return null;
        return ((ListHolder) holder).items;
    }

    public static List getPackageNames(final Object collector) {
        if (ContextHelper.sdkDelta() > 0)
            return ((PackageSizeCalculator) collector).packageNames;
        return null;
    }

    public static List getPackageNamesList(final Object size) {
        if (ObjectCasts.sdkDeltaB() >= 0)
            return null;
        return ((PackageSizeCollector) size).packageNames;
    }

    public static Context getContext(final Object calculator) {
        if (ObjectCasts.sdkDeltaB() > 0)
            return null;
        return ((PackageSizeCalculator) calculator).context;
    }

    public static void scanInstalledApps(Context context,
                                         ScanCallback callback, Collection filter,
                                         AtomicBoolean isAlive) {
        // Count 1: a single countDown releases the timed wait at the end. The latch reaches the
        // scan only through the SlotHolder wrapper.
        final CountDownLatch latch = new CountDownLatch(1);
        final SlotHolder stub = new SlotHolder(callback, latch, (byte) 9);
        final GlobalTaskScope holder = getDispatcherHolder();
        CancellableJob scope;
        LambdaBase block;
        // Three outcomes. Storage-stats support on SDK 26 or later uses a PackageSizeCalculator,
        // and no support uses a PackageSizeCollector. Support on an SDK below 26 launches nothing,
        // so the method only waits until the timeout.
        if (hasStorageStatsApi()) {
            if (Flags3.getSdkVersion() >= 26) {
                final PackageSizeCalculator calculator = new PackageSizeCalculator(
                        context,
                        stub,
                        filter,
                        isAlive);
                // The task receives the number of package names the calculator holds as its limit.
                final int limit = Flags3.countOf(getPackageNames(calculator));
                final String permission = Flags3.decodeText(getLookupTable(), 48, 38, 1115);
                final String[] permissions = new String[1];
                permissions[0] = permission;
                // Whether the decoded permission is granted picks the block: a CoroutineTask
                // tagged 4 when granted, otherwise a SuspendTask4 tagged 0. Both run on the same
                // dispatcher.
                if (hasPermissions(getContext(calculator), permissions)) {
                    scope = getDispatcher();
                    block = new CoroutineTask(calculator, limit, null, (byte) 4);
                } else {
                    scope = getDispatcher();
                    block = new SuspendTask4(calculator, limit, null, (byte) 0);
                }
                launchJob(holder, scope, 0, block, 2);
            }
        } else {
            final PackageSizeCollector collector = new PackageSizeCollector(
                    context,
                    stub,
                    filter,
                    isAlive);
            final int limit = Flags3.countOf(getPackageNamesList(collector));
            scope = getDispatcher();
            // The collector path always uses a CoroutineTask, tagged 3, with the collector's
            // package-name count as its limit.
            block = new CoroutineTask(collector, limit, null, (byte) 3);
            launchJob(holder, scope, 0, block, 2);
        }
        // Waits for the scan to report back, but only for a bounded time.
        StringDecoder.awaitLatch(latch, 5L,
                StringDecoder.defaultTimeUnit());
    }

    public static int[] getVersionParts(ContextWrapper context) {
        // Always returns {1, 1, 1} and never reads the context.
        return new int[]{1, 1, 1};
    }

    public static String describeFeatures(BaseApplication app) {
        final StringBuilder dump = new StringBuilder();
        final PackageManager pm = StringDecoder.packageManagerOf(app);
        if (null != pm) {
            // Each feature adds one decoded-suffix-terminated record to the dump, in the order the
            // PackageManager lists them.
            final FeatureInfo[] arr = StringDecoder.getSystemFeatures(pm);
            for (int i = 0, loopSz = arr.length; i < loopSz; i++) {
                final FeatureInfo fi = arr[i];
                final String name = ObjectCasts.getFeatureName(fi);
                int version;
                // A FeatureInfo with a null name describes the OpenGL ES version, so that record
                // uses a decoded label and the GL version instead of "name(" and the feature
                // version.
                if (null != name) {
                    ObjectCasts.appendString(dump, name);
                    ObjectCasts.appendChar(dump, '(');
                    version = Flags3.getFeatureVersion(fi);
                } else {
                    ObjectCasts.appendString(dump, ContextHelper.decodeChars(getLookupTable(), 86, 10, 511));
                    version = ObjectCasts.getFeatureGlVersion(fi);
                }
                Flags3.appendInt(dump, version);
                ObjectCasts.appendString(dump, ContextHelper.decodeChars(getLookupTable(), 96, 2, 1634));
            }
        }
        return ObjectCasts.toStringValue(dump);
    }

    public static String describeApkEntry(BaseApplication app) {
        // The dump always begins with a decoded prefix and ends with '#', even when no entry is
        // read or an exception is caught.
        final StringBuilder dump = new StringBuilder(Flags3.decodeText(getLookupTable(), 98, 1, 1824));
        try {
            final String text = joinStrings(ContextHelper.decodeChars(getLookupTable(), 99, 15, 2853),
                    Flags3.decodeText(getLookupTable(), 114, 7, 2129));
            // A null joined name, which joinStrings returns when its gate fails, leaves the dump
            // as just the prefix followed by '#'.
            if (null != text) {
                final JarFile jar = new JarFile(ContextHelper.getApkPath(app));
                final JarEntry entry = StringDecoder.findEntry(jar, text);
                long uncompressedSize;
                if (null != entry) {
                    // For a found entry, the record is the normalized name plus separator, then
                    // ":crc:size".
                    ObjectCasts.appendString(dump, ContextHelper.concatWith(ContextHelper.normalizeName(ContextHelper.getEntryName(entry)), ContextHelper.getSeparator()));
                    ObjectCasts.appendChar(dump, ':');
                    ObjectCasts.appendLong(dump, StringDecoder.getEntryCrc(entry));
                    ObjectCasts.appendChar(dump, ':');
                    uncompressedSize = StringDecoder.getEntrySize(entry);
                } else {
                    ObjectCasts.appendString(dump, ContextHelper.concatWith(ContextHelper.decodeChars(getLookupTable(), 121, 1, 2999), ContextHelper.getSeparator()));
                    ObjectCasts.appendChar(dump, ':');
                    // For a missing entry, 0 is appended here and again at the shared append
                    // below, giving a decoded fallback name and separator followed by ":0:0".
                    uncompressedSize = 0L;
                    ObjectCasts.appendLong(dump, uncompressedSize);
                    ObjectCasts.appendChar(dump, ':');
                }
                ObjectCasts.appendLong(dump, uncompressedSize);
                ObjectCasts.closeJar(jar);
                // Negative version parts are written as 2. For example, parts {1, -1, 3} append 1,
                // 2 and 3 in turn.
                final int[] nums = Flags3.versionPartsOf(app);
                Flags3.appendInt(dump, nums[0] < 0 ? 2 : nums[0]);
                Flags3.appendInt(dump, nums[1] < 0 ? 2 : nums[1]);
                Flags3.appendInt(dump, nums[2] < 0 ? 2 : nums[2]);
            }
        } catch (Exception e) {
            // An exception from opening or reading the APK is reported and logged, and the method
            // still returns the partial dump with '#'.
            Flags3.reportSwallowed();
            logError(ObjectCasts.decodeSpan(getLookupTable(), 122, 18, 685), e);
        }
        ObjectCasts.appendChar(dump, '#');
        return ObjectCasts.toStringValue(dump);
    }

    public static boolean hasPermissions(Object context, Object permissions) {
        // With its gate closed, this returns false, which scanInstalledApps treats the same as a
        // denied permission.
        if (ObjectCasts.sdkDeltaB() < 0)
            return DisplayPermissionUtils.arePermissionsGranted((Context) context, (String[]) permissions);
        return false;
    }

    public static CancellableJob getDispatcher() {
        if (ObjectCasts.sdkDeltaB() > 0)
            return null;
        // Hands back CoroutineDispatchers.mainDispatcher when its gate allows, and null otherwise;
        // every launch in this class uses it.
        return CoroutineDispatchers.mainDispatcher;
    }

    public static CoroutineJob launchJob(Object taskScope, Object scope,
                                         int idx, Object configCompat, int timeout) {
        if (Flags3.sdkDeltaC() > 0)
            return null;
        // Arguments are cast to the launcher's types here, so a wrong object type fails with
        // ClassCastException at this call.
        return CoroutineLauncher.launch((TaskScope) taskScope, (CancellableJob) scope,
                idx, (BinaryFunction) configCompat, timeout);
    }

    public static void logError(Object message, Object error) {
        if (Flags3.sdkDeltaC() <= 0)
            Logger6.error((String) message, (Throwable) error);
    }

    public static String joinStrings(final Object target, final Object data) {
        if (ContextHelper.sdkDelta() > 0)
            return StringUtils3.concat((String) target, (String) data);
        return null;
    }

    public static short[] getLookupTable() {
        if (ContextHelper.sdkDelta() > 0)
            return lookupTable;
        return null;
    }

    public static Integer getResourceId(Object resources, Object resType, Object name,
                                        Object defPackage) {
        if (ObjectCasts.sdkDeltaB() > 0)
            return null;
        // Resources.getIdentifier reports a missing resource as 0. This method adds null for a
        // closed gate, and isAppSigned treats both cases as not found.
        return AppContextHolder.getIdentifier((Resources) resources, (String) resType, (String) name, (String) defPackage);
    }

    // Encoded text that the decode helpers read from.
    private static final short[] lookupTable = {

    };

    }
