package unnamed

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzd
import com.google.android.play.core.review.zzi
import kotlinx.coroutines.suspendCancellableCoroutine

internal object ReviewHelper {

    public val manager = BaseApplication.AppHolder.getInstance().let { zzd(zzi(it.applicationContext ?: it)) }

    public var reviewInfo: ReviewInfo? = null
    public var reviewInProgress = false

    public suspend fun requestReviewInfo(): Any? {
        // Clears any earlier info and marks a request in progress before the flow starts.
        reviewInfo = null
        reviewInProgress = true
        return try {
            val task = manager.requestReviewFlow()
            suspendCancellableCoroutine { cont ->
                task.addOnCompleteListener(TaskCompletionHandler(cont))
            }
        } catch (e: Throwable) {
            // On failure the in-progress flag is cleared and false is returned.
            reviewInProgress = false
            false
        }
    }

    public suspend fun launchReview(activity: Activity): Any? {
        val info = reviewInfo
        // Launch is refused with false while no info is held or a request is still in progress.
        return if (info == null || reviewInProgress) false else {
            try {
                val task = manager.launchReviewFlow(activity, info)
                suspendCancellableCoroutine { cont ->
                    task.addOnCompleteListener(ReviewLaunchListener(cont))
                }
            } catch (e: Throwable) {
                false
            }
        }
    }
}
