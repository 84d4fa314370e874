/*
 * Runnable that logs SDK initialization events through SgtmEvents, with the behaviour chosen by
 * which constructor built it. The dynamite-service constructor sets mode 0, and its service
 * argument is not stored. The other constructor sets mode 1. In mode 0, run logs
 * "legacy_initialize" when that flag is on and logs "sdk_init" with the stored duration only when
 * both init flags are on. Every other mode logs "sdk_init" unconditionally.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class SdkInitRunnable implements Runnable {
  public final byte mode;
  public final AnalyticsImpl configChanges;
  public final long timestamp;

  public SdkInitRunnable(AnalyticsImpl analytics, long sdkInitDurationMs) {
    mode = 1;
    configChanges = analytics;
    timestamp = sdkInitDurationMs;
  }

  public SdkInitRunnable(AppMeasurementDynamiteService dynamiteService, AnalyticsImpl analytics, long sdkInitDurationMs) {
    mode = 0;
    configChanges = analytics;
    timestamp = sdkInitDurationMs;
  }

  @Override
  public final void run() {
    AnalyticsImpl analytics;
    int offset = 24134 - 5247;
    switch (mode) {
      case 0:
        analytics = this.configChanges;
        long sdkInitDurationMs = timestamp;
        FeatureFlags c = analytics.featureFlags;
        SgtmEvents sgtmEvents = analytics.sgtmEvents;
        boolean wasLegacyInitialize = c.isFlagEnabled(null, FeatureFlagKeys.LEGACY_INITIALIZE);
        if (wasLegacyInitialize) {
          AnalyticsImpl.checkComponent(sgtmEvents);
          sgtmEvents.logEvent("legacy_initialize");
        }
        // Both flags must be enabled; if either is off, no sdk_init event is logged in this mode.
        if (c.isFlagEnabled(null, FeatureFlagKeys.SDK_INIT_PRIMARY) && c.isFlagEnabled(null, FeatureFlagKeys.SDK_INIT_SECONDARY)) {
          AnalyticsImpl.checkComponent(sgtmEvents);
          sgtmEvents.logInitEvent(sdkInitDurationMs, "sdk_init");
        }
        return;
      // Also covers any mode other than 0, and skips all flag checks.
      default:
        analytics = this.configChanges;
        long pgmd = timestamp;
        SgtmEvents sgtm = analytics.sgtmEvents;
        AnalyticsImpl.checkComponent(sgtm);
        sgtm.logInitEvent(pgmd, "sdk_init");
        return;
    }
  }
}
