/*
 * Tracks how long ad units stay exposed and reports the spans as analytics events. Begin and end
 * requests are checked and then queued on the clientLock executor as ExposureTask jobs.
 * logExposures takes the current time and reports each unit's span since its recorded start, plus
 * the whole-ad span since lastExposureTimeMs, then restarts every clock at that time. Both report
 * methods drop the event when no current screen is known or the span is under 1000 ms.
 */
package unnamed;

import android.os.Bundle;

public final class AdExposureTracker extends BaseHolder {
    /**
     * Time at which the whole-ad span last restarted; it moves only while at least one ad unit is
     * being timed.
     */
    public long lastExposureTimeMs;
    public final ArrayHashMap adViewTimes;
    /**
     * Maps an ad unit id to the start of its current span; logExposures reads it and
     * resetExposureTimes rewrites every value.
     */
    public final ArrayHashMap exposureStartTimes;

    public AdExposureTracker(ConfigHolder3 confChanges) {
        super(confChanges);
        adViewTimes = new ArrayHashMap(0);
        exposureStartTimes = new ArrayHashMap(0);
    }

    /**
     * A null or empty id is logged as an error and nothing is queued. Otherwise the work is posted
     * rather than run here, with mode byte 0, while endAdUnitExposure passes 1.
     */
    public final void beginAdUnitExposure(long timeInMillis, String adUnitId) {
        ConfigHolder3 confChanges = (ConfigHolder3) this.configChanges;
        if (adUnitId == null || adUnitId.length() == 0) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        ConfigHolder3.checkNotNull(confChanges.clientLock);
        confChanges.clientLock.execute(new ExposureTask(this, adUnitId, timeInMillis, (byte) 0));
    }

    /**
     * Sends event _xu with the unit id under _ai and the span under _xt, plus screen data added by
     * BundleUtils.attach. A 999 ms span only produces a warning, while 1000 ms is logged.
     */
    public final void logAdUnitExposure(String adUnitId, long exposureTime, ResourceEntry currentScreen) {
        ConfigHolder3 confChanges = (ConfigHolder3) this.configChanges;
        if (currentScreen == null) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.warningLogger.log("Not logging ad unit exposure. No active activity");
            return;
        }
        if (exposureTime < 1000) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.warningLogger.logValue(exposureTime, "Not logging ad unit exposure. Less than 1000 ms. exposure");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("_ai", adUnitId);
        bundle.putLong("_xt", exposureTime);
        BundleUtils.attach(currentScreen, bundle, true);
        ConfigHolder3.ensureInitialized(confChanges.sgtmEvents);
        confChanges.sgtmEvents.logEvent("am", "_xu", bundle);
    }

    /**
     * Example: unit A started at 5000 and lastExposureTimeMs is 4000. At 7500, A is reported with
     * 2500 ms and the whole ad with 3500 ms. Then A's start and lastExposureTimeMs both become
     * 7500, so the next call counts only new time.
     */
    public final void logExposures(long timeInMillis) {
        ConfigHolder3 confChanges = (ConfigHolder3) this.configChanges;
        ConfigHolder3.ensureInitialized(confChanges.flagEnabled);
        ResourceEntry currentScreen = confChanges.flagEnabled.getCurrentScreen(false);
        ArrayHashMap startTimes = this.exposureStartTimes;
        for (String adUnitId : (Iterable<String>) startTimes.keySet()) {
            logAdUnitExposure(adUnitId, timeInMillis - ((Long) startTimes.get(adUnitId)).longValue(), currentScreen);
        }
        // The whole-ad span is reported only while some unit is being timed.
        if (!startTimes.isEmpty()) {
            logAdExposure(timeInMillis - this.lastExposureTimeMs, currentScreen);
        }
        resetExposureTimes(timeInMillis);
    }

    /**
     * Applies the same checks as logAdUnitExposure but carries no unit id, and sends event _xa.
     */
    public final void logAdExposure(long exposureTime, ResourceEntry currentScreen) {
        ConfigHolder3 confChanges = (ConfigHolder3) this.configChanges;
        if (currentScreen == null) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.warningLogger.log("Not logging ad exposure. No active activity");
            return;
        }
        if (exposureTime < 1000) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.warningLogger.logValue(exposureTime, "Not logging ad exposure. Less than 1000 ms. exposure");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("_xt", exposureTime);
        BundleUtils.attach(currentScreen, bundle, true);
        ConfigHolder3.ensureInitialized(confChanges.sgtmEvents);
        confChanges.sgtmEvents.logEvent("am", "_xa", bundle);
    }

    public final void endAdUnitExposure(long timeInMillis, String adUnitId) {
        ConfigHolder3 confChanges = (ConfigHolder3) this.configChanges;
        if (adUnitId == null || adUnitId.length() == 0) {
            ConfigHolder3.checkNotNull(confChanges.referrerCallback);
            confChanges.referrerCallback.errorLogger.log("Ad unit id must be a non-empty string");
            return;
        }
        ConfigHolder3.checkNotNull(confChanges.clientLock);
        confChanges.clientLock.execute(new ExposureTask(this, adUnitId, timeInMillis, (byte) 1));
    }

    /**
     * Keys are kept and only their values change; with no keys, lastExposureTimeMs is left alone.
     */
    public final void resetExposureTimes(long timeInMillis) {
        ArrayHashMap startTimes = this.exposureStartTimes;
        for (String adUnitId : (Iterable<String>) startTimes.keySet()) {
            startTimes.put(adUnitId, Long.valueOf(timeInMillis));
        }
        if (startTimes.isEmpty()) {
            return;
        }
        this.lastExposureTimeMs = timeInMillis;
    }
}
