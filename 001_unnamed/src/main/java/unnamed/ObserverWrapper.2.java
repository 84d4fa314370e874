/*
 * Adapts a DashboardFlowDispatcher to a LiveData Observer. Each changed value goes to the
 * dispatcher, and both equality and hash code come from the dispatcher.
 */
package unnamed;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as an {@link Observer} and forwards every change to it.
 */
public final class ObserverWrapper implements Observer, FunctionAdapter {
    /**
     * The wrapped function.
     */
    public final DashboardFlowDispatcher delegate;

    public ObserverWrapper(DashboardFlowDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object o) {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate must
        // equal this one. So two wrappers around equal dispatchers count as the same observer.
        if (o instanceof Observer && o instanceof FunctionAdapter) {
            ResultMarker other = ((FunctionAdapter) o).getDelegate();
            return delegate.equals(other);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final ResultMarker<?> getDelegate() {
        return delegate;
    }

    @Override
    public final void onChanged(Object value) {
        delegate.invoke(value);
    }
}
