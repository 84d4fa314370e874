package com.google.android.play.core.hsdp.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import unnamed.FeatureFlags;
import unnamed.SignatureChecker;

/**
 * The central place to check whether HSDP features are available to use, along with common
 * helper methods.
 */
public final class HsdpFeatureHelper {

  private HsdpFeatureHelper() {}

  /** Returns whether a feature is enabled. */
  public static boolean isFeatureEnabled(Context context, HsdpFeature feature) {
    // Every constant sets this in the switch, so this starting value is never returned.
    boolean featureFlagEnabled = true;
    switch (feature) {
      case SERVICE_BASED_HSDP:
        featureFlagEnabled = shouldAttemptServiceBasedHsdp(context);
        break;
      case SERVICE_BASED_HSDP_PREWARM:
        featureFlagEnabled = shouldAttemptPrewarm(context);
        break;
      case HSDP_PERSISTENT_OPEN_AFFORDANCE:
        featureFlagEnabled = shouldAttemptHpoa(context);
        break;
      case SERVICE_BASED_HSDP_PERSISTENT_OPEN_AFFORDANCE:
        featureFlagEnabled = shouldAttemptServiceBasedHpoa(context);
        break;
      default:
        throw new RuntimeException(null, null);
    }
    // The flag is checked first; because && stops at the first false, a disabled flag skips both
    // package queries.
    return featureFlagEnabled
        && isServiceBasedHsdpSupported(context)
        && isServiceAvailable(context);
  }

  private static boolean isServiceAvailable(Context context) {
    Intent serviceIntent = HsdpDeepLinkServiceFactory.createHsdpServiceIntent();
    PackageManager packageManager = context.getPackageManager();
    // Passes 0, so no extra match flags. A null result is treated like an empty list: no service,
    // so false.
    List<ResolveInfo> intentServices = packageManager.queryIntentServices(serviceIntent, 0);
    return intentServices != null && !intentServices.isEmpty();
  }

  /** Returns whether an enabled, trusted Play Store recent enough for service-based HSDP is installed. */
  private static boolean isServiceBasedHsdpSupported(Context context) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // GET_SIGNATURES is needed so that packageInfo.signatures is filled in for
      // hasTrustedSignature below.
      PackageInfo packageInfo =
          packageManager.getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES);
      ApplicationInfo applicationInfo = packageInfo.applicationInfo;
      if (applicationInfo != null
          && applicationInfo.enabled
          && SignatureChecker.hasTrustedSignature(packageInfo.signatures)) {
        // Reached only for an enabled package whose signatures pass the check. Any version code
        // below 80512000 gives false.
        return packageInfo.versionCode >= 80512000;
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Play Store is not installed.
    }
    // A missing applicationInfo, a disabled package, failed signatures or an absent package all
    // end here.
    return false;
  }

  /** Returns whether HSDP persistent open affordance should be used. */
  public static boolean shouldAttemptHpoa(Context context) {
    return FeatureFlags.isFlagEnabled(context, "flag_enable_hpoa");
  }

  /** Returns whether prewarm of HSDP is enabled. */
  public static boolean shouldAttemptPrewarm(Context context) {
    return FeatureFlags.isFlagEnabled(context, "flag_enable_hsdp_service_prewarm");
  }

  /** Returns whether persistent open affordance in HSDP service should be used. */
  public static boolean shouldAttemptServiceBasedHpoa(Context context) {
    return FeatureFlags.isFlagEnabled(context, "flag_enable_hpoa_in_hsdp_service");
  }

  /** Returns whether service-based HSDP should be used. */
  public static boolean shouldAttemptServiceBasedHsdp(Context context) {
    return FeatureFlags.isFlagEnabled(context, "flag_enable_hsdp_service");
  }
}
