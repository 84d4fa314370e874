/*
 * Holds a config, a target string and a settings function, and builds its client lazily through a
 * SynchronizedLazy fed by a FlowProvider over this object; close shuts the client down only if it
 * was created.
 */
package unnamed;

public final class ScopedResource implements AutoCloseable {
    public final TypedHolder2 config;
    public final String target;
    public final BinaryFunction settings;
    public final SynchronizedLazy lazyClient;

    public ScopedResource(TypedHolder2 config, String target, BinaryFunction settings) {
        super();
        this.config = config;
        this.target = target;
        this.settings = settings;
        FlowProvider clientFactory = new FlowProvider(this, (byte)22);
        this.lazyClient = new SynchronizedLazy(clientFactory);
    }

    @Override
    public final void close() throws Exception {
        // Checking isInitialized first keeps close from building a client just to close it.
        if (this.lazyClient.isInitialized()) {
            ActionReceiver2 client = (ActionReceiver2)this.lazyClient.getValue();
            client.close();
        }

    }
}
