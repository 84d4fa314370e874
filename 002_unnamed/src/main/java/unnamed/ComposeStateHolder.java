/*
 * Holds two Compose state objects, one starting as null and one as false.
 */
package unnamed;

public final class ComposeStateHolder {
    public final ResultCallback5 valueState = androidx.compose.runtime.bru.矘(null);
    public final ResultCallback5 booleanState = androidx.compose.runtime.bru.矘(Boolean.FALSE);
}
