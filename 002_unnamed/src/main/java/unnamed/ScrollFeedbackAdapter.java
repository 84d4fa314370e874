/*
 * Adapts the platform ScrollFeedbackProvider to ScrollFeedbackSink. It forwards scroll-limit and
 * scroll-progress events unchanged to a provider created for the given NestedScrollView.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackAdapter implements ScrollFeedbackSink {
   public final ScrollFeedbackProvider feedback;

   public ScrollFeedbackAdapter(NestedScrollView view) {
      // The provider is created once per view and reused for every later event.
      this.feedback = ScrollFeedbackProvider.createProvider(view);
   }

   @Override
   public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
      // isStart tells the provider whether the start or the end of the scroll range was hit.
      this.feedback.onScrollLimit(inputDeviceId, source, axis, isStart);
   }

   @Override
   public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
      this.feedback.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
   }
}
