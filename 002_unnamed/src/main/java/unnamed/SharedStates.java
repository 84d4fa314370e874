/*
 * Holds one shared static value, built once at class load from Boolean.FALSE.
 */
package unnamed;

public abstract class SharedStates {
    public static final ResultCallback5 sharedBooleanState = androidx.compose.runtime.bru.矘(Boolean.FALSE);
}
