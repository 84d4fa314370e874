package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.dash.OptionsFrg;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

/**
 * Click on the dashboard's app-cache row: opens the app cache list when the overlay permissions are
 * held, otherwise asks for them first.
 */
public final class CacheCleanerClickListener implements View.OnClickListener {
    public final OptionsFrg wnd;

    public CacheCleanerClickListener(OptionsFrg wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onClick(View view) {
        OptionsFrg frg = wnd;
        String[] permissions = RuntimePermissionsWnd.getOverlayPermissions();
        Context context = frg.requireContext();
        if (ScreenUtils.hasAllPermissions(context, permissions)) {
            Activity activity = frg.requireActivity();
            Intent intent = new Intent(activity, AppListWnd.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            return;
        }
        // The result comes back to the launcher, whose callback checks again and opens the screen.
        Intent intent = new Intent(context, RuntimePermissionsWnd.class);
        intent.putExtra(RuntimePermissionsWnd.EXTRA_PERMISSIONS, permissions);
        frg.cacheCleanerLauncher.launch(intent);
    }
}
