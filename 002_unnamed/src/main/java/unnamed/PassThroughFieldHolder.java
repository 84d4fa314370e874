/*
 * FieldHolder subclass that only forwards its MessageInstance to the superclass constructor.
 */
package unnamed;

public final class PassThroughFieldHolder extends FieldHolder {
    public PassThroughFieldHolder(MessageInstance instance) {
        super(instance);
    }
}
