/*
 * Suspend-style lambda that wraps a captured list as a result object: kind 0 yields a
 * TimeRangeIndex, and any other kind yields a ListResultB. invoke builds a fresh copy bound to the
 * given continuation and runs it immediately.
 */
package unnamed;

import java.util.List;

public final class CollectLambda extends LambdaBase implements BinaryFunction {

    public final byte kind;
    public final List items;

    /**
     * The list reference is stored as given, and create and invoke pass that same reference on.
     */
    public CollectLambda(List collector, Continuation3 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.items = collector;
    }

    /**
     * value is ignored; the copy keeps the kind (0 stays 0, anything else becomes 1) and the same
     * list.
     */
    @Override
    public final Continuation3 create(Continuation3 completion, Object value) {
        switch (kind) {
            case 0: {
                return new CollectLambda(items, completion, (byte) 0);
            }
            default:
                return new CollectLambda(items, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object providerArg, Object continuationArg) {
        final byte k = kind;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        ResultProvider provider = (ResultProvider) providerArg;
        Continuation3 cont = (Continuation3) continuationArg;

        switch (k) {
            case 0: {
                // invokeSuspend runs synchronously here, so its wrapper object is returned
                // directly.
                return ((CollectLambda) create(cont, provider)).invokeSuspend(unit);
            }
            default:
                return ((CollectLambda) create(cont, provider)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                // The incoming result goes through ResultKt.checkResult before the list is
                // wrapped.
                ResultKt.checkResult(result);
                return new TimeRangeIndex(this.items);
            }
            default: {
                ResultKt.checkResult(result);
                return new ListResultB(this.items);
            }
        }
    }
}
