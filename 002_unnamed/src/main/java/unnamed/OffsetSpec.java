/*
 * Supplies a center point and X and Y offsets that depend on density.
 */
package unnamed;

public interface OffsetSpec {
    float getCenterX();

    float getOffsetY(Density3 density);

    float getCenterY();

    float getOffsetX(Density3 density);
}
