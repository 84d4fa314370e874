/*
 * Holds the resume state for a suspended onAdsInitialized call. When resumed, it stores the
 * result, sets the label's sign bit and re-enters onAdsInitialized with this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation that resumes onAdsInitialized.
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppOpenAdManager owner;

    public SuspendContinuation(AppOpenAdManager appOpenAdManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appOpenAdManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onAdsInitialized(this);
    }
}
