/*
 * Gives isEnabled a default of false, so implementers need not override it.
 */
package unnamed;

public interface FlagDefaults extends Interpolator2 {

    @Override
    default boolean isEnabled() {
        return false;
    }
}
