/*
 * Tracks which screen the app is showing and records screen views. Per-activity entries are cached
 * in screenByActivityId, keyed by the activity's ギ field; they are restored from a saved Bundle or
 * built on first lookup. setCurrentScreen swaps the volatile currentScreen/previousScreen pair and
 * queues the follow-up work on the analytics task runner. logScreenView compares the new entry
 * with the previous one and logs an event through SgtmEvents only when they differ. It then closes
 * the old engagement session, updates lastTrackedScreen and lastAutoScreen, and writes the entry
 * inside a database transaction.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenTracker extends BaseAnalyticsComponent {
  public volatile ResourceEntry currentScreen;
  public volatile ResourceEntry previousScreen;
  public ResourceEntry lastAutoScreen;
  public ResourceEntry lastTrackedScreen;
  public volatile ResourceEntry pendingScreen;
  public volatile boolean screenServiceEnabled;
  public boolean screenFlag;
  public zzdd currentActivity;

  /**
   * Does nothing when the feature flag is off or there is no saved state. Otherwise it builds a
   * non-persistent entry with zero size and expiry from the nested screen_service bundle and
   * stores it under the activity key, replacing any earlier entry.
   */
  public final void loadSavedScreen(zzdd activityInfo, Bundle savedInstanceState) {
    // Retrieve the screen name and class from Bundles
    AnalyticsImpl service = (AnalyticsImpl) configChanges;
    if (!service.featureFlags.isEnabled() || savedInstanceState == null) {
      return;
    }
    Bundle screenBundle = savedInstanceState.getBundle("com.google.app_measurement.screen_service");
    if (screenBundle != null) {
      ResourceEntry f = new ResourceEntry(screenBundle.getString("name"), screenBundle.getString("referrer_name"), screenBundle.getLong(""), false, 0L, 0L);
      screenByActivityId.put(activityInfo.ギ, f);
    }
  }

  /**
   * Filled only by loadSavedScreen and screenForActivity; this class never removes entries.
   */
  public final ConcurrentHashMap screenByActivityId;

  public final Object lock = new Object();

  public ScreenTracker(AnalyticsImpl analytics) {
    super(analytics);
    screenByActivityId = new ConcurrentHashMap();
  }

  @Override
  public final boolean shouldDeferDispatch() {
    return false;
  }

  // Keeps the last dot-separated segment of the name, cut to at most 500 characters.
  public final String extractScreenName(String name) {
    // For example "com.example.MainActivity" gives "MainActivity", and a name with no dots is
    // returned whole. A null name throws from split.
    String[] parts = name.split("\\.");
    int length = parts.length;
    String lastPart;
    // The array is empty when the name is only dots, for example "...", and the result is then "".
    if (length > 0) {
      length--;
      lastPart = parts[length];
    } else {
      lastPart = "";
    }
    AnalyticsImpl service = (AnalyticsImpl) configChanges;
    int partLength = lastPart.length();
    service.featureFlags.getClass();
    if (partLength > 500) {
      service.featureFlags.getClass();
      return lastPart.substring(0, 500);
    }
    return lastPart;
  }

  public final void setCurrentScreen(String screenName, ResourceEntry value, boolean async) {
    AnalyticsImpl service = (AnalyticsImpl) configChanges;
    // Captures the screen being left before it is overwritten, falling back to previousScreen when
    // no current screen is set. This value goes to the deferred task.
    ResourceEntry existingField = currentScreen;
    if (existingField == null) existingField = previousScreen;
    ResourceEntry p = value;
    String url = p.url;
    // An entry with no url is rebuilt with its second constructor slot filled from the extracted
    // screenName (null if screenName is null). All other fields are kept.
    if (url == null) {
      String className = screenName != null ? extractScreenName(screenName) : null;
      p = new ResourceEntry(p.cacheKey, className, p.loadedAtMillis, p.persistent, p.sizeBytes, p.expiresAtMillis);
    }
    // Must run before currentScreen is reassigned so that previousScreen holds the entry just
    // replaced.
    previousScreen = currentScreen;
    currentScreen = p;
    MutationPolicies h = service.mutationPolicies;
    h.getClass();
    // The time is taken now, not when the queued task runs, so the recorded time matches the call.
    long time = SystemClock.elapsedRealtime();
    Analytics analytics = service.analytics;
    AnalyticsImpl.checkAnalytics(analytics);
    {
      analytics.runTask(new DeferredCallRunnable(this, p, existingField, time, async));
    }
  }

  /**
   * On a cache miss this builds an entry named from the activity's for__2 value, or "Activity"
   * when that is null, timestamped by the event logger, and caches it. A non-null pendingScreen
   * then overrides the returned value, but the cached entry is still stored.
   */
  public final ResourceEntry screenForActivity(zzdd activityInfo) {
    Checks.checkNotNull(activityInfo);
    ConcurrentHashMap byActivity = screenByActivityId;
    ResourceEntry result = (ResourceEntry)byActivity.get(activityInfo.ギ);
    if (result == null) {
      String cls = activityInfo.for__2;
      String className = cls == null ? "Activity" : extractScreenName(cls);
      EventLogger hn = ((AnalyticsImpl) configChanges).eventLogger;
      AnalyticsImpl.checkEventLogger(hn);
      long nowMs = hn.currentTime();
      result = new ResourceEntry(null, className, nowMs, false, 0L, 0L);
      byActivity.put(activityInfo.ギ, result);
    }
    if (pendingScreen != null) {
      ResourceEntry pending = pendingScreen;
      result = pending;
    }
    return result;
  }

  /**
   * With false it returns lastTrackedScreen even if that is null. With true it falls back to
   * lastAutoScreen when nothing has been tracked yet.
   */
  public final ResourceEntry getCurrentScreen(boolean excludeInternal) {
    checkInitialized();
    checkMainThread();
    ResourceEntry screen = lastTrackedScreen;
    if (!excludeInternal) {
      return screen;
    } else if (screen != null) {
      return screen;
    } else {
      return lastAutoScreen;
    }
  }

  /**
   * The exposure check always runs first with the current elapsed time. The session timer is then
   * told whether the screen was marked evicted. If the timer reports true, the flag is cleared on
   * a non-null screen.
   */
  public final void endScreenSession(ResourceEntry screen, boolean screenChanged, long timeMs) {
    AnalyticsImpl analyticsImpl = (AnalyticsImpl) configChanges;
    AdExposureTracker exposureTracker = analyticsImpl.adExposureTracker;
    AnalyticsImpl.checkAdExposureTracker(exposureTracker);
    MutationPolicies mutationPolicies = analyticsImpl.mutationPolicies;
    mutationPolicies.getClass();
    exposureTracker.checkAdExposure(SystemClock.elapsedRealtime());
    boolean isReturning = false;
    if (screen != null && screen.evicted) isReturning = true;
    ActivityMonitor activity = analyticsImpl.activity;
    AnalyticsImpl.checkComponent(activity);
    SessionTimer dataCollector = activity.dataCollector;
    if (dataCollector.update(isReturning, screenChanged, timeMs) && screen != null) {
      screen.evicted = false;
    }
  }

  public final void logScreenView(ResourceEntry entry, ResourceEntry screen, long timeMs, boolean isLifecycleChange, Bundle payload) {
    AnalyticsImpl service = (AnalyticsImpl) configChanges;
    checkMainThread();
    boolean offlineLog = true;
    int i;
    boolean pgmd;
    if (screen != null) {
      // An event is logged only when the entry differs from the previous screen in loadedAtMillis,
      // url or cacheKey. A null previous screen always counts as different.
      if (screen.loadedAtMillis == entry.loadedAtMillis && Objects.equals(screen.url, entry.url) && Objects.equals(screen.cacheKey, entry.cacheKey)) offlineLog = false;
    }
    pgmd = offlineLog;
    // Set only for a lifecycle change with a screen already tracked; it triggers the engagement
    // time below and endScreenSession afterwards.
    if (isLifecycleChange && lastTrackedScreen != null) i = 1;
    else i = 0;
    if (pgmd) {
      // The params go into a copy, so the caller's payload bundle is never modified.
      Bundle params = payload != null ? new Bundle(payload) : new Bundle();
      EventLogger.attachScreenParams(entry, params, true);
      if (screen != null) {
        String nameOrId = screen.cacheKey;
        if (nameOrId != null) {
          params.putString("", nameOrId);
        }
        nameOrId = screen.url;
        if (nameOrId != null) {
          params.putString("", nameOrId);
        }
        params.putLong("", screen.loadedAtMillis);
      }
      if (i != 0) {
        ActivityMonitor activity = service.activity;
        AnalyticsImpl.checkComponent(activity);
        SessionTimer collector = activity.dataCollector;
        // For example, lastSessionTime 10000 and timeMs 12500 add 2500 ms. The timer is reset to
        // timeMs even when the difference is zero or negative, and such values are not added.
        long engTime = timeMs - collector.lastSessionTime;
        collector.lastSessionTime = timeMs;
        if (engTime > 0) {
          EventLogger hn = service.eventLogger;
          AnalyticsImpl.checkEventLogger(hn);
          hn.addEngagementTime(params, engTime);
        }
      }
      FeatureFlags c = service.featureFlags;
      MutationPolicies h = service.mutationPolicies;
      if (!c.isEnabled()) {
        params.putLong("", 1L);
      }
      // Persistent entries are logged with origin "app" and may carry their own times: a nonzero
      // sizeBytes replaces the wall clock and a nonzero expiresAtMillis replaces elapsed realtime.
      // A zero keeps the current clock.
      boolean fromLifecycle = entry.persistent;
      String prevName2;
      if (fromLifecycle) {
        prevName2 = "app";
      } else {
        prevName2 = "auto";
      }
      h.getClass();
      long wallTimeMs = System.currentTimeMillis();
      if (fromLifecycle) {
        long pN = entry.sizeBytes;
        if (pN != 0) wallTimeMs = pN;
      }
      long prevName4 = SystemClock.elapsedRealtime();
      if (fromLifecycle) {
        long cc = entry.expiresAtMillis;
        if (cc != 0) prevName4 = cc;
      }
      SgtmEvents sgtmEvents = service.sgtmEvents;
      AnalyticsImpl.checkComponent(sgtmEvents);
      sgtmEvents.logTimedEvent(wallTimeMs, prevName4, params, prevName2, "");
    }
    // Runs before lastTrackedScreen is replaced so that the old screen's session is the one
    // closed.
    if (i != 0) {
      endScreenSession(lastTrackedScreen, true, timeMs);
    }
    lastTrackedScreen = entry;
    if (entry.persistent) {
      // Only persistent entries become lastAutoScreen, the fallback used by
      // getCurrentScreen(true).
      lastAutoScreen = entry;
    }
    MeasurementDatabase database = service.getDatabase();
    database.checkMainThread();
    database.checkInitialized();
    database.runInTransaction(new CallableTask4(database, entry));
  }
}
