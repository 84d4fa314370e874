/*
 * Platform descriptor whose describe method always returns "android". It also holds a private lock
 * object.
 */
package unnamed;

public final class AndroidPlatform implements Describable {
    public final Object lock;

    public AndroidPlatform(ContextProvider provider) {
        this.lock = new Object();
    }

    @Override
    public final String describe() {
        return "android";
    }
}
