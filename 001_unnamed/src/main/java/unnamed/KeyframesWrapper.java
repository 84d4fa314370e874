/*
 * Interface that exposes a keyframe list, the current keyframe animation and whether the value is
 * static.
 */
package unnamed;

import java.util.List;

public interface KeyframesWrapper<T, A> {
    List<Keyframe<T>> getKeyframes();

    BaseKeyframeAnimation<T, A> getCurrentKeyframe();
    boolean isStatic();
}
