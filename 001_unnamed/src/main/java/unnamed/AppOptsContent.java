package unnamed;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

/**
 * What the app details window shows once its app has been looked up: the window and the app (null
 * when the app is not known).
 */
public final class AppOptsContent {
    public final AppOptsWnd wnd;
    public final AppInfo appInfo;

    public AppOptsContent(AppOptsWnd wnd, AppInfo appInfo) {
        this.wnd = wnd;
        this.appInfo = appInfo;
    }
}
