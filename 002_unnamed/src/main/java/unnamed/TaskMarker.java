/*
 * Marker interface that adds no members to TouchCallbacks.
 */
package unnamed;

public interface TaskMarker extends TouchCallbacks {}
