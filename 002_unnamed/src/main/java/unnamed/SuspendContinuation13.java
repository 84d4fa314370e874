/*
 * Continuation for PreferencesChecker.hasData; on resume it keeps the result in local1, sets the
 * sign bit of state and re-enters hasData with itself and a null argument.
 */
package unnamed;

public final class SuspendContinuation13 extends ContinuationBase {
    public Object local1;
    public int state;
    public final PreferencesChecker this$0;

    public SuspendContinuation13(PreferencesChecker preferencesChecker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = preferencesChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.local1 = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.hasData(null, this);
    }
}
