/*
 * Animation that always yields one fixed value. That value goes through the value callback as both
 * start and end, so progress and keyframes never change the output. It is built with an empty
 * keyframe list.
 */
package unnamed;

import java.util.Collections;

public final class ConstantAnimation extends BaseAnimation {

    public final Object value;

    @Override
    public final Object getCurrentValue() {
        return this.valueCallback.getValue(this.value, this.value);
    }

    @Override
    public final float getTotalWeight() {
        return 1.0f;
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public final Object getValueAt(AnimationKeyframe keyframe, float f) {
        return getCurrentValue();
    }

    @Override
    public final void cancel() {
        // Without a callback there is nothing to cancel, so the base cancel is skipped.
        if (this.valueCallback == null) {
            return;
        }
        super.cancel();
    }

    public ConstantAnimation(ValueCallback2 callback, Object obj) {
        super(Collections.EMPTY_LIST);
        setValueCallback(callback);
        this.value = obj;
    }
}
