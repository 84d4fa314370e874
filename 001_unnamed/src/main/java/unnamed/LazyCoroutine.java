package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * A coroutine launched with CoroutineStart.LAZY: the block is bound to this coroutine when it is
 * created and runs, cancellably, only when the job is first started (start, join or a child).
 */
public final class LazyCoroutine extends StandaloneCoroutine {
    public final Continuation<Unit> continuation;

    public LazyCoroutine(CoroutineContext context, Function2 block) {
        super(context, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected final void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
