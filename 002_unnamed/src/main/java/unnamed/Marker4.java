/*
 * Marker interface that adds no members to ObjectEncoder.
 */
package unnamed;

public interface Marker4 extends ObjectEncoder {
}
