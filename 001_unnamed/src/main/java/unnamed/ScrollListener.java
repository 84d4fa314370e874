package unnamed;

import android.widget.AbsListView;

/**
 * Holds back icon loading of the app cache list while the list flings, and resumes it when the
 * list slows down or stops.
 */
public final class ScrollListener implements AbsListView.OnScrollListener {
    public final AppCacheListActivity owner;

    public ScrollListener(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            owner.sizeTracker.pause();
        } else if (owner.resumed) {
            owner.sizeTracker.resume();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
