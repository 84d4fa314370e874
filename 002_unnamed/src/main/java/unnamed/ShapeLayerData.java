/*
 * Holds the parsed properties of one shape layer and turns them into drawable content. toContent
 * builds a new LayerContent for the given drawable and layer and passes this object along with
 * them.
 */
package unnamed;

import java.util.ArrayList;

public final class ShapeLayerData implements ContentModel {

    public final String name;
    public final int type;
    public final PropertyValue position;
    public final PropertyValue size;
    public final PropertyValue scale;
    public final PropertyValue rotation;
    public final ValueHolder2 opacity;
    public final int startFrame;
    public final int matteType;
    public final float miterLimit;
    /**
     * Stored as given, without a copy, so later changes to the caller's list show through this
     * field.
     */
    public final ArrayList effects;
    public final ValueHolder2 strokeWidth;
    public final boolean hidden;

    public ShapeLayerData(String str, int i, PropertyValue propertyValue, PropertyValue propertyValue2, PropertyValue propertyValue3, PropertyValue propertyValue4, ValueHolder2 valueHolder2, int i2, int i3, float f, ArrayList arrayList, ValueHolder2 valueHolder22, boolean z) {
        this.name = str;
        this.type = i;
        this.position = propertyValue;
        this.size = propertyValue2;
        this.scale = propertyValue3;
        this.rotation = propertyValue4;
        this.opacity = valueHolder2;
        this.startFrame = i2;
        this.matteType = i3;
        this.miterLimit = f;
        this.effects = arrayList;
        this.strokeWidth = valueHolder22;
        this.hidden = z;
    }

    @Override
    public final NamedDiffable toContent(Drawable2 drawable, Layer layer) {
        // Each call creates a fresh LayerContent, and nothing is cached.
        return new LayerContent(drawable, layer, this);
    }
}
