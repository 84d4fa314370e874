/*
 * Continuation object for a suspend call, holding the owner, the last result and a label; on
 * resume, invokeSuspend stores the result, sets the sign bit of label, then calls the owner's
 * refreshWidgets with the owner and this continuation and returns whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
        c = "com.lorsaza.gphone.acc.main.CoreApp",
        f = "CoreApp.kt",
        l = {472, 473},
        m = "_OnThemeColorsChanged"
)
public final class OnThemeColorsChangedContinuation extends ContinuationImpl {
    public Object result;

    public final com.lorsaza.gphone.acc.main.CoreApp owner;

    public int label;

    public OnThemeColorsChangedContinuation(com.lorsaza.gphone.acc.main.CoreApp owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshWidgets(this.owner, this);
    }
}
