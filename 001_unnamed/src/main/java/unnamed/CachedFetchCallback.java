/*
 * Continues a rewarded-ad request once ad initialization reports success or failure. On success it
 * makes the fragment the manager's listener, then either reports a still-fresh loaded ad at once
 * or drops it and starts a new load. Initialization failure and a load that throws both go to
 * onLoadFailed.
 */
package unnamed;

import android.content.Context;

public final class CachedFetchCallback implements AdsInitializer.AdsListener {
    public final RewardedVideoManager owner;
    public final RewardedAdFragment callback;
    public final Context context;

    public CachedFetchCallback(RewardedVideoManager rewardedVideoManager, RewardedAdFragment rewardedAdFragment, Context context) {
        this.owner = rewardedVideoManager;
        this.callback = rewardedAdFragment;
        this.context = context;
    }

    @Override
    public final void onResult(boolean bl) {
        Context context = this.context;
        RewardedAdFragment rewardedAdFragment = this.callback;
        if (bl) {
            RewardedVideoManager rewardedVideoManager = this.owner;
            // Set before either branch so the loading, loaded and failure callbacks below reach
            // this fragment.
            rewardedVideoManager.listener = rewardedAdFragment;
            if (rewardedVideoManager.rewardedAd != null) {
                long now = System.currentTimeMillis();
                String prefKey = rewardedVideoManager.getPrefKey();
                // a loaded ad is reused for up to one hour
                if (now <= rewardedVideoManager.getPreferences().getLong("_lalt".concat(prefKey), 0L) + 0x36EE80L) {
                    rewardedVideoManager.listener.onAdLoading();
                    rewardedVideoManager.listener.onAdLoaded();
                    return;
                }
            }
            // A stale or absent ad is cleared before reloading so it cannot be reused.
            rewardedVideoManager.rewardedAd = null;
            try {
                RewardedVideoManager.loadRewardedAd(rewardedVideoManager, context, rewardedVideoManager.adUnitId);
            }
            catch (Throwable throwable) {
                // A load that throws synchronously is reported as a failed load instead of
                // propagating.
                rewardedVideoManager.listener.onLoadFailed();
            }
        } else {
            rewardedAdFragment.onLoadFailed();
        }
    }
}
