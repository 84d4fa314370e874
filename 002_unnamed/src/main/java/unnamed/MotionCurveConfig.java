/*
 * Marker type that adds no members beyond what DensityScope declares.
 */
package unnamed;

public interface MotionCurveConfig extends DensityScope {
}
