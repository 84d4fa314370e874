/*
 * Adapts a ParameterizedCallback to a lifecycle Observer by passing each change to the callback.
 * Equality and hash code come from the wrapped callback, so two adapters around equal callbacks
 * are equal and hash alike.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final ParameterizedCallback callback;

    public ObserverAdapter(final ParameterizedCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final boolean equals(final Object other) {
        // The other object must be both an Observer and a FunctionAdapter, and is compared through
        // its delegate.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return callback.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final ResultMarker<?> getFunctionDelegate() {
        return callback;
    }

    @Override
    public final void onChanged(Object o) {
        this.callback.apply(o);
    }
}
