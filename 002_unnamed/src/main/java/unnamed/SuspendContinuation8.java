/*
 * Continuation that keeps collectItems' locals across suspension; invokeSuspend stores the resumed
 * value, sets the sign bit of label and re-enters owner.collectItems with itself.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation8 extends ContinuationBase {
    public ItemsCollector collector;
    public List items;
    public int index;
    public int size;
    public Object result;
    public int label;
    public final AsyncItemsState owner;

    public SuspendContinuation8(AsyncItemsState arg, ContinuationBase completion) {
        super(completion);
        owner = arg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.collectItems(this);
    }
}
