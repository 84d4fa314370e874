/*
 * Wraps a boolean in the base state type, with FALSE as a shared instance.
 */
package unnamed;

public final class BoolConstant extends BaseState {
    public static final BoolConstant FALSE = new BoolConstant(false);

    public BoolConstant(boolean z) {
        super(z);
    }
}
