/*
 * Checks every 50 ms until no review is in progress or the scope is no longer active. If review
 * info is present, it waits three more seconds and then launches the review on the immediate main
 * dispatcher through WhenStateAtLeast. Each step stops once the scope is cancelled.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ReviewLaunchFlow(private val activity: FragmentActivity) {
	suspend fun run(scope: CoroutineScope) {
		while (ReviewHelper.reviewInProgress && scope.isActive) {
			delay(50L)
		}

		if (ReviewHelper.reviewInProgress) {
		} else if (ReviewHelper.reviewInfo == null) {
		} else {
			if (scope.isActive) {
				delay(3000L)
			}

			if (scope.isActive) {
				val ret = withContext(CoroutineDispatchers.mainImmediateDispatcher) {
					WhenStateAtLeast(activity, this) {
						ReviewHelper.launchReview(activity)
					}
				}
			}
		}
	}
}
