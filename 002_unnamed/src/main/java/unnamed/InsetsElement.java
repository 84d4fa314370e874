/*
 * Describes a PainterNode through a ComposeState and a SessionFactory. create builds a fresh node
 * from the two, and update brings an existing node in line. Because the stroke width is fixed at
 * 2.0, equals and hashCode only look at the state and the shape.
 */
package unnamed;

public final class InsetsElement extends BaseSerializer {

    public final ComposeState insets2;
    public final SessionFactory shape;

    @Override
    public final Node create() {
        return new PainterNode(insets2, shape);
    }

    @Override
    public final void update(Node node) {
        var node2 = (PainterNode) node;
        // Each field is written and marked dirty only when it differs, so updating from an equal
        // element does no invalidation work.
        if (!FloatUtils.equalsFloat(node2.strokeWidth, 2.0f)) {
            node2.strokeWidth = 2.0f;
            ChannelFactory.markDirty(node2);
        }

        var value = node2.brush;
        var insets3 = insets2;
        if (!AppUtils4.equalsNullable(value, insets3)) {
            node2.brush = insets3;
            ChannelFactory.markDirty(node2);
        }

        var theirShape = shape;
        var myShape = node2.shape;
        // A shape change also calls WidgetLayoutUtils.updateWidget, on top of the markDirty that
        // the other two fields get.
        if (!AppUtils4.equalsNullable(myShape, theirShape)) {
            node2.shape = theirShape;
            ChannelFactory.markDirty(node2);
            WidgetLayoutUtils.updateWidget(node2);
        }
    }

    public InsetsElement(ComposeState rememberVectorPainter, SessionFactory drawable) {
        this.insets2 = rememberVectorPainter;
        this.shape = drawable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InsetsElement) {
            var otherInsets = (InsetsElement) other;
            // The stroke width is fixed at 2.0 on both sides.
            if (FloatUtils.equalsFloat(2.0f, 2.0f) && insets2.equals(otherInsets.insets2) && AppUtils4.equalsNullable(shape, otherInsets.shape)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares: insets2.value is mixed into a fixed
        // start value by HashUtils.combine with 31, and the shape's hash is added.
        return HashUtils.combine(-1073741824, insets2.value, 31) + shape.hashCode();
    }
}
