/*
 * Marker interface that extends Marker2 and declares nothing further.
 */
package unnamed;

public interface AnimationHost extends Marker2 {
}
