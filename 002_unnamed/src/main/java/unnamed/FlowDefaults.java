/*
 * Holds the constant UNSET_INDEX, which the static initializer sets to 0.
 */
package unnamed;

public abstract class FlowDefaults {
    public static final int UNSET_INDEX;

    static {
        long defConcurrency = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
        UNSET_INDEX = 0;
    }
}
