/*
 * Bundles a ChannelImpl built from the given source with a ChannelCallbacks. Both receive this
 * holder, and pending starts as null.
 */
package unnamed;

import kotlin.Function;

public final class ChannelHolder {
    public final ChannelCallbacks callbacks = new ChannelCallbacks(this, (byte) 0);
    public final ChannelImpl channel;
    public Function pending;

    public ChannelHolder(ChannelSource channelSource) {
        this.channel = new ChannelImpl(this, channelSource);
    }
}
