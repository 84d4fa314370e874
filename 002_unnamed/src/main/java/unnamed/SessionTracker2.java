/*
 * Decides when a measurement session begins and records it. resumeSession cancels pending
 * scheduler work, marks a new session as needed on timeout, stamps the start time and calls
 * startSession if the stored flag is set. checkForeground makes the same timeout check but starts
 * a session only when the process is in the foreground. startSession stores the session id and
 * logs the session events. All three share the PersistedState and event recorder of the
 * AnalyticsImpl in configChanges, and each calls checkThread first.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

/** Starts app sessions and logs the session events. */
public final class SessionTracker2 extends BaseHolder {

    public SessionTracker2(AnalyticsImpl analyticsImpl) {
        super(analyticsImpl);
    }

    /** Starts a new session if the stored one has timed out while the app is in the foreground. */
    public final void checkForeground() {
        checkThread();

        AnalyticsImpl analytics = (AnalyticsImpl) configChanges;
        PersistedState state = analytics.usageAverage;
        AnalyticsImpl.requireMonitor(state);

        long currentTimeMillis = System.currentTimeMillis();

        if (state.isTimedOut(currentTimeMillis)) {
            AnalyticsImpl.requireMonitor(state);
            // The flag is saved even when the process is not in the foreground, and resumeSession
            // starts a session when it reads the flag as true.
            state.sessionFlag.saveBoolean(true);

            ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                    new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);

            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (runningAppProcessInfo.importance == 100) {
                LogComponent log = analytics.averageUsage;
                AnalyticsImpl.requireLoggers(log);
                log.logger.info("Detected application was in foreground");

                // Time is read again so the session starts at the moment of detection, not at the
                // timeout check.
                currentTimeMillis = System.currentTimeMillis();
                startSession(currentTimeMillis, SystemClock.elapsedRealtime());
            }
        }
    }

    public final void startSession(long timestampMillis, long elapsedRealtimeMillis) {
        checkThread();

        AnalyticsImpl analyticsImpl = (AnalyticsImpl) configChanges;

        // Nothing is stored or logged while analytics is disabled, so a set session flag stays
        // set.
        if (!analyticsImpl.isEnabled()) {
            return;
        }

        PersistedState state = analyticsImpl.usageAverage;
        AnalyticsImpl.requireMonitor(state);
        state.sessionStart.setValue(timestampMillis);

        long elapsedRealtime = SystemClock.elapsedRealtime();
        LogComponent log = analyticsImpl.averageUsage;
        AnalyticsImpl.requireLoggers(log);
        log.logger.infoWithValue(elapsedRealtime, "Session started, time");
        // The session id is whole seconds: a timestamp of 12_345_678 ms gives 12_345.
        long sessionId = timestampMillis / 1000L;
        EventRecorder events = analyticsImpl.sgtmEvents;
        AnalyticsImpl.requireEvents(events);
        // The id is set as the "_sid" user property and stored, and the pending flag is cleared,
        // before the "_s" event that carries it is logged.
        events.setUserProperty(timestampMillis, Long.valueOf(sessionId), "auto", "_sid");
        AnalyticsImpl.requireMonitor(state);
        state.sessionId.setValue(sessionId);
        state.sessionFlag.saveBoolean(false);

        Bundle labeledFlags = new Bundle();

        labeledFlags.putLong("_sid", sessionId);

        AnalyticsImpl.requireEvents(events);
        events.logEvent(timestampMillis, elapsedRealtimeMillis, labeledFlags, "auto", "_s");
        // A null or empty stored string ends the method after "_s"; otherwise the string is sent
        // as "_ffr" in an "_ssr" event.
        String sessionIdHistoryJson = state.referrerStore.read();

        if (TextUtils.isEmpty(sessionIdHistoryJson)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("_ffr", sessionIdHistoryJson);

        AnalyticsImpl.requireEvents(events);
        events.logEvent(timestampMillis, elapsedRealtimeMillis, bundle, "auto", "_ssr");
    }

    public final void resumeSession(long currentTimeMillis, long elapsedRealtime) {
        checkThread();

        AnalyticsImpl analytics = (AnalyticsImpl) configChanges;

        SessionScheduler scheduler = analytics.scheduler;
        AnalyticsImpl.requireEvents(scheduler);
        // Pending scheduled work is cancelled before any session decision is made.
        scheduler.cancelPending();

        PersistedState state = analytics.usageAverage;
        AnalyticsImpl.requireMonitor(state);

        if (state.isTimedOut(currentTimeMillis)) {
            AnalyticsImpl.requireMonitor(state);
            state.sessionFlag.saveBoolean(true);
            // On timeout the upload alarm, task and job are also cancelled.
            analytics.getUploadScheduler().cancelUpload();
        }

        AnalyticsImpl.requireMonitor(state);
        // The start time is written on every resume, whether or not the session timed out.
        state.sessionStart.setValue(currentTimeMillis);

        // Loads the stored flag once from the preferences.
        BooleanPreference sessionFlag = state.sessionFlag;
        if (!sessionFlag.loaded) {
            sessionFlag.loaded = true;
            PersistedState owner = sessionFlag.owner;
            String key = sessionFlag.key;
            boolean defaultValue = sessionFlag.defaultValue;
            sessionFlag.value = owner.getPreferences().getBoolean(key, defaultValue);
        }

        // When the flag is true, a new session starts with the same time pair that was passed in.
        if (sessionFlag.value) {
            startSession(currentTimeMillis, elapsedRealtime);
        }
    }
}
