/*
 * Acts as a coroutine context element that is its own single element and passes request calls on
 * to a ChoreographerContext built around it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class ScopedRunner implements CoroutineElement {
    public final Object lock;
    public byte state;
    public Continuation pendingJob;
    public long deadline;

    public final ChoreographerContext delegate;
    public final CodecOptions buffer;
    public final TimeoutScope owner;

    public ScopedRunner(TimeoutScope owner) {
        super();
        this.owner = owner;
        this.buffer = new CodecOptions((byte) 20);
        // The delegate receives a SwitchedCallback tied back to this runner.
        this.delegate = new ChoreographerContext(new SwitchedCallback(this, (byte) 8));
        this.lock = new Object();
        this.state = 5;
    }

    /**
     * Hands the accumulator and this element to the function once, as the only element folded.
     */
    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }


    @Override
    public final LookupKeyed get(ElementKey key) {
        return ArrayChecks.getElement(this, key);
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        return ArrayChecks.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ChangeTracker.combine(this, context);
    }

    /**
     * Resumes the waiting continuation with null while holding lock, so pendingJob cannot change
     * during the check; does nothing if none is pending.
     */
    public final void cancelPending() {
        synchronized (this.lock) {
            Continuation job = this.pendingJob;
            if (job != null) {
                job.resume(null);
            }
        }
    }

    @Override
    public final Object request(Function1 request, kotlin.coroutines.Continuation completion) {
        return this.delegate.request(request, completion);
    }
}
