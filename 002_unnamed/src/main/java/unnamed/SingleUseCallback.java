package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleUseCallback implements Callback4 {
    public final Callback4 delegate;
    public final AtomicBoolean called;

    public SingleUseCallback(Callback4 delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    // We implement the equals operation as identity on the delegate.
    @Override
    public final boolean equals(Object object) {
        if (object instanceof SingleUseCallback single) {
            return this.delegate == single.delegate;
        } else if (object instanceof Callback4 callback) {
            return this.delegate == callback;
        }
        return false;
    }

    // Delivers the object only while the flag is set, clearing it in the same step.
    @Override
    public final void deliverOnce(Object obj) {
        if (this.called.compareAndSet(true, false)) {
            this.delegate.deliverOnce(obj);
        }
    }
}
