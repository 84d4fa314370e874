/*
 * The default answer is false, so implementations stay disabled unless they override isEnabled.
 */
package unnamed;

public interface RetryPolicy2 {

    default boolean isEnabled() {
        return false;
    }
}
