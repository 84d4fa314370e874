/*
 * Holds the suspended state of BufferedChannel.receiveCatchingOnNoWaiterSuspend and resumes it
 * through invokeSuspend. Unlike a plain continuation, it wraps a finished result in
 * ChannelOutcome. The COROUTINE_SUSPENDED marker passes through unwrapped so the caller can tell
 * the receive is still waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kotlinx.coroutines.channels.BufferedChannel", f = "BufferedChannel.kt", l = 3117, m = "receiveCatchingOnNoWaiterSuspend-GKJJFZk")
public final class ReceiveCatchingContinuation extends ContinuationImpl {
    public final BufferedChannel<Object> channel;
    public Object result;
    public int label;

    public ReceiveCatchingContinuation(BufferedChannel<Object> channel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.stateUpdater;

        Object obj2 = this.channel.receiveCatchingOnNoWaiterSuspend(null, 0, 0L, this);
        // Returning the marker unchanged signals that the receive is still suspended. Wrapping it
        // would pass the marker off as a received value.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new ChannelOutcome(obj2);
    }
}
