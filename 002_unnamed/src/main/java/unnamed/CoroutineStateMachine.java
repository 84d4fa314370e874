/*
 * Holds the locals of a suspending SuspendTask.run call between resumptions: each field keeps a
 * value that must survive a suspension, and invokeSuspend passes this same object back into run.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class CoroutineStateMachine extends ContinuationImpl {

    public LockHolder lockHolder;
    public Counter firstCounter;

    public Counter secondCounter;
    public DispatcherRef dispatcher;


    public ChannelRef channel;

    public StoreRef firstStore;

    public StoreAccess secondStore;

    public StoreRef thirdStore;

    public StoreAccess fourthStore;

    public StoreRef fifthStore;

    /**
     * Resumption ORs in Integer.MIN_VALUE, which flips only the sign bit, so a state of 2 becomes
     * 0x80000002 and the low bits keep their value.
     */
    public int stateBits;

    public JobScope jobScope;

    public CoroutineScope parentScope;

    public Object result;

    /**
     * Initializes the state machine.
     */
    public CoroutineStateMachine(Continuation completion) {
        super(completion);
    }


    /** Stores the result, sets the sign bit of the state and re-enters the suspending call. */
    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return SuspendTask.run(null, null, null, null, null, this);
    }
}
