/*
 * Full-screen gate window that offers a rewarded ad through a confirm dialog. It finishes with
 * result 3 after a reward, or after a dialog error once no ad is on screen, and with result 2
 * otherwise. onCreate sets result 2 first, starts a timeout handler and builds the dialog, and the
 * ad listener callbacks then decide when to close. Loading arms a five-second timeout, message
 * 100; when it fires it sets timedOut, so a late onAdLoaded is ignored and the window closes.
 * AdEligibility decides whether an ad may be offered at all, from license state, use count and
 * stored timestamps.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class AdFreeGateWnd extends blBaseGgFrgWnd implements RewardedVideoManager.Listener {
	/**
	 * Gate switch and message selector: canLoad offers ads only while this is above zero, and the
	 * dialog passes it to getMessage.
	 */
	public static int gateMode = 1;
	public TimeoutHandler timeoutHandler;
	public RewardDialog dialog;
	public boolean timedOut;
	public static long weekMillis = 604800000; // 1000 * 60 * 60 * 24 * 7
	public static long dayMillis = 86400000; // 1000 * 60 * 60 * 24
	public static long hourMillis = 3600000; // = 1000 * 60 * 60

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Result 2 is set up front, so any early finish, including the one below when no dialog is
		// built, reports it.
		setResult(2);
		final FrameLayout layout = new FrameLayout(this);
		setContentView(layout);
		if (ShowTransparentNavigationBar(layout, layout) && LogHelper.getThemeColor(this) != 0) {
			StatusBarUtils.setStatusBarColor(this, 0);
		}
		timeoutHandler = new TimeoutHandler(this, true);
		dialog = createRewardDialog();
		if (dialog == null) {
			setResult(2);
			finish();
		}
		SetBackPressToCloseWndDisabled(true);
	}

	@Override
	public final void onDestroy() {
		dialog = null;
		super.onDestroy();
	}

	@Override
	public final AdManager CreateAdManager() {
		return null;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Coming back to the window after a dialog error with no ad showing counts as done and
		// reports result 3.
		if (dialog != null && dialog.errorCount > 0 && !dialog.adManager.isShowing) {
			setResult(3);
			finish();
		}
	}

	public static final class TimeoutHandler extends ActivityHandler {
		public TimeoutHandler(FragmentActivity activity, boolean weak) {
			super(activity, weak);
		}

		@Override
		public final void handleCustomMessage(Message msg) {
			switch (msg.what) {
				case 100: { // 100: the ad did not respond in time
					final AdFreeGateWnd wnd = (AdFreeGateWnd) getActivity();
					// A null activity drops the timeout without effect.
					if (wnd != null) {
						wnd.timedOut = true;
						wnd.onAdShown();
					}
					break;
				}
			}
		}
	}

	@Override
	public final void onAdShown() {
		// This is the common exit for shown, failed and timed-out ads: it cancels any pending
		// timeout and closes with result 2.
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(100);
		}
		setResult(2);
		finish();
	}

	@Override
	public final void onLoadFailed() {
		onAdShown();
	}

	@Override
	public final void onAdFailed() {
		onAdShown();
	}

	@Override
	public final void onAdLoaded() {
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(100);
		}
		// After a timeout the window is already finishing, so a late load is ignored. onAdClosed
		// is tried only while startCount is 0, and a false return closes with result 2.
		if (!timedOut) {
			if (dialog != null && dialog.startCount == 0) {
				if (!dialog.onAdClosed()) {
					setResult(2);
					finish();
				}
			}
		}
	}

	@Override
	public final void onDismissedAfterReward() {
		setResult(3);
		finish();
	}

	@Override
	public final void onAdLoading() {
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(100);
			// Removing first means repeated loading calls restart the five-second wait instead of
			// stacking messages.
			timeoutHandler.sendEmptyMessageDelayed(100, 5000); // wait 5 secs
		}
	}

	@Override
	public final void onUserEarnedReward(int amount, String type) {
	}

	public static abstract class AdEligibility extends RewardedVideoManager {
		public Boolean cachedResult;

		@Override
		public final boolean canLoad(Context context) {
			// This takes the class lock also used by isAdDue. The first answer that gets past the
			// gates is cached on this instance, so later calls skip the timestamp check.
			synchronized (AdFreeGateWnd.class) {
				if (gateMode > 0) {
					if (!LicenseState.INSTANCE.purchased.get() && LicenseState.INSTANCE.licensed.get()) {
						// For example, a use count of 10 returns false and 11 goes on.
						if (PrefWnd.SettingsFragment.getPrefs(context).getInt("app_use_count", 0) > 10) {
							if (cachedResult != null) {
								return cachedResult;
							} else {
								return cachedResult = isAdDue(context);
							}
						}
					}
				}
			}
			return false;
		}

		public final boolean isAdDue(Context context) {
			synchronized (AdFreeGateWnd.class) {
				long now = System.currentTimeMillis();
				// A missing key reads as 0, which counts as never.
				long lsat = getPreferences().getLong("_lsadt".concat("YOUR_AD_UNIT_ID"), 0);
				long lart = getPreferences().getLong("_lart".concat("YOUR_AD_UNIT_ID"), 0);
				// the last ad request must be at least 10 minutes old
				if (lart == 0 || lart + 600000 <= now) {
					// ad shown must pass over 24 hours
					if (lsat == 0 || lsat + dayMillis <= now) {
						long exp = getLastRewardTime(context);
						// For example, a request 20 minutes old and a last shown ad 30 hours old
						// still give false while the last reward is 3 days old, and true once it
						// is 7 days old.
						if (exp == 0 || exp + weekMillis <= now) {
							return true;
						}
					}
				}
			}
			return false;
		}
	}

	public abstract AdFreeRewardedVideoWnd.TextProvider createRewardDialog();

	public static abstract class RewardDialog extends RewardedAdFragment implements
			ConfirmDialogFragment3.ConfirmListener {
		public final static String dialogTag = RewardDialog.class.getName() + ".dlg";

		@Override
		public final boolean loadAd() {
			// Shows the dialog under dialogTag with a message that depends on gateMode; the result
			// of show becomes the result of loadAd.
			return ConfirmDialogFragment3.show(this, dialogTag, getTitle(), getMessage(AdFreeGateWnd.gateMode),
					null, getButtonLabel(), getString(android.R.string.cancel), 0);
		}

		@Override
		public final void onNeutralClicked(String tag) {
			if (getActivity() != null && dialogTag.equals(tag)) {
				// Only a click from this dialog, while the fragment is attached, stores the
				// timestamp.
				saveAdTimestamp();
			}
		}

		@Override
		public final void onCancelled(String dialogName) {
			final FragmentActivity ac = getActivity();
			// When the host is an AdFreeGateWnd, cancelling closes it with result 2.
			if (ac instanceof RewardedVideoManager.Listener) {
				((RewardedVideoManager.Listener) ac).onAdShown();
			}
		}

		@Override
		public final void onConfirmed(String tag) {
		}

		public abstract String getTitle();

		public abstract String getButtonLabel();

		public abstract String getMessage(int gateMode);

		@Override
		public final boolean checkAdConditions() {
			// The conditions hold while the dialog under dialogTag is showing.
			return BaseDialogFragment3.isDialogShowing(this, dialogTag);
		}
	}
}
