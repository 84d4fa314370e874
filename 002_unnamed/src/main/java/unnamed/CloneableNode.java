/*
 * Paragraph-style node whose clone() delegates to copyNode and which exposes its aao owner through
 * ShadowProperties.
 */
package unnamed;

public final class CloneableNode extends ParagraphStyleBase implements ShadowProperties {
    @Override
    public final Object clone() {
        return copyNode();
    }

    @Override
    public final aao getOwner() {
        return owner;
    }

    public CloneableNode(aao owner) {
        super(owner);
    }
}
