/*
 * A BaseHolder subclass that adds one mutable DeferredTask4 field, state, which starts as null.
 */
package unnamed;

public final class StateHolderA extends BaseHolder {
    public DeferredTask4 state;

    public StateHolderA(AnalyticsImpl analyticsImpl) {
        super(analyticsImpl);
    }
}
