/*
 * Combines two separately animated float holders, one horizontal and one vertical, into a single
 * animatable. getValue pairs their current values in a SplitValueAnimatable. The combination
 * counts as animated when either side is, and it exposes no keyframes of its own.
 */
package unnamed;

import java.util.List;

public final class SplitDimensionAnimatable implements Animatable {
    public final ValueHolder2 horizontal;
    public final ValueHolder2 vertical;

    public SplitDimensionAnimatable(ValueHolder2 animatableFloatValue, ValueHolder2 animatableFloatValue2) {
        this.horizontal = animatableFloatValue;
        this.vertical = animatableFloatValue2;
    }

    @Override
    public final AnimatableValue getValue() {
        AnimatableValue horizontalValue = this.horizontal.getValue();
        AnimatableValue verticalValue = this.vertical.getValue();
        return new SplitValueAnimatable((AnimatableFloat) horizontalValue, (AnimatableFloat) verticalValue);
    }

    @Override
    public final List getKeyframes() {
        // Keyframes belong to the two component holders, so asking the combined value for them
        // always throws.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isAnimated() {
        return this.horizontal.isAnimated() || this.vertical.isAnimated();
    }
}
