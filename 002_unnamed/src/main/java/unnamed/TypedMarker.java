/*
 * Marker interface that adds nothing to ProtoList2.
 */
package unnamed;

public interface TypedMarker extends ProtoList2 {}
