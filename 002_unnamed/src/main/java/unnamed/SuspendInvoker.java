/*
 * A suspend lambda that runs one of four actions on a SelectionController, picked by a byte. Code
 * 0 clears the selected flag, 1 clears the selection, 2 reapplies the current selected value, and
 * any other code resets. invoke treats its argument as the continuation, builds a new instance
 * with the same owner and code, runs its body at once, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendInvoker extends SuspendLambda implements Function1<Object, Object> {

    // Selects which action on the owner this lambda performs.
    public final byte bridge;
    public final SelectionController owner;

    public SuspendInvoker(SelectionController owner,
                          Continuation c,
                          byte b) {
        // Arity 1 matches invoke's single parameter, the continuation.
        super(/*arity*/ 1, c);
        this.bridge = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p1) {
        final byte b = bridge;
        final Unit result = Unit.INSTANCE;
        final SelectionController self = owner;
        final Continuation cont = (Continuation) p1;
        // Every code above 2 falls to the default branch, which builds an instance with code 3, so
        // any unknown code behaves as a reset.
        switch (b) {
            case 0:
                new SuspendInvoker(self, cont, (byte) 0).invokeSuspend(result);
                return result;
            case 1:
                new SuspendInvoker(self, cont, (byte) 1).invokeSuspend(result);
                return result;
            case 2:
                new SuspendInvoker(self, cont, (byte) 2).invokeSuspend(result);
                return result;
            default:
                new SuspendInvoker(self, cont, (byte) 3).invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final byte b = bridge;
        final Unit unit = Unit.INSTANCE;
        final SelectionController self = owner;
        switch (b) {
            // Each branch first rethrows a failed result, so an exception carried in the result
            // surfaces before any selection state changes.
            case 0: ResultKt.throwOnFailure(result);
                self.selected = false;
                return unit;
            case 1: ResultKt.throwOnFailure(result);
                self.clearSelection();
                return unit;
            case 2: {
                ResultKt.throwOnFailure(result);
                self.applySelection(self.selected);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                self.resetSelection();
                return unit;
            }
        }
    }
}
