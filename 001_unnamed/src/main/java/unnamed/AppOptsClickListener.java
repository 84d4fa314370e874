/*
 * Click handler that, on any click, launches the package named by the captured AppInfo via
 * AppActions.launchPackage, passing the options window first and null as the last argument.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsClickListener implements View.OnClickListener {

    public final AppOptsWnd wnd;
    public final AppInfo info;

    public AppOptsClickListener(AppOptsWnd appOptsWnd, AppInfo info) {
        this.wnd = appOptsWnd;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        String tag = AppOptsWnd.TAG;
        String packageName = info.packageName;
        AppActions.launchPackage(wnd, packageName, null);
    }
}
