package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ReviewLaunchFlow(private val activity: FragmentActivity) {
	suspend fun run(scope: CoroutineScope) {
		// This waits in 50 ms steps while a review is in progress, and stops if the scope ends.
		while (ReviewHelper.reviewInProgress && isScopeActive(scope)) {
			delay(50L)
		}

		// Nothing is launched while a review is still in progress or there is no review info.
		if (ReviewHelper.reviewInProgress) {
		} else if (ReviewHelper.reviewInfo == null) {
		} else {
			if (isScopeActive(scope)) {
				delay(3000L)
			}

			// The scope is checked again after the 3-second pause.
			if (isScopeActive(scope)) {
				val ret = CoroutineUtils2.runBlockingWithContext<Boolean>(CoroutineDispatchers.mainImmediateDispatcher) {
					WhenStateAtLeast(activity) {
						ReviewHelper.launchReview(activity)
					}
				}
			}
		}
	}
}
