/*
 * Wraps a throughput listener, forwarding both its executor lookups and its observations to the
 * delegate. Equality and hash code come from the delegate, so two wrappers around equal delegates
 * are equal and hash the same.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.NetworkQualityThroughputListener;

public final class ThroughputListenerWrapper extends NetworkQualityThroughputListener {
    
	public final NetworkQualityThroughputListener delegate;

    public ThroughputListenerWrapper(final NetworkQualityThroughputListener delegate) {
        // The delegate's executor also goes to the superclass constructor. A null delegate fails
        // here with a NullPointerException.
        super(delegate.getExecutor());
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(final Object o) {
        return o != null && o instanceof ThroughputListenerWrapper && ((ThroughputListenerWrapper)o).delegate.equals(this.delegate);
    }

    @Override
    public final Executor getExecutor() {
        return this.delegate.getExecutor();
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void onThroughputObservation(final int n, final long n2, final int n3) {
        // Passes all three values through unchanged, in the same order.
        this.delegate.onThroughputObservation(n, n2, n3);
    }
}
