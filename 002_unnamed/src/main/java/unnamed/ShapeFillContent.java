/*
 * Immutable settings for a shape fill: its fill type, four animated values and a hidden flag.
 * createContent turns them into a ShapeFillDrawable for a given drawable and layer, passing this
 * object along as the source of those settings.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFillContent implements ContentFactory {
    public final int index;
    public final boolean hidden;
    public final Path.FillType fillType;
    public final AnimatableValue colorAnimation;
    public final AnimatableValue opacityAnimation;
    public final AnimatableValue hueAnimation;
    public final AnimatableValue lightnessAnimation;
    public final String name;

    /**
     * Arguments three to six map, in order, to color, opacity, hue and lightness; the name comes
     * first and the hidden flag last.
     */
    public ShapeFillContent(String str, int i, Path.FillType fillType, AnimatableValue animatableValue, AnimatableValue animatableValue2, AnimatableValue animatableValue3, AnimatableValue animatableValue4, boolean z) {
        this.index = i;
        this.fillType = fillType;
        this.colorAnimation = animatableValue;
        this.opacityAnimation = animatableValue2;
        this.hueAnimation = animatableValue3;
        this.lightnessAnimation = animatableValue4;
        this.name = str;
        this.hidden = z;
    }

    @Override // unnamed.ContentFactory
    public final NamedDiffable createContent(Drawable2 drawable2, Layer layer) {
        return new ShapeFillDrawable(drawable2, layer, this);
    }
}
