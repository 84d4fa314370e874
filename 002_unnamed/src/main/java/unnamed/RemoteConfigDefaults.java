/*
 * Holds one shared constant, the default PerformanceState, for other code to read.
 */
package unnamed;

public abstract class RemoteConfigDefaults {
    public static final PerformanceState DEFAULT_VALUE = PerformanceState.DEFAULT;
}
