/*
 * Holds the resume state for a suspended emit. On resume it records the result, sets the sign bit
 * of label, and calls emitter.emit again with a null value and itself.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmitterContinuation extends ContinuationBase {

    public final Emitter emitter;

    public Object result;

    public int label;

    public Object pending;

    public EmitterContinuation(Emitter outer, SuspendCallback completion) {
        super(completion);
        this.emitter = outer;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NonNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
