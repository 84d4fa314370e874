/*
 * Manages an ad-free reward option in the options menu and reacts to premium changes.
 * isAdFreeActive combines the filter state with three shared AppState flags. onPrepareOptionsMenu
 * records the shown result in wasAdFree, so onUpdateState and onPremiumChanged rebuild the menu
 * only when that result differs. When premium turns on, the dashboard starts at once if
 * currentState is at least 7, and otherwise the start waits, through pendingRefresh, for onResume,
 * and that flag survives recreation through KEY_STATE. resolveAdFreeState separately loads the
 * reward settings from remote config and reports 0, 1 or 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdFreeStatusFragment extends BaseDialogFragment3 {
    public static final String KEY_STATE = AdFreeStatusFragment.class.getName().concat(".ra");
    public static final String TAG = AdFreeStatusFragment.class.getName();
    public boolean pendingRefresh;
    public boolean wasAdFree;

    /**
     * True only if the filter exists and is active, the feature is enabled, it is not forced off,
     * and premium is not already set.
     */
    public final boolean isAdFreeActive() {
        Filter2 filter = this.filter;
        return (filter != null && filter.isActive())
                && AppState.instance.adFreeEnabled.get()
                && !AppState.instance.forcedOff.get()
                && !AppState.instance.premiumFlag.get();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.pendingRefresh = savedInstanceState.getBoolean(KEY_STATE, false);
        }
        this.refreshAdFreeState();
    }

    @Override
    public final DialogConfig createTimerProvider() {
        // Returns null when there is no host activity.
        FragmentActivity host = this.getHostActivity();
        Filter2 dialog = null;
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            String tag = Filter2.TAG;
            // Reuses a dialog that is already attached under Filter2.TAG, so repeated calls do not
            // add a second copy.
            Fragment existing = fm.findFragmentByTag(tag);
            Filter2 found = existing instanceof Filter2 ? (Filter2) existing : null;
            if (found == null) {
                try {
                    dialog = (Filter2) DialogConfig.class.newInstance();
                } catch (Exception e) {
                    return (DialogConfig) dialog;
                }
                dialog.setTarget(-1, this);
                dialog.prepare();
                Bundle args = new Bundle();
                args.putBoolean(Filter2.ARG_PRIMARY_FLAG, false);
                args.putBoolean(Filter2.ARG_SECONDARY_FLAG, false);
                dialog.setArguments(args);
                FragmentManager manager = host.getSupportFragmentManager();
                FragmentOps ops = new FragmentOps(manager);
                ops.addOp(0, dialog, tag, 1);
                SharedHelpers.commitActivityFragment(host, ops);
            } else {
                dialog = found;
            }
        }
        return (DialogConfig) dialog;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            AppUtils.startDashboardDefault(this.getHostActivity());
        }
    }

    @Override
    public final void onPremiumChanged(boolean active) {
        AppState.instance.premiumFlag.set(active);
        if (active) {
            ClassicFixedRateTimer.INSTANCE.clear();
            AppOpenAdPolicy.INSTANCE.clear();
            FixedRateTimer.invalidate();
            AdInterstitialController.refreshState();
            // Below 7, the dashboard start is deferred by setting pendingRefresh, which onResume
            // and onSaveInstanceState then carry.
            if (this.currentState >= 7) {
                AppUtils.startDashboardDefault(this.getHostActivity());
            } else {
                this.pendingRefresh = true;
            }
        } else {
            Activity activity = this.getHostActivity();
            if (activity != null && this.isAdFreeActive() != this.wasAdFree) {
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.ad_free);
        // Reset first, so a missing menu item or an inactive state records false.
        this.wasAdFree = false;
        if (menuItem != null && this.isAdFreeActive()) {
            this.wasAdFree = true;
            menuItem.setVisible(true);
        }
    }

    @Override
    public final void onUpdateState() {
        Activity activity = this.getHostActivity();
        if (activity != null && this.isAdFreeActive() != this.wasAdFree) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_STATE, this.pendingRefresh);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ad_free) {
            if (this.filter != null && this.filter.isActive()) {
                this.filter.apply();
            }
            // The ad-free item is consumed even when the filter is inactive.
            return true;
        }
        return false;
    }

    /**
     * Returns 0 while a reward period is running, 1 when the gate is ready to load, and 2
     * otherwise, including when the feature is disabled.
     */
    public static int resolveAdFreeState(Context ctx, boolean refreshConfig) {
        int state;
        if (AppState.instance.adFreeEnabled.get()) {
            state = 0;
            FixedRateTimer policy = new AdLoadGate((byte) 0);
            if (refreshConfig) {
                String json = RemoteConfig.getInstance().getString("ad_free_reward2");
                if (json != null) {
                    try {
                        // Writes the shared reward settings under the class lock that also guards
                        // the period check below.
                        synchronized (BaseDialogFragment3.class) {
                            JSONObject config = new JSONObject(json);
                            int session = config.optInt("session", 40);
                            BaseDialogFragment3.rewardSession = session < 0 ? 0 : session;
                            int noRewardHours = config.optInt("no_reward_after_rewarded_hour", 4);
                            if (noRewardHours < 0) {
                                noRewardHours = 0;
                            } else if (noRewardHours > 168) {
                                noRewardHours = 168;
                            }
                            // Clamped to the range 0 to 168 hours; the default of 4 hours gives
                            // 14,400,000 ms.
                            BaseDialogFragment3.noRewardPeriodMillis = noRewardHours * 3600000L;
                            int adFreeHours = config.optInt("ad_free_period", 1);
                            if (adFreeHours < 0) {
                                adFreeHours = 0;
                            } else if (adFreeHours > 24) {
                                adFreeHours = 24;
                            }
                            // Clamped to the range 0 to 24 hours, so a configured 30 gives 24, or
                            // 86,400,000 ms.
                            BaseDialogFragment3.adFreePeriodHours = adFreeHours;
                            BaseDialogFragment3.adFreePeriodMillis = adFreeHours * 3600000L;
                        }
                    } catch (JSONException e) {
                        // malformed config keeps the current values
                    }
                }
            }
            boolean inAdFreePeriod = false;
            synchronized (BaseDialogFragment3.class) {
                long rewardTime = policy.getRewardTime(ctx);
                // A reward time of 0 means no reward was recorded. The window is half-open: with a
                // reward time of 1,000,000 and a period of 3,600,000, any now from 1,000,000 up to
                // 4,599,999 counts.
                if (rewardTime != 0L) {
                    long now = System.currentTimeMillis();
                    if (now >= rewardTime && now < rewardTime + BaseDialogFragment3.adFreePeriodMillis) {
                        inAdFreePeriod = true;
                    }
                }
            }
            if (inAdFreePeriod) {
                AppState.instance.premiumFlag.set(true);
            } else {
                AppState.instance.premiumFlag.set(false);
                state = policy.isReadyToLoad(ctx) ? 1 : 2;
            }
        } else {
            state = 2;
        }
        // A running reward period is reported as 2 when signature bytes exist and their digest
        // hash differs from the expected value.
        if (state == 0 && PackageUtils.hasSignatureBytes()
                && StringUtils3.digest(PackageUtils.getSignatureBytes(ctx)).hashCode() != 559284713) {
            return 2;
        }
        return state;
    }

    public static final class DialogConfig extends BaseDialogConfig {
        @Override
        public final String getTitle() {
            return this.getString(R.string.ad_free_reward);
        }

        @Override
        public final String getMessage() {
            return this.getString(R.string.ad_free_reward_msg);
        }

        @Override
        public final String getStatusText(int hours) {
            return this.getString(R.string.ad_free_status, hours);
        }

        @Override
        public final FixedRateTimer createPolicy() {
            return new AdLoadGate((byte) 0);
        }
    }
}
