/*
 * Scan callback that refilters the owning cache list activity on start, on finish and on each
 * message, and always reports itself as running.
 */
package unnamed;

public final class ToggleController implements ScanCallback {
    public final AppCacheListActivity owner;

    public ToggleController(AppCacheListActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        String obj = AppCacheListActivity.APP_WND_REFRESH_ACTION;
        owner.filterList(null);
        // Start turns the free-all button on, and finish turns it off.
        owner.freeAllButton.setEnabled(true);
    }

    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final void onFinish() {
        String obj = AppCacheListActivity.APP_WND_REFRESH_ACTION;
        owner.filterList(null);
        owner.freeAllButton.setEnabled(false);
    }

    @Override
    public final void onMessage(String msg) {
        String obj = AppCacheListActivity.APP_WND_REFRESH_ACTION;
        // Each message is used as the filter text, while start and finish filter with null.
        owner.filterList(msg);
    }
}
