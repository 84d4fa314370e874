package unnamed;

public final class TriangleShape extends EdgeShape {
    public final float radius;

    public TriangleShape(float radius) {
        super((byte)0);
        this.radius = radius - 0.001F;
    }

    // Traces a pointed tip of the given radius centred on the edge.
    @Override
    public final void buildShape(float length, float center, float interpolation, PathBuilder path) {
        double radius = this.radius;
        double diagonal = 1.4142135623730951D * radius;
        float halfSide = (float)(diagonal / 2.0D);
        float height = (float)Math.sqrt(Math.pow(radius, 2.0D) - Math.pow(halfSide, 2.0D));
        float tipY = (float)(-(diagonal - radius));
        float baseY = height + tipY;
        path.arcTo(center - halfSide, baseY, 270.0F, 0.0F);
        path.lineTo(center, tipY);
        path.lineTo(center + halfSide, baseY);
    }
}
