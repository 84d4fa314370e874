/*
 * Answers questions about the device: SDK level comparisons against Build.VERSION, manufacturer
 * matches, Android Go and Android One feature checks, and vendor system properties. Results that
 * take work are stored in fields of the CrashGuard singleton, where 0, null or Integer.MIN_VALUE
 * means not computed yet and 'y' or 'n' holds the answer. Each such field is therefore computed
 * once per process. Manufacturer and vendor checks answer false on devices that isRestrictedDevice
 * reports.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeviceChecks {

  public static boolean isAtLeastOreo() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isAtLeastS() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  }

  /**
   * A restricted device caches 'n' without reading the manufacturer; otherwise the match ignores
   * case.
   */
  public static boolean isVivo() {
    CrashGuard guard = CrashGuard.getInstance();

    if (guard.vivoCache == 0) {

      if (isRestrictedDevice()) {
        guard.vivoCache = 'n';
      } else {

        guard.vivoCache = "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? 'y' : 'n';
      }
    }

    return guard.vivoCache == 'y';
  }

  public static boolean isOppoOrRealme() {

    CrashGuard guard = CrashGuard.getInstance();

    if (guard.oppoCache == 0) {
      if (isRestrictedDevice()) {
        guard.oppoCache = 'n';
      } else {

        String manufacturer = Build.MANUFACTURER;
        // Matching either of the two manufacturer strings, ignoring case, caches 'y'.
        guard.oppoCache = "oppo".equalsIgnoreCase(manufacturer) || "realme"
            .equalsIgnoreCase(manufacturer) ? 'y' : 'n';
      }
    }

    return guard.oppoCache == 'y';
  }

  /**
   * Both the device and the app's target SDK must be at least S. For example, an app targeting 30
   * on an S device gets false.
   */
  public static boolean isAtLeastSTargeted(Context context) {

    return (isAtLeastS()) && (AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.S);
  }

  public static boolean isAtLeastAndroid15Targeted(ContextWrapper context) {

    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) && (AppInfoUtils.getTargetSdkVersion(context) >= Build.VERSION_CODES.VANILLA_ICE_CREAM);
  }

  public static boolean isAndroidOne(Context context) {
    CrashGuard guard = CrashGuard.getInstance();

    if (guard.androidOneCache == 0) {

      PackageManager pm = PackageUtils.packageManagerOf(context);

      // Without a PackageManager the answer is cached as 'n' and never retried.
      if (pm != null) {

        guard.androidOneCache = pm.hasSystemFeature(
            "com.google.android.feature.ANDROID_ONE_EXPERIENCE") ? 'y' : 'n';
      } else {

        guard.androidOneCache = 'n';
      }

    }

    return guard.androidOneCache == 'y';
  }

  public static boolean isAtLeastAndroid14() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
  }

  public static boolean isMiui() {
    // Needs a non-empty version name property and a device that is not restricted. The name is
    // cached, but the restriction test runs on every call.
    return (!getMiuiVersionName().isEmpty()) && (!isRestrictedDevice());
  }

  public static boolean isSamsung() {
    CrashGuard guard = CrashGuard.getInstance();

    if (guard.samsungCache == 0) {
      if (isRestrictedDevice()) {
        guard.samsungCache = 'n';
      } else {

        guard.samsungCache = "samsung".equalsIgnoreCase(Build.MANUFACTURER) ? 'y' : 'n';
      }
    }

    return guard.samsungCache == 'y';
  }

  public static boolean isAtLeastAndroid11() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  public static boolean isAtLeastAndroid10() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  // True on Android Go or Android One devices.
  public static boolean isRestrictedDevice() {

    BaseApplication cached = BaseApplication.instance;
    BaseApplication context = BaseApplication.Companion.getInstance();

    // A null application instance makes this return false, and nothing is cached here.
    if (context != null) {

      return (hasGoExperience(context)) || (isAndroidOne(context));
    }

    return false;
  }

  public static String getMiuiVersionName() {
    CrashGuard guard = CrashGuard.getInstance();

    if (guard.miuiVersionName == null) {

      String propertyValue = SysProps.get("ro.miui.ui.version.name", null);

      // A missing property is cached as the empty string, so the property lookup runs only once.
      guard.miuiVersionName = propertyValue == null ? "" : propertyValue;
    }

    return guard.miuiVersionName;
  }

  public static boolean isOnePlus() {

    CrashGuard guard = CrashGuard.getInstance();

    if (guard.onePlusCache == 0) {
      if (isRestrictedDevice()) {
        guard.onePlusCache = 'n';
      } else {

        guard.onePlusCache = "oneplus".equalsIgnoreCase(Build.MANUFACTURER) ? 'y' : 'n';
      }
    }

    return guard.onePlusCache == 'y';
  }

  /**
   * Prefers the numeric version code property. When that reads 0, it falls back to the first run
   * of digits in the version name, so a name of "V12.5" gives 12. A digit run too long for an int
   * leaves 0. Whatever results, 0 included, is cached.
   */
  public static int getMiuiVersionCode() {
    CrashGuard guard = CrashGuard.getInstance();

    if (guard.miuiVersionCode == Integer.MIN_VALUE) {
      int miuiVersionCode = SysProps
          .getInt("ro.miui.ui.version.code");

      if (miuiVersionCode == 0) {

        String targetString = getMiuiVersionName();

        if (!TextUtils.isEmpty(targetString)) {

          Matcher matcher = Pattern.compile("\\d+").matcher(targetString);

          if (matcher.find()) {
            try {

              miuiVersionCode = Integer.parseInt(matcher.group());
            } catch (NumberFormatException ignored) {
            }
          }
        }
      }

      guard.miuiVersionCode = miuiVersionCode;
    }

    return guard.miuiVersionCode;
  }

  public static boolean isAtMostPie() {
    // Inclusive, so P itself counts.
    return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
  }

  public static boolean isEmuiDevice() {

    CrashGuard guard = CrashGuard.getInstance();

    if (guard.emuiVersion == null) {

      String propertyName = "ro.build.version.emui";

      String propertyValue = SysProps.get(propertyName, null);

      guard.emuiVersion = propertyValue == null ? "" : propertyValue;
    }

    // Same scheme as isMiui: a missing property is cached as the empty string, and the restriction
    // test runs on every call.
    return (!guard.emuiVersion.isEmpty()) && (!isRestrictedDevice());
  }

  public static boolean hasGoExperience(Context context) {
    CrashGuard guard = CrashGuard.getInstance();

    // Cached the same way as isAndroidOne, with 'n' when no PackageManager is available.
    if (guard.goExperienceCache == 0) {
      PackageManager pm = PackageUtils.packageManagerOf(context);

      if (pm != null) {
        guard.goExperienceCache = pm.hasSystemFeature(
            "com.google.android.apps.dialer.GO_EXPERIENCE") ? 'y' : 'n';
      } else {

        guard.goExperienceCache = 'n';
      }
    }

    return guard.goExperienceCache == 'y';
  }

  public static boolean isAtLeastAndroid13() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  }

  /**
   * Parses the property as a long. A missing, empty or non-numeric value gives -1, so "50000"
   * returns 50000 and "5.0" returns -1. Only the raw string is cached, so the parsing repeats on
   * each call.
   */
  public static long getOneUiVersion() {

    CrashGuard guard = CrashGuard.getInstance();

    if (guard.oneUiVersion == null) {

      String propertyName = "ro.build.version.oneui";

      String propertyValue = SysProps.get(propertyName, null);

      guard.oneUiVersion = propertyValue == null ? "" : propertyValue;
    }

    String version = guard.oneUiVersion;

    if (!version.isEmpty()) {
      try {
        return Long.parseLong(version);
      } catch (Exception ignored) {
        return -1L;
      }
    }

    return -1L;
  }
}
