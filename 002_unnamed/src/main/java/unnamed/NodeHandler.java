/*
 * Callback taking a WorkSpec and a ChannelElement, with no result.
 */
package unnamed;

public interface NodeHandler {
    void handle(WorkSpec workSpec, ChannelElement channelElement);
}
