/*
 * Material edge treatment sized entirely from one radius value.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class TriangleShape extends EdgeTreatment {
    public final float radius;

    public TriangleShape(float radius) {
        super();
        // Stored 0.001 below the given value, so 10 becomes 9.999.
        this.radius = radius - 0.001F;
    }

    // Traces a pointed tip of the given radius centred on the edge.
    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath path) {
        // Example with radius 10: halfSide and height are both about 7.07, the tip sits at y -4.14
        // and the base at y 2.93, so the path runs from center-7.07 to the tip at center and on to
        // center+7.07.
        double radius = this.radius;
        double diagonal = 1.4142135623730951D * radius;
        float halfSide = (float)(diagonal / 2.0D);
        float height = (float)Math.sqrt(Math.pow(radius, 2.0D) - Math.pow(halfSide, 2.0D));
        float tipY = (float)(-(diagonal - radius));
        float baseY = height + tipY;
        path.reset(center - halfSide, baseY, 270.0F, 0.0F);
        path.lineTo(center, tipY);
        path.lineTo(center + halfSide, baseY);
    }
}
