/*
 * Keyframe animation with an empty keyframe list, whose value at any progress is what the value
 * callback resolves for the fixed value.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueKeyframe<K, A> extends KeyframeAnimationBase<K, A> {
    public final A value;

    public ConstantValueKeyframe(AnimationValueCallback<A> valueCallback, A value) {
        super(Collections.<AnimationKeyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public final void notifyListeners() {
        if (valueCallback == null) {
            return;
        }
        super.notifyListeners();
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public final A getValue() {
        return (A) valueCallback.resolveValue(value, value);
    }

    @Override
    public final A getValueInternal(AnimationKeyframe<K> keyframe, float ratio) {
        return getValue();
    }

    @Override
    public final float getEndProgress() {
        return 1f;
    }
}
