/*
 * Input-connection wrapper that forwards handwriting gesture calls to the delegate field inherited
 * from ContentCommitConnection and does nothing when that field is null.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingGestureWrapper extends ContentCommitConnection {
    /**
     * With no delegate the gesture is dropped and the IntConsumer is never called from here;
     * otherwise all three arguments pass straight through.
     */
    @Override
    public final void performHandwritingGesture(HandwritingGesture handwritingGesture, Executor executor, IntConsumer intConsumer) {
        HandwritingDelegate handwritingDelegate = this.delegate;
        if (handwritingDelegate != null) {
            handwritingDelegate.performHandwritingGesture(handwritingGesture, executor, intConsumer);
        }
    }

    /**
     * Returns false when there is no delegate, otherwise whatever the delegate's preview returns.
     */
    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture previewableHandwritingGesture, CancellationSignal cancellationSignal) {
        HandwritingDelegate handwritingDelegate = this.delegate;
        return handwritingDelegate != null && handwritingDelegate.previewHandwritingGesture(previewableHandwritingGesture, cancellationSignal);
    }

    public HandwritingGestureWrapper(HandwritingDelegate handwritingDelegate, SwitchLambda3 switchLambda3) {
        super(handwritingDelegate, switchLambda3);
    }
}
