/*
 * A flag source whose isEnabled always returns false.
 */
package unnamed;

public final class NoOpFlag implements FlagSource {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
