package unnamed

/**
 * Requests the review info unless it is already loaded or a request is running.
 */
internal suspend fun requestReviewFlow() {
    if (ReviewHelper.reviewInfo != null) return
    if (ReviewHelper.reviewInProgress) return
    ReviewHelper.requestReviewInfo()
}
