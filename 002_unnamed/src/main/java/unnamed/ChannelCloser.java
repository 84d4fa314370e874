/*
 * Implements close by trying to send Unit into a channel created at construction, while the
 * DataSource passed in is only stored.
 */
package unnamed;

public final class ChannelCloser implements ResourceCloser {
    public final DataSource scope;
    public final ReceiveChannel channel;

    public ChannelCloser(DataSource dataSource) {
        this.scope = dataSource;
        this.channel = ChannelFactory.create(0, 0, null, 7);
    }

    @Override
    public final void close() {
        this.channel.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
