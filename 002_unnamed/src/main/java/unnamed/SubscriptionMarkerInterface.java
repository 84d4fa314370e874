/*
 * Declares nothing beyond SubscriptionBase; it serves only as a separate type to implement.
 */
package unnamed;

public interface SubscriptionMarkerInterface extends SubscriptionBase {
}
