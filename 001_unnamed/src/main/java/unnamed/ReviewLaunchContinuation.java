/*
 * Continuation object for a suspending review launch. invokeSuspend stores the result it is
 * resumed with, sets the label's high bit and calls ReviewHelper.INSTANCE.launchReview again with
 * itself, which carries the state machine forward.
 */
package unnamed;

import com.google.android.play.core.review.ReviewManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.gplay.blAppReviewManager", f = "blAppReviewManager.kt", l = 255, m = "_LaunchReview")
public final class ReviewLaunchContinuation extends ContinuationImpl {
  public int label;
  public Object state;
  public Object result;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;

    // The high bit follows the Kotlin convention for telling the suspend function that it is being
    // resumed with this continuation rather than called fresh.
    this.label |= 0x80000000;

    ReviewManager manager = ReviewHelper.manager;

    result = ReviewHelper.INSTANCE.launchReview(null, this);

    return result;
  }

  public ReviewLaunchContinuation(Continuation continuation) {
    super(continuation);
  }
}
