/*
 * Dispatcher job that, when its callback runs, passes the stored full-scan object to
 * runInitialCalc.
 */
package unnamed;

public final class DelegatingTask extends MainThreadDispatcher.Job {

    public final CacheSizeTask.RunFullScan delegate;

    public DelegatingTask(CacheSizeTask.RunFullScan delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onHide() {
        CacheSizeTask.RunFullScan.runInitialCalc(this.delegate);
    }
}
