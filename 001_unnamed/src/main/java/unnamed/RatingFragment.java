/*
 * Base fragment that links a rating prompt to a rewarded-ad flow. It creates its
 * RatingDialogFragment helper in onCreate and drops it in onDestroy. It calls refresh when an ad
 * loads or fails, showRating(false) when an ad is shown, and showRating(true) when a reward is
 * earned. RatingDialogFragment shows a confirm dialog under a fixed tag. RatingPromptHelper
 * decides whether a prompt may load, based on license state, the app's session count and the time
 * since the last reward. RatingPromptHelper reads the static settings while holding the
 * RatingFragment class lock.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class RatingFragment extends BaseResultFragment implements RewardedVideoManager.Listener {
	public static int sessionCount = 1;
	public static int promptThreshold = 10;
	/**
	 * Four hours in milliseconds: 4 × 3,600,000 = 14,400,000.
	 */
	public static long promptIntervalMs = 4 * 3600000L;
	/**
	 * One hour in milliseconds.
	 */
	public static long retryIntervalMs = 1 * 3600000L;
	public RatingDialogFragment helper;

	public abstract RatingDialogFragment createHelper();

	public abstract void refresh();

	public abstract void showRating(boolean z);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.helper = createHelper();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		this.helper = null;
		super.onDestroy();
	}

	@Override
	public final void onLoadFailed() {
		refresh();
	}

	@Override
	public final void onAdLoading() {
	}

	@Override
	public final void onAdLoaded() {
		refresh();
	}

	@Override
	public final void onAdFailed() {
		refresh();
	}

	@Override
	public final void onAdShown() {
		showRating(false);
	}

	@Override
	public final void onUserEarnedReward(int i, String str) {
		showRating(true);
	}

	@Override
	public final void onDismissedAfterReward() {
	}

	public static abstract class RatingDialogFragment extends RewardedAdFragment implements ConfirmDialogFragment3.ConfirmListener {
		public final static String DIALOG_TAG = RatingDialogFragment.class.getName() + ".dlg";

		@Override
		public final void onConfirmed(String tag) {
		}

		@Override
		public final boolean checkAdConditions() {
			return BaseDialogFragment3.isDialogShowing(this, DIALOG_TAG);
		}

		@Override
		public final boolean loadAd() {
			String title = getTitle();
			// The message depends on the static sessionCount, which is read here without taking
			// the class lock.
			String message = getMessage(sessionCount);
			String positiveLabel = getPositiveLabel();
			String negativeLabel = getString(android.R.string.cancel);
			return ConfirmDialogFragment3.show(this, DIALOG_TAG, title, message, null, positiveLabel, negativeLabel, 0);
		}

		public abstract String getMessage(int sessionCount);

		public abstract String getPositiveLabel();

		public abstract String getTitle();

		@Override
		public final void onCancelled(String tag) {
			FragmentActivity fragmentActivity = getActivity();
			// Cancelling forwards onAdShown only if the host activity implements
			// RewardedVideoManager.Listener. Otherwise cancelling does nothing.
			if ((fragmentActivity instanceof RewardedVideoManager.Listener)) {
				((RewardedVideoManager.Listener) fragmentActivity).onAdShown();
			}
		}

		@Override
		public final void onNeutralClicked(String tag) {
			// Only the neutral button of the dialog tagged DIALOG_TAG saves the ad timestamp, and
			// only while getActivity() is non-null.
			if (getActivity() != null && DIALOG_TAG.equals(tag)) {
				saveAdTimestamp();
			}
		}
	}


	public static abstract class RatingPromptHelper extends RewardedVideoManager {
		public Boolean cachedResult;

		@Override
		public final boolean canLoad(Context ctx) {
			synchronized (RatingFragment.class) {
				// Returns false without calling shouldPrompt if sessionCount is zero or less, if
				// the purchase flag is set, or if the license flag is not set.
				if (sessionCount <= 0 || LicenseState.INSTANCE.purchased.get() || !LicenseState.INSTANCE.licensed.get()) {
					return false;
				} else {
					// shouldPrompt runs only once per helper. Later calls reuse the cached answer,
					// even after time has passed.
					if (cachedResult == null) {
						cachedResult = Boolean.valueOf(shouldPrompt(ctx));
					}
					return cachedResult.booleanValue();
				}
			}
		}

		public final boolean shouldPrompt(Context context) {
			synchronized (RatingFragment.class) {
				long now = System.currentTimeMillis();
				BaseApplication current = BaseApplication.instance;
				BaseApplication app = BaseApplication.Companion.getInstance();
				app.loadSession();
				// Compares the application's own sessionCount with promptThreshold, not this
				// class's static sessionCount. A prompt needs either no recorded reward time (0)
				// or one older than promptIntervalMs. With the defaults, 10 sessions and a reward
				// five hours ago give true, while a reward three hours ago gives false.
				if (app.sessionCount >= promptThreshold) {
					long lastTime = getLastRewardTime(context);
					if (lastTime != 0 && (lastTime + promptIntervalMs) > now) {
						return false;
					}
					return true;
				}
			}
			return false;
		}
	}
}
