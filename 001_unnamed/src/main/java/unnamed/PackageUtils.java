/*
 * Static helpers around PackageManager and this app's own package. They list installed packages
 * and applications, and look up package or application info, returning null on any failure. Each
 * call uses the long-flag overload on Android 13 and later and the int-flag overload before that.
 * computeCacheSizes picks a cache-size calculator by API level and usage-stats permission,
 * launches it on the main dispatcher, and blocks the caller on a latch. getBuildTag and
 * verifyBuildMarkers compare entries of the installed APK with values stored in a bundled asset,
 * and the signature helpers go through the shared SignatureCache.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import kotlin.coroutines.Continuation;

public final class PackageUtils {
  /**
   * Zero flags, so the listing calls return each package's default fields only.
   */
  public static final int defaultFlags;
  public static final long matchArchivedFlags;

  /**
   * Callback interface for package size calculation results.
   */
  public interface PackageSizeObserver {
    void onStatsReady(PackageStats stats, boolean success);

    void onStart(int totalPackages);

    void onProgress(int completed, int total);
  }

  static {
    defaultFlags = 0;
    // MATCH_ARCHIVED_PACKAGES is used from API 35 on. It fits only the long-flag overloads used on
    // Android 13 and later.
    matchArchivedFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? PackageManager.MATCH_ARCHIVED_PACKAGES : 0L;
  }

  /**
   * Both branches pass the same defaultFlags value; only the overload differs.
   */
  public static List listInstalledPackages(PackageManager pm) {
    if (DeviceChecks.isAtLeastAndroid13()) {
      return pm.getInstalledPackages(PackageManager.PackageInfoFlags.of(defaultFlags));
    }
    return pm.getInstalledPackages(defaultFlags);
  }

  /**
   * The getClass call only forces a null check on the cache instance before its bytes are wrapped
   * in a Signature.
   */
  public static Signature getAppSignature(Context context) {
    SignatureCache instance = SignatureCache.getInstance();
    instance.getClass();
    return new Signature(instance.loadBytes(context));
  }

  /**
   * Any Throwable, including the exception thrown for an unknown package name, gives null. Before
   * Android 13 the mask keeps only the low 32 bits of flags, so higher bits are dropped.
   */
  public static ApplicationInfo getApplicationInfoOrNull(PackageManager packageManager, String packageName, long flags) {
    try {
      if (DeviceChecks.isAtLeastAndroid13()) {
        return packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags));
      }
      return packageManager.getApplicationInfo(packageName, (int) (flags & 4294967295L));
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Same overload choice, masking and catch-all null result as getApplicationInfoOrNull.
   */
  public static PackageInfo getPackageInfoOrNull(PackageManager packageManager, String packageName, long flags) {
    try {
      if (DeviceChecks.isAtLeastAndroid13()) {
        return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
      }
      return packageManager.getPackageInfo(packageName, (int) (flags & 4294967295L));
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * True once the shared cache holds a signature.
   */
  public static boolean isInitialized() {
    return SignatureCache.getInstance().cachedSignature != null;
  }

  public static byte[] getSignatureBytes(Context context) {
    return SignatureCache.getInstance().loadBytes(context);
  }

  public static List listInstalledApplications(PackageManager pm) {
    if (DeviceChecks.isAtLeastAndroid13()) {
      return pm.getInstalledApplications(PackageManager.ApplicationInfoFlags.of(defaultFlags));
    }
    return pm.getInstalledApplications(defaultFlags);
  }

  /**
   * The caller's observer is wrapped in one that holds the latch. On API 26 and later, the
   * package-size-info coroutine runs when usage-stats access is granted and StartSuspendLambda
   * runs when it is not; older releases use the legacy loader. Every calculation is launched on
   * the main dispatcher while this thread waits.
   */
  public static void computeCacheSizes(Context context, PackageSizeObserver observer, Collection packages) {
    try {
      CountDownLatch countDownLatch = new CountDownLatch(1);
      LatchedStatsObserver statsObserver = new LatchedStatsObserver(observer, countDownLatch);
      CoroutineHolder holder = CoroutineHolder.INSTANCE;
      if (PermissionUtils.isAtLeastO()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          CacheSizeCalculator calculator = new CacheSizeCalculator(context, statsObserver, packages);
          int packageCount = calculator.packageNames.size();
          String[] permissions = {"android.permission.PACKAGE_USAGE_STATS"};
          if (ScreenUtils.hasAllPermissions(calculator.context, permissions)) {
            CoroutineUtils2.launchAsyncDefaults(holder, CoroutineDispatchers.mainDispatcher, null, (scope, cont) -> PackageSizeInfoStartCoroutineKt.startPackageSizeInfo(calculator, packageCount, (Continuation) cont), 2);
          } else {
            CoroutineUtils2.launchAsyncDefaults(holder, CoroutineDispatchers.mainDispatcher, null, new StartSuspendLambda(calculator, packageCount, null), 2);
          }
        }
      } else {
        LegacyPackageSizeLoader loader = new LegacyPackageSizeLoader(context, statsObserver, packages);
        int packageCount = loader.packages.size();
        CoroutineUtils2.launchAsyncDefaults(holder, CoroutineDispatchers.mainDispatcher, null, (scope, cont) -> PackageSizeStartCoroutineKt.start(loader, packageCount, (Continuation) cont), 2);
      }
      // Waits at most five minutes for the calculation to finish
      countDownLatch.await(5L, TimeUnit.MINUTES);
    } catch (Throwable th) {
      // Any Throwable, including an InterruptedException from await, passes through rethrow
      // unchanged, so checked exceptions escape without a throws clause.
      throw rethrow(th);
    }
  }

  /**
   * The tag always starts and ends with '#'. With an entry key, it holds the entry's CRC in
   * uppercase hex, its compressed size and its size, joined by ':', and a missing entry gives
   * 0:0:0.
   */
  public static String getBuildTag(Context context) {
    StringBuilder buildTag = new StringBuilder("#");
    try {
      // The entry name is one of the code's hidden strings; its decoder is left out of the build
      // (README), so no name is known and the tag carries no entry:
      //      HashUtils.xorDecode("IAMPBxYdB20LCww", "Context");
      String key = null;
      if (key != null) {
        JarFile jarFile = new JarFile(context.getPackageCodePath());
        ZipEntry jarEntry = jarFile.getJarEntry(key);
        if (jarEntry != null) {
          buildTag.append(Long.toHexString(jarEntry.getCrc()).toUpperCase(Locale.US)).append(':').append(jarEntry.getCompressedSize()).append(':').append(jarEntry.getSize());
        } else {
          buildTag.append(Long.toHexString(0L).toUpperCase(Locale.US)).append(':').append(0L).append(':').append(0L);
        }
        jarFile.close();
        int[] buildMarkers = verifyBuildMarkers(context);
        // Three marker digits follow, with -1 written as 2; e.g. markers {1, 0, -1} append "102".
        buildTag.append(buildMarkers[0] < 0 ? 2 : buildMarkers[0]).append(buildMarkers[1] < 0 ? 2 : buildMarkers[1]).append(buildMarkers[2] < 0 ? 2 : buildMarkers[2]);
      }
    } catch (Exception e) {
      // On failure the text appended so far is kept, and the closing '#' is still added below.
      BaseApplication baseApplication = BaseApplication.instance;
      BaseApplication.AppHolder.reportError("get build tag err:", e);
    }
    buildTag.append('#');
    return buildTag.toString();
  }

  /**
   * For any context that is not an Application, the application context's PackageManager is used
   * when one exists; otherwise the given context's own is used.
   */
  public static PackageManager packageManagerOf(Context context) {
    if (!(context instanceof Application)) {
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
        PackageManager packageManager = applicationContext.getPackageManager();
        if (packageManager != null) {
          return packageManager;
        }
      }
    }
    return context.getPackageManager();
  }

  /**
   * A missing app_gpaip resource gives id 0 and false; otherwise the string must equal exactly
   * "1".
   */
  public static boolean hasGpaipFlag(Context context) {
    Integer resourceIdOrNull = ResourceUtils2.getResourceId(context.getResources(), "app_gpaip", "string", context.getPackageName());
    int resourceId;
    if (resourceIdOrNull == null) {
      resourceId = 0;
    } else {
      resourceId = resourceIdOrNull;
    }
    return resourceId != 0 && "1".equals(context.getString(resourceId));
  }

  /**
   * Compares an APK entry with the size and CRC values stored in the "package" asset.
   *
   * @return int[]{dateMatches, sizeMatches, crcMatches} where 0=mismatch, 1=match, -1=unavailable
   */
  public static int[] verifyBuildMarkers(Context context) {
    long[] packageValues;
    long packageFileSize = 0;
    long packageFileCrc = 0;

    AssetManager assetManager = context.getAssets();
    // Lowercasing gives the asset name "package".
    String fileName = "Package".toLowerCase(Locale.US);
    BufferedReader reader = null;

    try {
      // The first line must hold two 8-digit hex fields; each is XORed with its own fixed mask to
      // give the expected size and CRC.
      reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)), 1024);
      String line = reader.readLine();
      // A line shorter than 16 characters, or a null line from an empty asset, throws here and
      // ends in the Throwable branch with {-1, -1}.
      packageFileSize = Long.parseLong(line.substring(0, 8), 16);
      packageFileCrc = Long.parseLong(line.substring(8, 16), 16);
      packageFileSize ^= 0xFCFCCFCFL;
      packageFileCrc ^= 0xCFCFFCFCL;
      packageValues = new long[]{packageFileSize, packageFileCrc};
    } catch (FileNotFoundException e) {
      // A missing asset gives {0, 0}, which, like {-1, -1}, fails the positive-size test below and
      // yields all -1.
      packageValues = new long[]{0, 0};
    } catch (Throwable e) {
      packageValues = new long[]{-1, -1};
    } finally {
      if (reader != null) {
        PathUtil.closeQuietly(reader);
      }
    }

    // Only a positive expected size leads on to the APK entry check.
    if (packageValues[0] > 0) {
      int[] result;
      try {
        // A hidden string, left undecoded like the one in getBuildTag, so the result is unavailable:
        //      HashUtils.xorDecode("IAMNHxYGB0cLCzs", "Collection");
        String key = null;
        if (key != null) {
          JarFile jarFile = new JarFile(context.getPackageCodePath());
          ZipEntry jarEntry = jarFile.getJarEntry(key);
          long itemFileDate = -1;
          if (jarEntry != null) {
            itemFileDate = jarEntry.getTime();
            // getTime returns -1 for an entry with no time; any other time is shifted by the
            // default time zone's offset at that instant before the comparison below.
            if (itemFileDate != -1) {
              itemFileDate += TimeZone.getDefault().getOffset(itemFileDate);
            }
          }
          // A missing entry counts as size 0, which can never equal the positive expected size, so
          // the size mark is 0.
          long itemFileSize = jarEntry == null ? 0 : jarEntry.getSize();
          long itemFileCrc = jarEntry == null ? 0 : jarEntry.getCrc();
          jarFile.close();
          result = new int[]{itemFileDate == 347158862000L ? 1 : 0, itemFileSize == packageValues[0] ? 1 : 0, itemFileCrc == packageValues[1] ? 1 : 0};
        } else {
          result = new int[]{-1, -1, -1};
        }
      } catch (Exception e) {
        BaseApplication baseApplication = BaseApplication.instance;
        BaseApplication.AppHolder.reportError(null, e);
        result = new int[]{-1, -1, -1};
      }
      // With the app_gpaip flag, size and CRC are reported as matches whatever the check gave,
      // even -1; only the date mark is kept.
      if (hasGpaipFlag(context)) {
        return new int[]{result[0], 1, 1};
      }
      return result;
    }
    return new int[]{-1, -1, -1};
  }

  /**
   * Returns 0 when the package info cannot be read; on API 35 and later, archived packages also
   * match.
   */
  public static long getFirstInstallTime(Context context) {
    PackageManager packageManager = packageManagerOf(context);
    String packageName = context.getPackageName();
    PackageInfo packageInfo = getPackageInfoOrNull(packageManager, packageName, matchArchivedFlags);
    return packageInfo != null ? packageInfo.firstInstallTime : 0;
  }

  /**
   * The null check is repeated under the cache's lock. The load itself is handed to the
   * main-thread dispatcher, so this method never sets cachedSignature.
   */
  public static void initialize(BaseApplication app) {
    SignatureCache instance = SignatureCache.getInstance();
    if (instance.cachedSignature == null) {
      synchronized (instance.lock) {
        if (instance.cachedSignature == null) {
          MainThreadDispatcher.dispatch(new SignatureLoader(instance, app));
        }
      }
    }
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The permissions this app's manifest requests, or null when the package info cannot be read.
   */
  public static String[] getRequestedPermissions(Context context) {
    // GET_PERMISSIONS is needed for requestedPermissions to be filled in; that array is itself
    // null when the manifest requests no permissions.
    PackageInfo info = getPackageInfoOrNull(packageManagerOf(context), context.getPackageName(), PackageManager.GET_PERMISSIONS);
    return info != null ? info.requestedPermissions : null;
  }

  /**
   * True when the array holds the text; a null array holds nothing.
   */
  public static boolean containsString(String text, String[] array) {
    // Matching uses equals, so a null text matches a null element.
    return array != null && java.util.Arrays.asList(array).contains(text);
  }
}
