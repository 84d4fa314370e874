/*
 * Callback that passes each result to a ResultSink together with the loader it came from, and
 * records that a delivery happened.
 */
package unnamed;

public final class ForwardingObserver implements Callback4 {
    public boolean delivered = false;
    public final AppCacheSizeLoader source;
    public final ResultSink sink;

    public ForwardingObserver(AppCacheSizeLoader appCacheSizeLoader, ResultSink resultSink) {
        this.source = appCacheSizeLoader;
        int i = -1433296 - 10441;
        this.sink = resultSink;
    }

    @Override // unnamed.Callback4
    public final void onResult(Object obj) {
        this.sink.deliver(this.source, obj);
        // Set only after deliver returns, so it stays false if the sink throws.
        this.delivered = true;
    }

    @Override
    public final String toString() {
        return this.sink.toString();
    }
}
