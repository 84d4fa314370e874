/*
 * Immutable request settings: a name, version, retry policy and enabled flag, plus six
 * ValueHolder2 values for interval, timeout, retry, backoff, limit and jitter. As a
 * RequestFactory, it hands the whole bundle to a new RequestRunner on each create.
 */
package unnamed;

public final class RequestParams implements RequestFactory {
    public final String name;
    public final int version;
    public final ValueHolder2 interval;
    public final RetryPolicy policy;
    public final ValueHolder2 timeout;
    public final ValueHolder2 retry;
    public final ValueHolder2 backoff;
    public final ValueHolder2 limit;
    public final ValueHolder2 jitter;
    public final boolean enabled;

    public RequestParams(String name, int version, ValueHolder2 interval, RetryPolicy policy, ValueHolder2 timeout, ValueHolder2 retry, ValueHolder2 backoff, ValueHolder2 limit, ValueHolder2 jitter, boolean enabled) {
        this.name = name;
        this.version = version;
        this.interval = interval;
        this.policy = policy;
        this.timeout = timeout;
        this.retry = retry;
        this.backoff = backoff;
        this.limit = limit;
        this.jitter = jitter;
        this.enabled = enabled;
    }

    @Override
    public NamedDiffable create(DrawingHost id, BaseDrawable element) {
        // Each call returns a new runner for the given host and element, and all runners share
        // this same parameters object.
        return new RequestRunner(id, element, this);
    }
}
