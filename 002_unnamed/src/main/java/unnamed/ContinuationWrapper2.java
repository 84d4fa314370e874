/*
 * Wraps a continuation so it reports a different context. resumeWith passes the result to the
 * delegate unchanged, getContext returns the stored job rather than the delegate's, and
 * getCallerFrame exposes the delegate only when it is itself a frame provider.
 */
package unnamed;

public final class ContinuationWrapper2 implements Continuation3, CallerFrameProvider {
  public final CancellableJob context;
  public final Continuation3 delegate;

  public ContinuationWrapper2(Continuation3 delegate, CancellableJob context) {
    this.delegate = delegate;
    this.context = context;
  }

  @Override
  public final CallerFrameProvider getCallerFrame() {
    return delegate instanceof CallerFrameProvider ? (CallerFrameProvider) delegate
        : null;
  }

  @Override
  public final CancellableJob getContext() {
    return context;
  }

  @Override
  public final void resumeWith(Object result) {
    delegate.resumeWith(result);
  }
}
