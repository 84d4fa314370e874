/*
 * Describes a shape item in one of two forms, chosen by which constructor runs and recorded in
 * kind. Kind 0 holds a SizeValue and makes createContent return a RectangleContent; kind 1 holds a
 * ViewModelFactory and returns a ShapeRepeater. Both contents receive this spec.
 */
package unnamed;

public final class ShapeSpec implements ContentSpec {
    public final byte kind;

    public final String name;
    public final PositionValue position;
    /**
     * Typed as Object because it holds a SizeValue for kind 0 and a ViewModelFactory for kind 1.
     */
    public final Object size;
    public final AnimatableValue origin;

    public final boolean flag;

    public ShapeSpec(String name, PositionValue position, SizeValue size, AnimatableValue origin, boolean flag) {
        this.kind = (byte) 0;
        this.name = name;
        this.position = position;
        this.size = size;
        this.origin = origin;
        this.flag = flag;
    }

    /**
     * The parameter order differs from the kind-0 constructor: origin comes before position.
     */
    public ShapeSpec(String name, AnimatableValue origin, AnimatableValue position, ViewModelFactory size, boolean flag) {
        this.kind = (byte) 1;
        this.name = name;
        this.origin = origin;
        this.position = position;
        this.size = size;
        this.flag = flag;
    }

    @Override
    public final Content createContent(Drawable2 drawable, Layer layer) {
        switch (this.kind) {
            case 0:
                return new RectangleContent(drawable, layer, this);
            default:
                return new ShapeRepeater(drawable, layer, this);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The cast holds because kind 0 is set only by the constructor that takes a
                // SizeValue.
                return "RectangleShape{position=" + this.position + ", size=" + ((SizeValue) this.size) + '}';
            default:
                return super.toString();
        }
    }
}
