/*
 * A PrefState that also reports whether it is available.
 */
package unnamed;

public interface AvailabilityCheck extends PrefState {
    boolean isAvailable();
}
