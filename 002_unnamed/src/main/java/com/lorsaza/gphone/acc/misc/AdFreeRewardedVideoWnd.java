/*
 * Decides whether the ad-free reward period is active, available or disabled, and supplies a
 * factory for the rewarded-video manager. checkAdFreeStatus can first refresh the timing limits
 * from the remote config entry "ad_free_reward". It then compares the manager's last request time
 * with the ad-free window, updating the shared adFreeActive flag in AppState.
 */
package com.lorsaza.gphone.acc.misc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdFreeRewardGateWnd;
import unnamed.AdLoadGate;
import unnamed.AdManagerFactoryBase;
import unnamed.AppState;
import unnamed.PackageUtils;
import unnamed.RemoteConfig;
import unnamed.RewardedVideoManager;
import unnamed.StringUtils3;

public final class AdFreeRewardedVideoWnd extends AdFreeRewardGateWnd {

    /**
     * @return 0 (ad-free active), 1 (enabled) or 2 (disabled)
     */
    public static int checkAdFreeStatus(Context context, boolean updateFromRemote) {
        final AppState appState = AppState.INSTANCE;
        int r;

        if (appState.adFreeEnabled.get()) {
            r = 1;
            final AdLoadGate mgr = new RewardedVideoManager((byte) 1);
            if (updateFromRemote) {
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                String val = remoteConfig.getString("ad_free_reward");
                if (val != null) {
                    // Writes take the same class lock as the time check below, so that check never
                    // reads a half-updated set of limits.
                    synchronized (AdFreeRewardGateWnd.class) {
                        // Malformed JSON leaves all limits as they were, because the exception is
                        // caught and ignored.
                        try {
                            // {"no_reward_dlg_after_loaded":4,"no_reward_after_rewarded":7,"ad_free_period":1}
                            JSONObject jVal = new JSONObject(val);

                            // The no-dialog delay is in hours, clamped to 0..720 with a default of
                            // 24; for example 800 becomes 720.
                            int noDlgSince = jVal.optInt("no_reward_dlg_after_loaded", 24);
                            if (noDlgSince < 0) {
                                noDlgSince = 0;
                            } else if (noDlgSince > 30 * 24) {
                                noDlgSince = 30 * 24;
                            }
                            // The L suffix keeps this in long arithmetic: 720 × 3,600,000 =
                            // 2,592,000,000, which would overflow an int.
                            DAY_MILLIS = noDlgSince * 3600000L;
                            // Days, clamped to 0..365 with a default of 7, which gives WEEK_MILLIS
                            // = 7 × 24 × 3,600,000 = 604,800,000 ms.
                            int noRewardSince = jVal.optInt("no_reward_after_rewarded", 7);
                            if (noRewardSince < 0) {
                                noRewardSince = 0;
                            } else if (noRewardSince > 365) {
                                noRewardSince = 365;
                            }
                            WEEK_MILLIS = noRewardSince * 24 * 3600000L;
                            // Hours, clamped to 0..24 with a default of 1; the value is stored in
                            // mode and also as HOUR_MILLIS, which is 3,600,000 ms by default.
                            int adFreePeriod = jVal.optInt("ad_free_period", 1);
                            if (adFreePeriod < 0) {
                                adFreePeriod = 0;
                            } else if (adFreePeriod > 24) {
                                adFreePeriod = 24;
                            }
                            mode = adFreePeriod;
                            HOUR_MILLIS = adFreePeriod * 3600000L;
                        } catch (JSONException e) {
                        }
                    }
                }
            }

            final boolean active;
            synchronized (AdFreeRewardGateWnd.class) {
                final long lastTime = mgr.getLastRequestTime(context);
                final long curTimeMs = System.currentTimeMillis();
                // The period covers [lastTime, lastTime + HOUR_MILLIS): with the 1 hour default
                // and lastTime at 10:00, 10:59 is active and 11:00 is not. A zero lastTime, or a
                // clock earlier than lastTime, is never active.
                active = lastTime != 0
                        && curTimeMs >= lastTime
                        && curTimeMs < lastTime + HOUR_MILLIS;
            }
            if (active) {
                appState.adFreeActive.set(true);
                r = 0;
            } else {
                appState.adFreeActive.set(false);
                // Outside the period the result stays 1 when the manager is ready to load,
                // otherwise it becomes 2.
                if (!mgr.isReadyToLoad(context)) {
                    r = 2;
                }
            }
        } else {
            r = 2;
        }
        // an active ad-free period is refused when the package check fails
        if (r == 0 && PackageUtils.verifySignatureSha3()
                && StringUtils3.toHexString(PackageUtils.getSignature(context)).hashCode() != 559284713) {
            return 2;
        }
        return r;
    }

    public static final class RewardAdManagerFactory extends AdManagerFactoryBase {

        @Override
        public AdLoadGate createManager() {
            return new RewardedVideoManager((byte) 1);
        }
    }
}
