/*
 * Holds the suspended state of a routine run by the owner state machine: an iterator, the current
 * key and entry, two linked maps, the last result and the resume label.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MapCollectContinuation extends ContinuationBase {
    public final StateMachine2 owner;
    public Iterator iterator;
    public Object currentKey;
    public LinkedHashMap resultMap;
    public MapEntry currentEntry;
    public LinkedHashMap pendingMap;
    public Object result;
    public int label;

    public MapCollectContinuation(StateMachine2 stateMachine, Continuation3 completion) {
        super(completion);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering the owner with this continuation, and
        // keeps the lower bits that record the suspension point.
        this.label |= 0x80000000;
        Object object = this.owner.resume(this);
        return object;
    }
}
