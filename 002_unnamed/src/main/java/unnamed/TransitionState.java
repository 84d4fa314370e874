/*
 * Holds the state of one timed change: the current value and a visibility flag live in observable
 * snapshot state with structural equality, alongside the timing values, an end callback and a
 * chain derived from the given spec.
 */
package unnamed;

public final class TransitionState {

    public final Environment3 environment;
    public final Channel2 valueState;
    public final Object initialValue;
    public final long durationNanos;
    public final Producer onEnd;
    public final Channel2 visibleState;
    public Chunk chain;
    public long startTime;
    public long lastTime;

    public TransitionState(Object value, Environment3 environment3, Chunk animationSpec, long startTime, Object initialValue, long durationNanos, Producer onEnd) {
        this.environment = environment3;
        this.initialValue = initialValue;
        this.durationNanos = durationNanos;
        this.onEnd = onEnd;
        this.valueState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.chain = g9.瓛(animationSpec);
        this.startTime = startTime;
        // lastTime starts at Long.MIN_VALUE, below any real timestamp, rather than at 0.
        this.lastTime = 0x8000000000000000L;
        // The visibility flag starts true.
        this.visibleState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
