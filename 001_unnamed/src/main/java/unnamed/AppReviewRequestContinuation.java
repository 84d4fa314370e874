/*
 * Holds the suspended state of a review request. On resume it stores the delivered value in arg
 * and re-enters ReviewHelper.requestReviewInfo with itself as the only argument.
 */
package unnamed;

import com.google.android.play.core.review.zzd;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending review request.
@DebugMetadata(c = "com.lorsaza.gphone.base.gplay.blAppReviewManager", f = "blAppReviewManager.kt", l = 255,
        m = "_RequestReview")
public final class AppReviewRequestContinuation extends ContinuationImpl {
    public int label;

    public Object savedObject;

    public Object arg;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.arg = obj;
        // Sets label's sign bit while the resume point stays in its lower bits.
        this.label |= Integer.MIN_VALUE;
        zzd manager = ReviewHelper.manager;
        return ReviewHelper.requestReviewInfo(this);
    }

    public AppReviewRequestContinuation(Continuation result) {
        super(result);
    }
}
