/*
 * Tracks which screen is current for measurement reporting and turns screen changes into "_vs"
 * events. setCurrentScreen swaps currentScreen and previousScreen, then dispatches a
 * ScreenRunnable that carries the new and old entries and a timestamp. logScreenChange builds the
 * event, charges engaged time to the screen being left and records lastLoggedScreen. Per-activity
 * entries live in activityScreens keyed by activity.త; getActivityScreen creates them lazily and
 * restoreScreenFromBundle restores them from a Bundle. Every service comes from the host
 * AdRequestState and is passed through a require call before use.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzdd;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ScreenViewTracker extends BaseMeasurementManager {

    /**
     * Maps the activity.త key to that activity's screen entry; an entry is reused until
     * restoreScreenFromBundle replaces it.
     */
    public final ConcurrentHashMap activityScreens = new ConcurrentHashMap<>();

    /**
     * Written by setCurrentScreen together with previousScreen, which receives the value this
     * field held before.
     */
    public volatile CacheEntry3 currentScreen;

    public boolean pendingScreenUpdate;

    /**
     * Last entry passed to logScreenChange; getCurrentScreen returns it.
     */
    public CacheEntry3 lastLoggedScreen;

    public volatile CacheEntry3 previousScreen;

    public final Object lock = new Object();

    public zzdd screenMetadata;

    public volatile boolean screenReportEnabled;

    /**
     * When non-null, getActivityScreen returns this entry instead of the activity's own one.
     */
    public volatile CacheEntry3 overrideScreen;

    /**
     * Last manual entry passed to logScreenChange; getCurrentScreen falls back to it.
     */
    public CacheEntry3 lastAutoScreen;

    public ScreenViewTracker(AdRequestState context) {
        super(context);
    }

    /**
     * With defaultValue true, falls back to the last manual entry when nothing has been logged
     * yet; with false the result may be null.
     */
    public final CacheEntry3 getCurrentScreen(boolean defaultValue) {
        ensureInitialized();
        ensureMeasurementReady();
        CacheEntry3 lastLoggedScreen = this.lastLoggedScreen;
        return defaultValue ? (lastLoggedScreen != null ? lastLoggedScreen : lastAutoScreen) : lastLoggedScreen;
    }

    /**
     * The old entry is the current screen, or the previous one when no screen is current. An entry
     * without a screen class gets one derived from screenName, e.g. "a.b.MainActivity" becomes
     * "MainActivity". The elapsed time is read before dispatch, so the ScreenRunnable carries the
     * time of this call and not the time it runs.
     */
    public final void setCurrentScreen(String screenName, CacheEntry3 entry, boolean forceLogging) {
        CacheEntry3 newEntry = entry;
        CacheEntry3 oldEntry = currentScreen == null ? previousScreen : currentScreen;
        if (entry.screenClass == null) {
            String screenClass = screenName != null ? trimScreenName(screenName) : null;
            newEntry = new CacheEntry3(entry.screenName, screenClass, entry.screenId, entry.manual, entry.wallClockTime,
                    entry.elapsedTime);
        }
        previousScreen = currentScreen;
        currentScreen = newEntry;
        AdRequestState state = (AdRequestState) host;
        state.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        BatchDispatcher dispatcher = state.dispatcher;
        AdRequestState.requireDispatcher(dispatcher);
        dispatcher.dispatch(new ScreenRunnable(this, newEntry, oldEntry, elapsedRealtime, forceLogging));
    }

    /**
     * Creates an entry once per activity key, with a null name, the trimmed activity class name
     * (or "Activity" when that is null) as its class, and a fresh id from the BundleHelper. The
     * entry is stored even when overrideScreen is set, and in that case overrideScreen is returned
     * instead.
     */
    public final CacheEntry3 getActivityScreen(zzdd activity) {
        Checks.checkNotNull(activity);
        Integer key = activity.త;
        ConcurrentHashMap screens = this.activityScreens;
        CacheEntry3 entry = (CacheEntry3) screens.get(key);
        if (entry == null) {
            String className = activity.蠨;
            String name = className == null ? "Activity" : trimScreenName(className);
            BundleHelper bundleHelper = ((AdRequestState) host).bundleHelper;
            AdRequestState.requireBundleHelper(bundleHelper);
            long screenId = bundleHelper.generateId();
            entry = new CacheEntry3(null, name, screenId, false, 0L, 0L);
            screens.put(key, entry);
        }
        if (overrideScreen != null) {
            return overrideScreen;
        }
        return entry;
    }

    /**
     * Refreshes the exposure tracker with the current elapsed time, then asks the engagement
     * tracker to log. The entry's engagementPending flag is cleared only when that call returns
     * true and the entry is non-null.
     */
    public final void notifyScreenLeft(CacheEntry3 entry, boolean forceLogging, long timestamp) {
        AdRequestState state = (AdRequestState) host;
        ExposureTracker exposureTracker = state.exposureTracker;
        AdRequestState.requireExposureTracker(exposureTracker);
        state.clock.getClass();
        exposureTracker.updateTimestamp(SystemClock.elapsedRealtime());
        boolean pending = entry != null && entry.engagementPending;
        MainThreadCoordinator mainThreadCoordinator = state.mainThreadCoordinator;
        AdRequestState.requireInitialized(mainThreadCoordinator);
        if (mainThreadCoordinator.networkTracker.logEngagement(pending, forceLogging, timestamp) && entry != null) {
            entry.engagementPending = false;
        }
    }

    /**
     * Restores only when measurement settings are enabled and a bundle was given. The saved "name"
     * becomes the screen name and "referrer_name" becomes the screen class, with the saved id; any
     * existing entry for that activity is replaced.
     */
    public final void restoreScreenFromBundle(zzdd activity, Bundle source) {
        if (((AdRequestState) host).settings.isEnabled() && source != null) {
            BaseBundle screenBundle = source.getBundle("com.google.app_measurement.screen_service");
            if (screenBundle != null) {
                CacheEntry3 entry = new CacheEntry3(screenBundle.getString("name"),
                        screenBundle.getString("referrer_name"), screenBundle.getLong("id"), false, 0L, 0L);
                Integer key = activity.త;
                activityScreens.put(key, entry);
            }
        }
    }

    public final String trimScreenName(String screenName) {
        // Keep only the last dot-separated part, at most 500 characters
        String[] parts = screenName.split("\\.");
        int length = parts.length;
        String name;
        // split drops trailing empty strings, so "a.b." gives "b", while "..." gives an empty
        // array, which is handled here as "".
        if (length > 0) {
            length--;
            name = parts[length];
        } else {
            name = "";
        }
        AdRequestState state = (AdRequestState) host;
        int nameLength = name.length();
        state.settings.getClass();
        if (nameLength > 500) {
            state.settings.getClass();
            return name.substring(0, 500);
        }
        return name;
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }

    /**
     * Logs a "_vs" event only when the screen changed, meaning there is no previous entry or its
     * id, class or name differs. Example: previous and new entries that both have id 5, class
     * "Main" and a null name log nothing, yet the method still updates lastLoggedScreen and queues
     * a ScreenTask.
     */
    public final void logScreenChange(CacheEntry3 entry,
                                      CacheEntry3 previousEntry, long timestamp,
                                      boolean forceLogging, Bundle extras) {
        AdRequestState state = (AdRequestState) host;
        ensureMeasurementReady();
        boolean changed;
        if (previousEntry != null) {
            long id = entry.screenId;
            changed = !(previousEntry.screenId == id && Objects.equals(previousEntry.screenClass, entry.screenClass)
                    && Objects.equals(previousEntry.screenName, entry.screenName));
        } else {
            changed = true;
        }
        // This local shadows the previousScreen field. It is true only when forceLogging is set
        // and an earlier screen was logged, and it controls both the engagement duration and the
        // notifyScreenLeft call.
        boolean previousScreen = forceLogging && lastLoggedScreen != null;
        if (changed) {
            Bundle params = extras != null ? new Bundle(extras) : new Bundle();
            BundleHelper.addScreenParams(entry, params, true);
            if (previousEntry != null) {
                String previousName = previousEntry.screenName;
                if (previousName != null) {
                    params.putString("_pn", previousName);
                }
                String previousClass = previousEntry.screenClass;
                if (previousClass != null) {
                    params.putString("_pc", previousClass);
                }
                params.putLong("_pi", previousEntry.screenId);
            }
            if (previousScreen) {
                MainThreadCoordinator mainThreadCoordinator = state.mainThreadCoordinator;
                AdRequestState.requireInitialized(mainThreadCoordinator);
                EngagementTracker networkTracker = mainThreadCoordinator.networkTracker;
                // Duration is the time since the tracker's last event: lastEventTime 1000 and
                // timestamp 4000 add 3000, while a zero or negative difference adds nothing.
                // lastEventTime moves to timestamp either way.
                long duration = timestamp - networkTracker.lastEventTime;
                networkTracker.lastEventTime = timestamp;
                if (duration > 0L) {
                    BundleHelper helper = state.bundleHelper;
                    AdRequestState.requireBundleHelper(helper);
                    helper.addDuration(params, duration);
                }
            }
            MeasurementSettings settings = state.settings;
            Clock clock = state.clock;
            if (!settings.isEnabled()) {
                params.putLong("_mst", 1L);
            }
            boolean manual = entry.manual;
            // Manual entries are reported with origin "app" and may carry their own wall-clock and
            // elapsed times; a stored time of zero falls back to the clock.
            String origin = !manual ? "auto" : "app";
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            if (manual) {
                long wallClockTime = entry.wallClockTime;
                if (wallClockTime != 0L) {
                    currentTimeMillis = wallClockTime;
                }
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (manual) {
                long elapsedTime = entry.elapsedTime;
                if (elapsedTime != 0L) {
                    elapsedRealtime = elapsedTime;
                }
            }
            TaskOwner taskOwner = state.taskOwner;
            AdRequestState.requireInitialized(taskOwner);
            taskOwner.logEvent(currentTimeMillis, elapsedRealtime, params, origin, "_vs");
        }
        // Has to run before lastLoggedScreen is replaced, because it receives the screen being
        // left.
        if (previousScreen) {
            notifyScreenLeft(lastLoggedScreen, true, timestamp);
        }
        lastLoggedScreen = entry;
        // lastAutoScreen changes only for manual entries.
        if (entry.manual) {
            lastAutoScreen = entry;
        }
        ScreenExecutor executor = state.getScreenExecutor();
        executor.ensureMeasurementReady();
        executor.ensureInitialized();
        executor.execute(new ScreenTask(executor, entry));
    }

}
