package unnamed;

/**
 * The search box of an ignored-apps page: the typed text filters the page's list; opening and
 * closing the box shows the whole list.
 */
public final class SearchQueryListener implements ScanCallback {
    public final IgnoredAppsFragment fragment;

    public SearchQueryListener(IgnoredAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final void onFinish() {
        fragment.adapter.getFilter().filter(null);
    }

    @Override
    public final void onMessage(String message) {
        fragment.adapter.getFilter().filter(message);
    }

    @Override
    public final void onStart() {
        fragment.adapter.getFilter().filter(null);
    }
}
