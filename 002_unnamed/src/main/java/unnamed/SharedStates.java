/*
 * Holds one shared static value, built once at class load from Boolean.FALSE.
 */
package unnamed;

public abstract class SharedStates {
    public static final androidx.compose.runtime.MutableState sharedBooleanState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
