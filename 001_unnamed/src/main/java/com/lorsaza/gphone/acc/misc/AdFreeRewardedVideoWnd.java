/*
 * Decides whether the ad-free reward is active, may be offered or is unavailable, and supplies the
 * rewarded-ad dialog for it. RewardConfig can read timing limits from remote config into static
 * fields of AdFreeGateWnd. getAdFreeStatus then compares the last reward time with the ad-free
 * period under the same class lock. Results are 0 for active, 1 when a reward may be loaded, and 2
 * for neither.
 */
package com.lorsaza.gphone.acc.misc;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorsaza.gphone.acc.R;

import unnamed.AdFreeGateWnd;
import unnamed.HashUtils;
import unnamed.LicenseState;
import unnamed.PackageUtils;
import unnamed.RemoteConfigInitializer;
import unnamed.RewardedAdFragment;
import unnamed.RewardedVideoManager;

public final class AdFreeRewardedVideoWnd extends AdFreeGateWnd {
    public static final class RewardConfig
            extends AdFreeGateWnd.AdEligibility {
        /**
         * With remote false nothing is read and the static values stay as they are.
         */
        public RewardConfig(boolean remote) {
            if (remote) {
                var config = RemoteConfigInitializer.INSTANCE.initAndFetch();
                // Missing keys fall back to the defaults 24, 7 and 1.
                var json = config.getString("ad_free_reward");
                var temp = AdFreeGateWnd.gateMode;
                if (json != null) {
                    synchronized (AdFreeGateWnd.class) {
                        JSONObject json2 = null;
                        try {
                            json2 = new JSONObject(json);
                            // Hours are clamped to 0..720 (30 * 24) and stored as milliseconds; 48
                            // gives 172,800,000.
                            var dayHour = json2.optInt("no_reward_dlg_after_loaded", 24);
                            if (dayHour < 0) {
                                dayHour = 0;
                            } else if (dayHour > 30 * 24) {
                                dayHour = 30 * 24;
                            }
                            AdFreeGateWnd.dayMillis = dayHour * 3600000L;

                            // Days are clamped to 0..365; 7 gives 604,800,000 ms.
                            var weekDay = json2.optInt("no_reward_after_rewarded", 7);
                            if (weekDay < 0) {
                                weekDay = 0;
                            } else if (weekDay > 365) {
                                weekDay = 365;
                            }
                            AdFreeGateWnd.weekMillis = weekDay * 86400000L;

                            // Ad-free hours are clamped to 0..24; 30 becomes 24, so hourMillis is
                            // 86,400,000.
                            var loadMode = json2.optInt("ad_free_period", 1);
                            if (loadMode < 0) {
                                loadMode = 0;
                            } else if (loadMode > 24) {
                                loadMode = 24;
                            }
                            AdFreeGateWnd.gateMode = loadMode;
                            AdFreeGateWnd.hourMillis = AdFreeGateWnd.gateMode * 3600000L;
                        } catch (JSONException e) {
                            // keep the current values
                        }
                    }
                }
            }
        }

        public RewardConfig() {
        }

        @Override
        public final String getPrefKey() {
            return "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        }
    }

    @Override
    public final TextProvider createRewardDialog() {
        return (TextProvider) RewardedAdFragment.ensureFragment(this, TextProvider.class, false);
    }

    public static int getAdFreeStatus(Context context, final boolean remote)
    {
        int ret;
        final var license = LicenseState.INSTANCE;
        // Without the licensed flag the status is 2 and no config is read.
        if (!license.licensed.get()) {
            ret = 2;
        } else {
            // remote only decides whether the limits are refreshed before they are used.
            final var rc = new RewardConfig(remote);
            var inAdFreePeriod = false;
            synchronized (AdFreeGateWnd.class) {
                // 0 means no reward time is recorded, so the period is inactive.
                final var loadTime = rc.getLastRewardTime(context);
                if (loadTime != 0) {
                    final var now = System.currentTimeMillis();
                    // A half-open window: with hourMillis 3,600,000, a reward at time t counts
                    // until just before t + 3,600,000, and a reward time in the future does not
                    // count.
                    inAdFreePeriod = now >= loadTime && now < loadTime + AdFreeGateWnd.hourMillis;
                }
            }
            if (inAdFreePeriod) {
                // rewardGranted records whether the ad-free period is currently active.
                license.rewardGranted.set(true);
                ret = 0;
            } else {
                license.rewardGranted.set(false);
                // rc.canLoad alone decides between 1 and 2.
                ret = rc.canLoad(context) ? 1 : 2;
            }
        }//if(!license.active)

        // integrity check: the hash must match a fixed value
        if (ret == 0) {
            // Skipped when PackageUtils is not initialized, so 0 stands; otherwise a
            // String.hashCode of the SHA-1 hex that differs from the constant lowers 0 to 2.
            if (PackageUtils.isInitialized()) {
                final var hash = HashUtils.sha1Hex(
                        PackageUtils.getSignatureBytes(context));
                if (hash.hashCode() != 559284713) {
                    ret = 2;
                }
            }
        }

        return ret;
    }

    /**
     * Dialog texts for the reward; its manager is a RewardConfig built without the remote fetch.
     */
    public static final class TextProvider extends RewardDialog {
        @Override
        public final RewardedVideoManager createAdManager() {
            return new AdFreeRewardedVideoWnd.RewardConfig();
        }

        @Override
        public final String getTitle() {
            return getString(R.string.my_acc_ads_AdFreeTitle);
        }

        @Override
        public final String getMessage(int adFreeHour) {
            // adFreeHour fills the format argument of the period message.
            return getString(R.string.my_acc_ads_NotifyAdFreePeriod,
                    adFreeHour);
        }

        @Override
        public final String getButtonLabel() {
            return getString(R.string.my_acc_ads_WatchAd);
        }
    }
}
