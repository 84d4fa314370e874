/*
 * Marker interface extending MessageBase with no members of its own.
 */
package unnamed;

public interface ProtoMarker extends MessageBase {
}
