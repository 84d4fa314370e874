/*
 * Continuation frame for the showcase's wait for its enter animation. It keeps the showcase and an
 * activity slot; when resumed, it stores the result, sets the label's sign bit and calls
 * waitUntilEnterAnimationCompleted again with itself.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.base.TapTargetView.blShowcaseFrg", f = "blShowcaseFrg.kt", l = {346}, m = "_WaitUntilEnterAnimationCompleted")
public final class WaitEnterAnimationContinuation extends ContinuationImpl {
    public final ShowcaseFrg showcase;
    public Object result;
    public int labelBits;
    public Activity activity;

    public WaitEnterAnimationContinuation(ShowcaseFrg showcase, ContinuationImpl completion) {
        super(completion);
        this.showcase = showcase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        labelBits |= Integer.MIN_VALUE;
        // On resume the second argument is null, because the saved state travels in this frame.
        return ShowcaseFrg.waitUntilEnterAnimationCompleted(showcase, null, this);
    }
}
