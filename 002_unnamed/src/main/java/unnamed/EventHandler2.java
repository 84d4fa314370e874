/*
 * Extends RetryPolicy2 with no-op onBegin/onEnd hooks and a defaultValue returning kotlin.Unit.
 */
package unnamed;

public interface EventHandler2 extends RetryPolicy2 {
    public default void onBegin(SuspendLambda2 lambda) {}
    public default void onEnd(SuspendLambda2 lambda) {}
    public default Object defaultValue(SuspendCallback continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
