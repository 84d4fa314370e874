/*
 * Marker interface that adds no members to LifecycleCallbacks2.
 */
package unnamed;

public interface RequestMarker
extends LifecycleCallbacks2 {
}
