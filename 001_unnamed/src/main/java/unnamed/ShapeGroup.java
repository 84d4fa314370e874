/*
 * Describes a named, possibly hidden group of child shape models. It turns the group into drawable
 * content as a ContentGroup tied to the given LottieDrawable and layer.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ShapeModel {
    public final String name;
    public final List<ShapeModel> shapes;
    public final boolean hidden;

    public ShapeGroup(String str, List<ShapeModel> list, boolean z) {
        this.name = str;
        this.shapes = list;
        this.hidden = z;
    }

    @Override
    public final String toString() {
        // Prints the children through Arrays.toString, for example ShapeGroup{name='a' Shapes: [x,
        // y]}. A null shapes list would throw NullPointerException here.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }

    @Override
    public final NamedElement createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new ContentGroup(lottieDrawable, baseLayer, this);
    }
}
