/*
 * Marker interface that adds no members to EventCallback.
 */
package unnamed;

public interface ProviderMarker extends EventCallback {
}
