package unnamed;

import android.content.Context;

public final class AnimatedOffsetState implements ipf {
    public DbReadyRunnable sizeProvider;
    public MutableValue sizeState;
    public final MutableValue expandedState;
    public final SettingsHelper lock;

    public AnimatedOffsetState(Context context) {
        this.expandedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.lock = new SettingsHelper((byte) 2);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    public final long getDurationMillis() {
        MutableValue dbReadyRunnable = this.sizeState;
        if (dbReadyRunnable == null) {
            DbReadyRunnable previous = this.sizeProvider;
            dbReadyRunnable = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(previous != null ? previous.invoke() : LongPair.ZERO, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.sizeState = dbReadyRunnable;
            this.sizeProvider = null;
        }
        return ((LongPair) ((SnapshotValue) dbReadyRunnable).getValue()).first;
    }

    public final boolean isExpanded() {
        return (boolean) ((SnapshotValue) this.expandedState).getValue();
    }
}
