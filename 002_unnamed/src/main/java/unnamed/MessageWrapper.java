/*
 * MessageBase subclass that only forwards its ParentNode to the parent constructor.
 */
package unnamed;

public final class MessageWrapper extends MessageBase {
    public MessageWrapper(ParentNode node) {
        super(node);
    }
}
