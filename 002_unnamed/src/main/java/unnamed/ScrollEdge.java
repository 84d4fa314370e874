/*
 * Describes a scroll edge's position, velocity and bounds, with tests for emptiness and for lying
 * before or after a value.
 */
package unnamed;

public interface ScrollEdge {

    boolean isEmpty();

    boolean isAfter(float value);

    float getPosition();

    float getVelocity();

    EdgeBounds getBounds();

    boolean isBefore(float value);

}
