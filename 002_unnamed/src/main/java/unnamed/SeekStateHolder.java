/*
 * Tracks a seek position: setPosition stores it and, when the derived QueryParams differs from the
 * current seekRange value, raises seeking before publishing the new range. stateFlow is mapped
 * from seekRange.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class SeekStateHolder extends RandomSeedingBase {
    /**
     * Starts at Long.MIN_VALUE with a one-entry list holding -1, while setPosition always builds
     * the list 0, 1.
     */
    public final MutableFlow seekRange = new MutableFlow(new QueryParams(Long.MIN_VALUE, Collections.singletonList(Integer.valueOf(-1))));
    public final MutableValue position = new MutableValue(0L);
    public final MutableValue seeking = new MutableValue(false);
    public final SourceObserverRegistry stateFlow = FlowOperators.mapState(seekRange, new LambdaDispatcher(this, (byte) 14));

    public final void setPosition(long newPosition) {
        MutableValue positionValue = this.position;
        Long oldPosition = (Long) positionValue.getValue();
        // A repeated position is ignored, so nothing is emitted and seeking is not raised.
        if (oldPosition == null || oldPosition.longValue() != newPosition) {
            positionValue.setValue(newPosition, true);
            List list = CollectionUtils.listOf(new Integer[]{0, 1});
            MutableFlow range = this.seekRange;
            QueryParams oldRange = (QueryParams) range.getValue();
            QueryParams newRange = new QueryParams(newPosition, list);
            if (!Intrinsics.areEqual(oldRange, newRange)) {
                // seeking is set before the range is published, so it is already true when the new
                // range appears.
                this.seeking.setValue(Boolean.TRUE, true);
                range.setValue(newRange);
            }
        }
    }
}
