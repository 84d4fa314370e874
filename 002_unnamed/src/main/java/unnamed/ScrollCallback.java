/*
 * Routes RecyclerView scroll and scroll-state callbacks to one target chosen by the type byte.
 * Type 3 recomputes a FastScroller's bar visibility and thumb geometry on each scroll. Types 0, 1
 * and 2 pause or resume a dispatcher held by a dialog fragment owner, an app-select window or a
 * host fragment when the scroll state changes. Each callback ignores the types it does not handle.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollCallback extends ScrollListenerBase {
    /**
     * Selects both the cast applied to target and which callback does any work; the two must agree
     * or the cast throws ClassCastException.
     */
    public final byte type;
    public final Object target;

    public ScrollCallback(Object target, byte type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScrolled(final RecyclerView view) {
        switch (this.type) {
            case 3:
                FastScroller scroller = (FastScroller) this.target;
                int horizontalOffset = view.computeHorizontalScrollOffset();
                int verticalOffset = view.computeVerticalScrollOffset();
                int margin = scroller.verticalMargin;
                int verticalRange = scroller.recyclerView.computeVerticalScrollRange();
                int viewHeight = scroller.viewHeight;
                // A bar shows only when content exceeds the view along that axis and the view is
                // at least the margin in size.
                scroller.verticalVisible = verticalRange - viewHeight > 0 && viewHeight >= margin;
                int horizontalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int viewWidth = scroller.viewWidth;
                boolean horizontalVisible;
                if (horizontalRange - viewWidth > 0 && viewWidth >= margin) {
                    horizontalVisible = true;
                } else {
                    horizontalVisible = false;
                }

                scroller.horizontalVisible = horizontalVisible;
                // With neither bar visible the scroller drops to state 0, calling setState only if
                // it is not already there.
                if (!scroller.verticalVisible && !horizontalVisible) {
                    if (scroller.state != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (scroller.verticalVisible) {
                        float height = viewHeight;
                        // Maps the centre of the visible window onto the track: height 1000, range
                        // 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 = 375.
                        scroller.verticalThumbY = (int) ((height / 2.0F + verticalOffset) * height / verticalRange);
                        scroller.verticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
                    }

                    if (scroller.horizontalVisible) {
                        float width = viewWidth;
                        scroller.horizontalThumbX = (int) ((width / 2.0F + horizontalOffset) * width / horizontalRange);
                        // Thumb length is the view's share of the content, capped at the view
                        // size: with the numbers above, 1000 * 1000 / 4000 = 250 in integer
                        // arithmetic.
                        scroller.horizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
                    }

                    // Only states 0 and 1 are moved to 1; any other state is left unchanged by a
                    // scroll.
                    if (scroller.state == 0 || scroller.state == 1) {
                        scroller.setState(1);
                    }
                }
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(final int state) {
        switch (this.type) {
            case 0:
                DialogFragmentOwner owner = (DialogFragmentOwner) this.target;
                DataHolder dispatchersHolder = owner.dispatchersHolder;
                // Scroll state 0 resumes the dispatcher only while the owner's lifecycle is at
                // least RESUMED; every other scroll state pauses it.
                if (state == 0) {
                    if (owner.lifecycle.currentState.isAtLeast(LifecycleState.RESUMED)) {
                        ((Dispatchers) dispatchersHolder.getValue()).resume();
                    }
                } else {
                    Object tag = DialogFragmentOwner.DEFAULT_TAG;
                    ((Dispatchers) dispatchersHolder.getValue()).pause();
                }
                break;
            case 1:
                BaseAppSelectWnd selectWnd = (BaseAppSelectWnd) this.target;
                DataHolder observerLazy = selectWnd.observerLazy;
                if (state == 0) {
                    if (selectWnd.lifecycle.currentState.isAtLeast(LifecycleState.RESUMED)) {
                        ((Dispatchers) observerLazy.getValue()).resume();
                    }
                } else {
                    Object properties = BaseAppSelectWnd.viewProperties;
                    ((Dispatchers) observerLazy.getValue()).pause();
                }
                break;
            case 2:
                HostFragment fragment = (HostFragment) this.target;
                // Same rule as the other two owners, but the host fragment pauses and resumes its
                // delegate's target directly.
                if (state == 0) {
                    if (fragment.lifecycle.currentState.isAtLeast(LifecycleState.RESUMED)) {
                        fragment.delegate.target.resume();
                    }
                } else {
                    fragment.delegate.target.pause();
                }
            default:
                return;
        }
    }

}
