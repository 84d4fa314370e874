/*
 * Holds Compose snapshot state for an expanded flag and a size pair that is created on first read.
 * The first call to getDurationMillis turns the optional sizeProvider into a MutableState and then
 * clears the provider, so every later call reads that same state and the provider is never invoked
 * again.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class AnimatedOffsetState implements ipf {
    public Function0 sizeProvider;
    public MutableState sizeState;
    public final MutableState expandedState;
    public final SettingsHelper lock;

    public AnimatedOffsetState(Context context) {
        this.expandedState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.lock = new SettingsHelper((byte) 2);
        androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Returns the first long of the stored pair. If no provider was set before the first call, the
     * state starts from LongPair.ZERO.
     */
    public final long getDurationMillis() {
        MutableState dbReadyRunnable = this.sizeState;
        if (dbReadyRunnable == null) {
            Function0 previous = this.sizeProvider;
            dbReadyRunnable = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(previous != null ? previous.invoke() : LongPair.ZERO, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            this.sizeState = dbReadyRunnable;
            this.sizeProvider = null;
        }
        return ((LongPair) ((State) dbReadyRunnable).getValue()).first;
    }

    public final boolean isExpanded() {
        return (boolean) ((State) this.expandedState).getValue();
    }
}
