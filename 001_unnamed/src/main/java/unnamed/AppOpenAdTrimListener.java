package unnamed;

/**
 * The app-open ad manager's memory listener, like the interstitial manager's: on trim levels 10 and
 * 15 with no activity left, the loaded ad is dropped, unless a load or show is in progress.
 */
public final class AppOpenAdTrimListener extends BaseApplication.AppListener {
    public final AppOpenAdManager manager;

    public AppOpenAdTrimListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onTrimMemory2(int level) {
        if (level == 10 || level == 15) {
            BaseApplication app = BaseApplication.AppHolder.getInstance();
            AppOpenAdManager manager = this.manager;
            if (app != null && app.activityCount <= 0 && !manager.isLoading && !manager.isShowing()) {
                manager.ad = null;
                manager.loadTime = 0L;
            }
        }
    }
}
