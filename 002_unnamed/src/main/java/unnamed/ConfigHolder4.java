/*
 * Pairs the given FlowTransform with a fresh ChannelBuffer created for each holder.
 */
package unnamed;

public final class ConfigHolder4 {
    public final ChannelBuffer buffer;
    public final FlowTransform config;

    public ConfigHolder4(FlowTransform flowTransform) {
        this.config = flowTransform;
        this.buffer = new ChannelBuffer((byte) 8);
    }
}
