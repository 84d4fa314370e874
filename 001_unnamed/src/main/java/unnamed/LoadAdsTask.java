/*
 * Main-thread job that passes the boolean fixed at construction to the AdsListener when the
 * dispatcher calls onHide; AdManager supplies either personalizedAds or false.
 */
package unnamed;

public final class LoadAdsTask extends MainThreadDispatcher.Job {
    public final AdManager.AdsListener listener;
    public final boolean loaded;

    public LoadAdsTask(AdManager.AdsListener adsListener, boolean loaded) {
        this.listener = adsListener;
        this.loaded = loaded;
    }

    @Override // unnamed.MainThreadDispatcher.Job
    public final void onHide() {
        this.listener.onResult(this.loaded);
    }
}
