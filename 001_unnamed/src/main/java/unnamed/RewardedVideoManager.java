/*
 * Loads rewarded video ads through the Google Mobile Ads SDK and reports each stage to a
 * RewardedAdFragment listener. load() starts a request, and the inner callbacks update shared
 * state: LoadCallback keeps the loaded ad, RewardCallback marks the reward as earned, and
 * FullScreenCallback clears the showing flag and may start the next load. Times of load attempts,
 * successful loads and rewards, plus a reward count, are stored per ad unit in one preferences
 * file. Subclasses supply the preference key and the canLoad rule.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class RewardedVideoManager {
    public String adUnitId;
    public RewardedAdFragment listener;

    /**
     * Set by RewardCallback and reset by each load. FullScreenCallback reads it on dismissal to
     * choose the listener event and the reload rule.
     */
    public boolean rewardEarned;
    /**
     * True from onAdShowedFullScreenContent until dismissal. While it is true, load only reports
     * onLoadFailed.
     */
    public boolean isShowing;
    public RewardedAd rewardedAd;

    /**
     * Both reload flags start true in the constructor. One is checked after a rewarded dismissal,
     * the other after a dismissal without a reward.
     */
    public boolean reloadAfterReward;
    public boolean reloadAfterDismiss;
    public SharedPreferences preferences;

    public RewardedVideoManager() {
        super();
        this.reloadAfterReward = true;
        this.reloadAfterDismiss = true;
    }

    /**
     * The id argument is what the SDK loads, while adUnitId only keys the stored times. A throw
     * before onAdLoading is reported gives onLoadFailed; a throw after it gives onAdFailed.
     */
    public static void load(RewardedVideoManager that, Context context, String id) {
        if(!that.isShowing) {
            boolean loadAdFaled = false;
            try {
                AdRequest request = new AdRequest.Builder().build();
                // Cleared so a reward from an earlier ad does not count for the next dismissal.
                that.rewardEarned = false;
                RewardedAdFragment listener_fragment = that.listener;
                if(listener_fragment != null) {
                    listener_fragment.onAdLoading();
                    // Records that onAdLoading was reported, so a later failure is reported as
                    // onAdFailed instead of onLoadFailed.
                    loadAdFaled = true;
                }

                // The attempt time is stored under "_lart" plus the ad unit only when adUnitId is
                // set. Both branches then issue the same load with id.
                if(that.adUnitId != null) {
                    SharedPreferences preferences = that.getPreferences();
                    SharedPreferences.Editor editor = preferences.edit();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("_lart");
                    sb2.append(that.adUnitId);
                    editor.putLong(sb2.toString(), System.currentTimeMillis());
                    PrefsCommit.commit(editor);

                    RewardedAd.load(context, id, request, that.new LoadCallback());
                    return;
                }

                RewardedAd.load(context, id, request, that.new LoadCallback());
            } catch (Throwable throwable) {
                RewardedAdFragment listener_fragment_1 = that.listener;
                if(listener_fragment_1 == null) {
                    return;
                }

                if(loadAdFaled) {
                    listener_fragment_1.onAdFailed();
                    return;
                }

                listener_fragment_1.onLoadFailed();
            }

            return;
        }

        // A load requested while an ad is on screen is refused and reported as onLoadFailed.
        RewardedAdFragment listener_fragment_2 = that.listener;
        if(listener_fragment_2 == null) {
            return;
        }

        listener_fragment_2.onLoadFailed();
    }

    /**
     * Reads "_lrt" plus getPrefKey(), or 0 if nothing is stored. RewardCallback writes "_lrt" plus
     * adUnitId, so the two match only when getPrefKey returns the ad unit id.
     */
    public final long getLastRewardTime(Context context) {
        String key = this.getPrefKey();
        return this.getPreferences().getLong("_lrt".concat(key), 0);
    }

    public abstract boolean canLoad(Context context);

    /**
     * Opens the preferences file in private mode (0) on first use and reuses the cached instance
     * afterwards.
     */
    public final SharedPreferences getPreferences() {
        if(this.preferences == null) {
            this.preferences = BaseApplication.AppHolder.getInstance().getSharedPreferences("rewarded_video_mgr_v2", 0);
        }

        return this.preferences;
    }

    public abstract String getPrefKey();

    public interface Listener {
        void onAdLoaded();

        void onLoadFailed();

        void onAdLoading();

        void onAdFailed();

        void onAdShown();

        void onUserEarnedReward(int amount, String type);

        void onDismissedAfterReward();
    }

    public final class FullScreenCallback extends FullScreenContentCallback {
        public FullScreenCallback() {
            super();
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            // Cleared first, so the reload below is not refused by load's showing check.
            RewardedVideoManager.this.isShowing = false;
            boolean earnedReward = RewardedVideoManager.this.rewardEarned;
            RewardedAdFragment listener_fragment = RewardedVideoManager.this.listener;
            if(listener_fragment != null) {
                if(earnedReward) {
                    listener_fragment.onDismissedAfterReward();
                }
                else {
                    // A dismissal without a reward is reported as onAdShown, the same event used
                    // when the ad fails to show.
                    listener_fragment.onAdShown();
                }
            }

            // A reload happens only when adUnitId is set, and that value is used as the load id.
            // For example, a rewarded dismissal with reloadAfterReward true reloads, while an
            // unrewarded one with reloadAfterDismiss false does not.
            if((earnedReward && RewardedVideoManager.this.reloadAfterReward || !earnedReward && RewardedVideoManager.this.reloadAfterDismiss) && RewardedVideoManager.this.adUnitId != null) {
                Context context = BaseApplication.AppHolder.getInstance();
                RewardedVideoManager.load(RewardedVideoManager.this, context, RewardedVideoManager.this.adUnitId);
            }
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            RewardedAdFragment listener_fragment = RewardedVideoManager.this.listener;
            if(listener_fragment != null) {
                listener_fragment.onAdShown();
            }
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            // Blocks load until the ad is dismissed.
            RewardedVideoManager.this.isShowing = true;
        }
    }
    public final class LoadCallback extends RewardedAdLoadCallback {
        public LoadCallback() {
            super();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError adError) {
            // Drops any earlier ad, so a failed load leaves none stored.
            RewardedVideoManager.this.rewardedAd = null;
            RewardedAdFragment listener_fragment = RewardedVideoManager.this.listener;
            if(listener_fragment != null) {
                listener_fragment.onAdFailed();
            }
        }

        @Override
        public final void onAdLoaded(RewardedAd ad) {
            // Replaces any earlier ad. The load time is stored under "_lalt" plus the ad unit.
            RewardedVideoManager.this.rewardedAd = ad;
            if(RewardedVideoManager.this.adUnitId != null) {
                SharedPreferences preferences = RewardedVideoManager.this.getPreferences();
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append("_lalt");
                sb.append(RewardedVideoManager.this.adUnitId);
                editor.putLong(sb.toString(), System.currentTimeMillis());
                PrefsCommit.commit(editor);
            }

            RewardedAdFragment listener_fragment = RewardedVideoManager.this.listener;
            if(listener_fragment != null) {
                listener_fragment.onAdLoaded();
            }
        }
    }
    public final class RewardCallback implements OnUserEarnedRewardListener {
        public RewardCallback() {
            super();
        }

        @Override
        public final void onUserEarnedReward(RewardItem rewardItem) {
            RewardItem reward = rewardItem;
            if(RewardedVideoManager.this.adUnitId != null) {
                SharedPreferences preferences = RewardedVideoManager.this.getPreferences();
                // The count starts at 0 when absent. The reward time and the incremented count
                // share one editor and are committed together; for example, a stored count of 2
                // becomes 3.
                int rewardCount = preferences.getInt("_rcn" + RewardedVideoManager.this.adUnitId, 0);
                SharedPreferences.Editor editor = preferences.edit();
                StringBuilder sb = new StringBuilder();
                sb.append("_lrt");
                sb.append(RewardedVideoManager.this.adUnitId);
                SharedPreferences.Editor chained = editor.putLong(sb.toString(), System.currentTimeMillis());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("_rcn");
                sb2.append(RewardedVideoManager.this.adUnitId);
                chained.putInt(sb2.toString(), rewardCount + 1);
                PrefsCommit.commit(editor);
            }

            // Set even when no listener exists, so the dismissal callback still takes the rewarded
            // path.
            RewardedVideoManager.this.rewardEarned = true;
            RewardedAdFragment listener_fragment = RewardedVideoManager.this.listener;
            if(listener_fragment != null) {
                // The amount stays 0 and the type null when the reward item is null or reading
                // it fails.
                int rewardAmount = 0;
                String rewardType = null;
                // Type and amount are read in separate try blocks, so a failure reading one still
                // lets the other be reported.
                if(reward != null) {
                    try {
                        rewardType = reward.getType();
                    }
                    catch(RuntimeException e) {
                        Log.w("Ads", e);
                    }
                }

                if(reward != null) {
                    try {
                        rewardAmount = reward.getAmount();
                    }
                    catch(RuntimeException e) {
                        Log.w("Ads", e);
                    }
                }

                listener_fragment.onUserEarnedReward(rewardAmount, rewardType);
            }
        }
    }
}
