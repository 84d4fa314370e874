package unnamed;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
	public final BaseApplication tracker;
	public final AppOpenAdManager session;

	public AppLifecycleObserver(BaseApplication tracker, AppOpenAdManager session) {
		super();
		this.tracker = tracker;
		this.session = session;
	}

	@Override
	public final void onPause(LifecycleOwner owner) {
	}

	@Override
	public final void onCreate(LifecycleOwner owner) {
	}

	@Override
	public final void onDestroy(LifecycleOwner owner) {
	}

	@Override
	public final void onStop(LifecycleOwner owner) {
		// Stamps the time that the check in onStart measures the two-minute gap from.
		this.session.shownTime = System.currentTimeMillis();
	}

	@Override
	public final void onStart(LifecycleOwner owner) {
		Activity current = null;
		BaseApplication.ActivityTracker activityTracker = this.tracker.activityTracker;
		if (activityTracker != null) {
			current = activityTracker.getActiveActivity();
		}
		AppOpenAdManager adManager = this.session;
		// Shows the ad again only after the app was in the background for more than two minutes.
		if (current != null && adManager.shownTime != 0L && System.currentTimeMillis() - adManager.shownTime > 120000L
				&& !adManager.isShowing() && adManager.isAdAvailable() && adManager.canShowAd(current)) {
			adManager.onActivityResumed(current);
		}
		// Always cleared, whether or not the ad was shown, so each check needs a fresh stamp. A
		// zero stamp blocks the ad.
		adManager.shownTime = 0L;
	}

	@Override
	public final void onResume(LifecycleOwner owner) {
	}
}
