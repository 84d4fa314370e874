/*
 * Turns a keyframe list into an IntegerKeyframeValue animation. The list goes to the superclass,
 * and createAnimation wraps the stored keyframes.
 */
package unnamed;

import java.util.List;

public final class IntegerListLoader extends ListLoader<Integer, Integer> {
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeValue(keyframes);
    }

    public IntegerListLoader(List keyframes) {
        super(keyframes);
    }
}
