/*
 * Attaches a set of tag names to one target id, running one database operation per tag through a
 * read transaction on the owning host.
 */
package unnamed;

import java.util.Set;

public final class TagBinder {
    public final FlowTransform host;
    public final ChannelBuffer store;

    public TagBinder(FlowTransform owner) {
        host = owner;
        // The buffer is created with kind 11 and is not touched by applyTags.
        store = new ChannelBuffer((byte) 11);
    }

    /**
     * An empty set runs no transactions, and because the input is a Set each name is applied only
     * once per call.
     */
    public final void applyTags(String targetId, Set<String> tagNames) {
        for (String name : tagNames) {
            TagEntry entry = new TagEntry(name, targetId);
            DbTaskFunction operation = new DbTaskFunction(this, entry, (byte) 8);
            WidgetActionUtils.readTransaction(host, false, true, operation);
        }
    }
}
