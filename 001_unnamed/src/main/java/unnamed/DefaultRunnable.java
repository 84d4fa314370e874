/*
 * A job whose onHide reads the long "t" from CacheRegistry store "1".
 */
package unnamed;

public final class DefaultRunnable extends MainThreadDispatcher.Job {
    @Override
    public final void onHide() {
        CacheRegistry.Holder.INSTANCE.getStore("1").getLong("t");
    }
}
