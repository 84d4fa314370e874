/*
 * Wraps a network-quality RTT listener and forwards each observation to it. Equality and hash code
 * come from the wrapped listener, so wrappers around equal delegates are equal and hash alike.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.NetworkQualityRttListener;

public final class RttListenerWrapper extends NetworkQualityRttListener {
  public final NetworkQualityRttListener delegate;

  public RttListenerWrapper(NetworkQualityRttListener networkQualityRttListener) {
    // The superclass gets the delegate's executor at construction, while getExecutor asks the
    // delegate again on every call.
    super(networkQualityRttListener.getExecutor());
    delegate = networkQualityRttListener;
  }

  @Override
  public final boolean equals(Object obj) {
    // Anything that is not a wrapper, including null, is unequal.
    if (obj != null && (obj instanceof RttListenerWrapper)) {
      return delegate.equals(((RttListenerWrapper) obj).delegate);
    }
    return false;
  }

  @Override
  public final Executor getExecutor() {
    return delegate.getExecutor();
  }

  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public final void onRttObservation(int rttMs, long whenMs, int source) {
    delegate.onRttObservation(rttMs, whenMs, source);
  }
}
