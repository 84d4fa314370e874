/*
 * Callback that reports whether content can still scroll up and down.
 */
package unnamed;

public interface ScrollStateListener {
    void onScrollStateChanged(boolean canScrollUp, boolean canScrollDown);
}
