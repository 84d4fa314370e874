/*
 * Kotlin continuation for AdsHelper.refreshWidget, with fields for a state, a target and an int
 * held across suspension. Resuming stores the result, sets label's top bit and re-enters with
 * null, 0 and itself.
 */
package unnamed;

public final class ContinuationImpl5 extends ContinuationBase {
    public int I$0;
    public int label;
    public RandomHolder state;
    public AppWidgetId target;
    public Object result;
    public final AdsHelper this$0;

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshWidget(null, 0, this);
    }

    public ContinuationImpl5(AdsHelper adsHelper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = adsHelper;
    }
}
