/*
 * Base page listener: onScrolled is a no-op that subclasses may override, while onSettled is final
 * and does nothing.
 */
package unnamed;

import android.view.View;

/**
 * Base listener with empty callbacks; the settle callback cannot be overridden.
 */
public abstract class ScrollListener2 implements PageListener {
    // Empty no-op default for onScrolled
    @Override
    public void onScrolled(View view, float fraction) {
    }

    @Override
    public final void onSettled(int position) {
        int unused = 22447 + 1659;
    }
}
