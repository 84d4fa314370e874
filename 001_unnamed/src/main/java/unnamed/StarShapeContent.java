/*
 * Immutable model of an animated star: name, index, position, keyframed path, inner and outer
 * radius and roundedness, rotation and a hidden flag. toContent turns it into a StarContent bound
 * to a given drawable and layer, and that content reads this model.
 */
package unnamed;

import android.graphics.PointF;

public final class StarShapeContent implements ContentModel {
    public final String name;
    public final int index;
    public final AnimatableValue position;
    public final KeyframesWrapper<PointF, PointF> path;
    public final AnimatableValue outerRadius;
    public final AnimatableValue innerRadius;
    public final AnimatableValue outerRoundedness;
    public final AnimatableValue innerRoundedness;
    public final AnimatableValue rotation;
    public final boolean isHidden;

    public StarShapeContent(String name, int index, AnimatableValue position, KeyframesWrapper path, AnimatableValue outerRadius, AnimatableValue innerRadius, AnimatableValue outerRoundedness, AnimatableValue innerRoundedness, AnimatableValue rotation, boolean isHidden) {
        super();
        this.name = name;
        this.index = index;
        this.position = position;
        this.path = path;
        this.outerRadius = outerRadius;
        this.innerRadius = innerRadius;
        this.outerRoundedness = outerRoundedness;
        this.innerRoundedness = innerRoundedness;
        this.rotation = rotation;
        this.isHidden = isHidden;
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        // Each call builds a new StarContent, so one model can back content in several drawables
        // or layers.
        return new StarContent(lottieDrawable, layer, this);
    }
}
