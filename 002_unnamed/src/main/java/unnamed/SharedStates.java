/*
 * Holds one shared static value, built once at class load from Boolean.FALSE.
 */
package unnamed;

public abstract class SharedStates {
    public static final ResultCallback5 sharedBooleanState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
