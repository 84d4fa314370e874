package unnamed;

import android.content.Context;

/**
 * Answer of the ads initialisation for a rewarded-ad fragment: when ads may load, the fragment
 * becomes the manager's listener and a rewarded ad is requested for the manager's unit; otherwise
 * the fragment is told that loading failed.
 */
public final class RewardedAdRequest implements AdManager.AdsListener {
    public final RewardedVideoManager manager;
    public final RewardedAdFragment fragment;
    public final Context context;

    public RewardedAdRequest(RewardedVideoManager manager, RewardedAdFragment fragment, Context context) {
        this.manager = manager;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onResult(boolean canLoad) {
        if (canLoad) {
            manager.listener = fragment;
            RewardedVideoManager.load(manager, context, manager.adUnitId);
            return;
        }
        fragment.onLoadFailed();
    }
}
