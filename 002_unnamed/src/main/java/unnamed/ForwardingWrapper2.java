/*
 * Passes its message straight to the FieldHolder constructor.
 */
package unnamed;

public final class ForwardingWrapper2 extends FieldHolder {
    public ForwardingWrapper2(fp0 message) {
        super(message);
    }
}
