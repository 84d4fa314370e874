/*
 * Animatable size value whose keyframe list is animated through scale keyframes.
 */
package unnamed;

import java.util.List;

public final class ListMapper extends AnimatableValueBase<Size2f, Size2f> {
    public ListMapper(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimationBase<Size2f, Size2f> createTransformer() {
        // Each call builds a new animation over the same shared keyframe list.
        return new ScaleKeyframes(keyframes);
    }
}
