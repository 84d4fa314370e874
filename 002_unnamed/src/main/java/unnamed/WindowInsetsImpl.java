/*
 * Wraps a platform WindowInsets and serves stable insets from a lazily filled cache. The setter
 * can override the cached value. The copy constructor takes the other instance's cached value, and
 * the consume methods wrap fresh platform results.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseInsetsImpl {

    public WindowInsets2 stableInsets;

    @Override
    public final WindowInsets2 getStableInsets() {
        // A cached or previously set value wins over the platform values.
        WindowInsets2 windowInsets2 = this.stableInsets;
        if (windowInsets2 != null) {
            return windowInsets2;
        }
        // The first call builds the value from the platform's four stable insets, for example left
        // 0, top 24, right 0, bottom 48. It then caches the value, so later calls return the same
        // object.
        WindowInsets windowInsets = this.insets;
        WindowInsets2 stable = WindowInsets2.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        this.stableInsets = stable;
        return stable;
    }

    @Override
    public void setStableInsets(WindowInsets2 windowInsets2) {
        this.stableInsets = windowInsets2;
    }

    public WindowInsetsImpl(WindowInsets3 windowInsets2, WindowInsets windowInsets) {
        super(windowInsets2, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public boolean isConsumed() {
        // Answered by the wrapped platform object, not by this wrapper's cache.
        return this.insets.isConsumed();
    }

    @Override
    public WindowInsets3 consumeStableInsets() {
        return WindowInsets3.wrap(this.insets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsets3 consumeSystemWindowInsets() {
        return WindowInsets3.wrap(this.insets.consumeSystemWindowInsets(), null);
    }

    public WindowInsetsImpl(WindowInsets3 windowInsets2, WindowInsetsImpl windowInsetsImpl) {
        super(windowInsets2, windowInsetsImpl);
        this.stableInsets = null;
        this.stableInsets = windowInsetsImpl.stableInsets;
    }
}
