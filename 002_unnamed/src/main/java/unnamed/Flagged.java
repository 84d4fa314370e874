/*
 * Capability marker whose isEnabled reports false unless an implementing type overrides it.
 */
package unnamed;

public interface Flagged {
    default boolean isEnabled() {
        return false;
    }
}
