/*
 * Passes its sibling object and byte tag unchanged to BaseState.
 */
package unnamed;

public final class ByteTaskWrapper extends BaseState {
    public ByteTaskWrapper(Object siblingVariable, byte b) {
        super(siblingVariable, b);
    }
}
