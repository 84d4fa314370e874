/*
 * Decides whether a rewarded ad may be loaded and names its provider and unit id, with variant
 * choosing between two rule sets. Variant 0 follows BaseDialogFragment3: an active count, minimum
 * usage and a cooldown since the last request. Any other variant follows AdFreeRewardGateWnd: its
 * mode, more than 10 app uses and time limits read from preferences. Both need AppState ready and
 * not disabled, and each instance caches its first full answer in cachedLoadOk.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

public final class AdLoadGate extends RewardedVideoManager {

    public final byte variant;

    /**
     * Null until the first full check. While it is set, isSdkReady returns it without rechecking
     * time or usage limits.
     */
    public Boolean cachedLoadOk;

    public AdLoadGate(byte variant) {
        this.variant = variant;
    }

    @Override
    public final boolean isSdkReady(Context context) {
        byte currentVariant = variant;
        boolean evalResult = false;
        switch (currentVariant) {
            case 0:
                // The class lock guards activeCount. canLoadAdSynced takes the same lock again,
                // which Java's reentrant monitors allow.
                synchronized (BaseDialogFragment3.class) {
                    if (BaseDialogFragment3.activeCount > 0) {
                        AppState appState = AppState.INSTANCE;
                        boolean sdkUsable = !appState.disabled.get() && appState.ready.get();
                        if (sdkUsable) {
                            Boolean cached = cachedLoadOk;
                            if (cached != null) {
                                evalResult = cached;
                            } else {
                                evalResult = canLoadAdSynced(context);
                                cachedLoadOk = evalResult;
                            }
                        }
                    }
                }
                return evalResult;

            default:
                synchronized (AdFreeRewardGateWnd.class) {
                    if (AdFreeRewardGateWnd.mode > 0) {
                        AppState appState = AppState.INSTANCE;
                        boolean sdkUsable = !appState.disabled.get() && appState.ready.get();
                        if (sdkUsable) {
                            // With 10 or fewer recorded uses the answer is false, and nothing is
                            // cached.
                            if (CleanerSettings.getAppUseCount() > 10) {
                                Boolean cached = cachedLoadOk;
                                if (cached != null) {
                                    evalResult = cached;
                                } else {
                                    evalResult = canLoadAdFromPrefs(context);
                                    cachedLoadOk = evalResult;
                                }
                            }
                        }
                    }
                }
                return evalResult;
        }
    }

    @Override
    public final int getAdProvider() {
        switch (variant) {
            case 0:
                return 2;

            default:
                return 1;
        }
    }

    @Override
    public final String getAdUnitId() {
        switch (variant) {

            case 0:
                return "ca-app-pub-0000000000000000/0000000000";

            default:
                return "ca-app-pub-0000000000000000/0000000000";
        }
    }

    public final boolean canLoadAdSynced(Context context) {
        synchronized (BaseDialogFragment3.class) {
            long now = System.currentTimeMillis();

            BaseApplication app = Logger6.getInstance();
            app.refresh();
            // refresh updates averageUsage first. A value below BaseDialogFragment3.minUsage
            // blocks loading.
            if (app.averageUsage < BaseDialogFragment3.minUsage) {
                return false;
            }
            long lastRequestTime = getLastRequestTime(context);
            // A lastRequestTime of 0 counts as no request. Otherwise the cooldown must have
            // passed. Example: a cooldown of 3600000 ms and a request 600000 ms ago give false.
            if (lastRequestTime != 0L && lastRequestTime + BaseDialogFragment3.cooldownMillis > now) {
                return false;
            }
            return true;
        }
    }

    public final boolean canLoadAdFromPrefs(Context context) {
        synchronized (AdFreeRewardGateWnd.class) {
            long now = System.currentTimeMillis();
            long lastShown = RewardedVideoManager.getPrefs().getLong(
                    "_lsadtca-app-pub-0000000000000000/0000000000", 0L);
            long lastAdRequest = RewardedVideoManager.getPrefs().getLong(
                    "_lartca-app-pub-0000000000000000/0000000000", 0L);
            // A request within 10 minutes of lastAdRequest falls through to false. Past that,
            // lastShown must be older than DAY_MILLIS and lastRequestTime older than WEEK_MILLIS,
            // with zeros counting as never.
            if (lastAdRequest == 0L || lastAdRequest + 10 * DateUtils.MINUTE_IN_MILLIS <= now) {
                if (lastShown != 0L && lastShown + AdFreeRewardGateWnd.DAY_MILLIS > now) {
                    return false;
                }
                long lastRequestTime = getLastRequestTime(context);
                if (lastRequestTime != 0L && lastRequestTime + AdFreeRewardGateWnd.WEEK_MILLIS > now) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }


}
