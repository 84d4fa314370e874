/*
 * Message carrying a ParentNode, handed straight to MessageBase.
 */
package unnamed;

public final class ParentNodeMessage extends MessageBase {

    public ParentNodeMessage(ParentNode child) {
        super(child);
    }
}
