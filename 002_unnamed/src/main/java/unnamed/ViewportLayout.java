/*
 * Adds nothing to MessageBase beyond passing its ParentNode owner upward.
 */
package unnamed;

public final class ViewportLayout extends MessageBase {
    public ViewportLayout(ParentNode owner) {
        super(owner);
    }
}
