/*
 * Future host whose run() passes the current delegate to the inherited propagate. afterDone()
 * clears the delegate so later runs do nothing, and pendingToString() reports it in brackets or
 * returns null when it is absent.
 */
package unnamed;

public final class DelegatingRunnable extends HostBase implements Runnable {
    public ListenableFuture2 delegate;

    @Override public void run()
    {
        ListenableFuture2 current = delegate;
        if (current != null)
            propagate(current);
    }

    @Override public void afterDone()
    {
        delegate = null;
    }

    @Override public String pendingToString()
    {
        ListenableFuture2 current = delegate;
        if (current != null)
            return "delegate=[" + current + "]";
        else
            return null;
    }
}
