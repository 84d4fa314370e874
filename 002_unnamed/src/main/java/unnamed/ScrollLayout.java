/*
 * A MessageBase with no behavior of its own; it only forwards the owner.
 */
package unnamed;

public final class ScrollLayout extends MessageBase {
    public ScrollLayout(ParentNode owner) {
        super(owner);
    }
}
