/*
 * Measures how long a screen stayed exposed and records it as an "_e" event carrying "_et". The
 * constructor starts both timestamps at the same elapsedRealtime value. Each recordEngagement call
 * may update the stored last-active wall-clock time, computes the duration, drops exposures under
 * 1000 ms unless forced, merges current-screen data into the event, then resets lastSessionStart
 * and reschedules sessionTimer.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker extends MeasurementComponent {
    public final SgtmTask sessionTimer;

    public long lastEngagementTime;
    public long lastSessionStart;

    public UserEngagementTracker(AdRequestState rc) {
        super(rc);
        this.sessionTimer = new SgtmTask(this, (AdRequestState) this.host, (byte) 1);
        // getClass() here throws NullPointerException if no clock is set.
        rc.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastSessionStart = elapsedRealtime;
        this.lastEngagementTime = elapsedRealtime;
    }

    public final boolean recordEngagement(boolean z, boolean z2, long j) {
        checkInitialized();
        AdRequestState rc = (AdRequestState) this.host;
        LoggerHolder loggerHolder = rc.logger;
        if (rc.isEnabled()) {
            AdRequestState rc2 = (AdRequestState) this.host;
            SessionState sessionState = rc2.sessionState;
            AdRequestState.requireInitialized(sessionState);
            StoredLong lastActiveTime = sessionState.lastActiveTime;
            rc2.clock.getClass();
            lastActiveTime.set(System.currentTimeMillis());
        }
        // j is compared with lastSessionStart, which starts as elapsedRealtime, so callers pass a
        // time on that clock.
        long j2 = j - this.lastSessionStart;
        // Example: lastSessionStart 4400 and j 5000 give 600 ms; with z false it logs and returns
        // false without touching timestamps or the timer.
        if (!z && j2 < 1000) {
            AdRequestState.requireLogger(loggerHolder);
            loggerHolder.verbose.log(j2, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        } else if (!z2) {
            // Without z2 the duration is measured from the last engagement instead, e.g.
            // lastEngagementTime 2000 and j 5000 give _et 3000, and that timestamp advances to j.
            j2 = j - this.lastEngagementTime;
            this.lastEngagementTime = j;
        }
        AdRequestState.requireLogger(loggerHolder);
        loggerHolder.verbose.log(j2, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", j2);
        boolean z3 = false;
        // The screen lookup receives the inverse of the config flag.
        if (!rc.config.isFlagSet()) {
            z3 = true;
        }
        ScreenViewTracker screenViewTracker = rc.screenTracker;
        AdRequestState.requireComponent(screenViewTracker);
        BundleHelper.mergeInto(screenViewTracker.getCurrentScreen(z3), bundle, true);
        // With z2 no event is logged, yet timestamps reset, the timer is rescheduled and the
        // method returns true.
        if (!z2) {
            TaskOwner taskOwner = rc.taskOwner;
            AdRequestState.requireComponent(taskOwner);
            taskOwner.logEvent("auto", "_e", bundle);
        }
        this.lastSessionStart = j;
        // Cancelling before scheduling leaves a single pending run, engagementInterval after the
        // latest engagement.
        this.sessionTimer.cancel();
        this.sessionTimer.schedule(((Long) MeasurementFlags.engagementInterval.get(null)).longValue());
        return true;
    }
}
