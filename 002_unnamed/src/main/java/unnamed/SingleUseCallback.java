package unnamed;

import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleUseCallback implements Observer {
    public final Observer delegate;
    public final AtomicBoolean called;

    public SingleUseCallback(Observer delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    // We implement the equals operation as identity on the delegate.
    @Override
    public final boolean equals(Object object) {
        if (object instanceof SingleUseCallback single) {
            return this.delegate == single.delegate;
        } else if (object instanceof Observer callback) {
            return this.delegate == callback;
        }
        return false;
    }

    // Delivers the object only while the flag is set, clearing it in the same step.
    @Override
    public final void onChanged(Object obj) {
        if (this.called.compareAndSet(true, false)) {
            this.delegate.onChanged(obj);
        }
    }
}
