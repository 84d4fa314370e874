/*
 * When onHide runs, it polls ReadyCheck every 100 ms until AdManager.initState is 2, for at most 2
 * s of elapsedRealtime, and stops early if interrupted. It then calls AdManager.loadAdsAsync with
 * the stored listener, whether or not the state became ready.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.Unit;

public final class ReadyWaiter extends MainThreadDispatcher.Job {
	public final AdManager.AdsListener callback;

	public ReadyWaiter(AdManager.AdsListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onHide() {
		Supplier readyCheck = new ReadyCheck();
		// Wait up to two seconds for the ad state to become ready
		waitReady: {
			if (!(Boolean) readyCheck.invoke()) {
				// 2000L is never negative, so the deadline is always now plus 2000 ms.
				long deadline = 2000L < 0L ? Long.MAX_VALUE : 2000L + SystemClock.elapsedRealtime();
				do {
					if ((Boolean) readyCheck.invoke()) {
						break waitReady;
					}
					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						break waitReady;
					}
				} while (2000L < 0L || SystemClock.elapsedRealtime() < deadline);
				Unit unit = Unit.INSTANCE;
			}
		}
		boolean personalized;
		int ready;
		synchronized (AdManager.class) {
			int state = AdManager.initState;
			personalized = false;
			ready = state == 2 ? 1 : 0;
		}
		// personalized is true only when initState is 2 and AdManager.personalizedAds is set. For
		// example, if it is still 0 after the wait, loading is non-personalized.
		AdManager.loadAdsAsync(callback, ready != 0 && AdManager.personalizedAds ? true : personalized);
	}
}
