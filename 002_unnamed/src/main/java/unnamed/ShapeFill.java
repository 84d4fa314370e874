/*
 * Describes a shape fill with a name string, an enabled flag, a path fill type, two animatable
 * values and an anti-alias flag. createDrawable turns it into a FillContent bound to the given
 * host and drawable, passing itself along so the content can read these fields.
 */
package unnamed;

import android.graphics.Path;

public final class ShapeFill implements ContentModel {
    public final String color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final AnimatableValue fillBrush;
    public final AnimatableValue alternateBrush;
    public final boolean antiAlias;

    public ShapeFill(String str, boolean z, Path.FillType fillType, AnimatableValue fillBrush, AnimatableValue alternateBrush, boolean z2) {
        this.color = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.fillBrush = fillBrush;
        this.alternateBrush = alternateBrush;
        this.antiAlias = z2;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The color text is always printed empty, whatever the color field holds.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + "}";
    }

    @Override // unnamed.ContentModel
    public final NamedDiffable createDrawable(AnimationHost hostVar, BaseDrawable drawable) {
        return new FillContent(hostVar, drawable, this);
    }
}
