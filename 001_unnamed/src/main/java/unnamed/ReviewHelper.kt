/*
 * Runs the in-app review in two steps through one shared review manager. requestReviewInfo clears
 * reviewInfo, marks a request as in progress and waits on the manager's request task. launchReview
 * shows the review only when reviewInfo is set and no request is in progress. Both return false
 * when their task throws, so the shared fields carry the state from one call to the next.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object ReviewHelper {

    @JvmField
    public val manager: ReviewManager = BaseApplication.AppHolder.getInstance()!!.let { ReviewManagerFactory.create(it.applicationContext ?: it) }

    @JvmField
    public var reviewInfo: ReviewInfo? = null
    @JvmField
    public var reviewInProgress = false

    public suspend fun requestReviewInfo(): Any? {
        reviewInfo = null
        reviewInProgress = true
        return try {
            val task = manager.requestReviewFlow()
            suspendCancellableCoroutine { cont ->
                @Suppress("UNCHECKED_CAST")
                task.addOnCompleteListener(TaskCompletionHandler(cont) as OnCompleteListener<ReviewInfo>)
            }
        } catch (e: Throwable) {
            // On failure the in-progress mark is cleared and reviewInfo stays null, so a later
            // launchReview still returns false.
            reviewInProgress = false
            false
        }
    }

    public suspend fun launchReview(activity: Activity): Any? {
        val info = reviewInfo
        // Returns false without calling the manager while a request is still running or has left
        // no review info.
        return if (info == null || reviewInProgress) false else {
            try {
                val task = manager.launchReviewFlow(activity, info)
                suspendCancellableCoroutine { cont ->
                    // The launch is done once its task completes, whatever the user did.
                    task.addOnCompleteListener { if (cont.isActive) cont.resume(true) }
                }
            } catch (e: Throwable) {
                false
            }
        }
    }
}
