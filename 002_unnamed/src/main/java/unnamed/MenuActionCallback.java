/*
 * Zero-argument callback that opens one screen or page from the held activity, chosen by the
 * action code, and always returns the Kotlin unit value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.acc.wnd.ManagePermissionsWnd;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MenuActionCallback implements Function0 {
    public final byte action;
    public final Activity activity;

    public MenuActionCallback(Activity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Unit kotlinUnit = Unit.INSTANCE;
        Activity activity = this.activity;
        switch (b) {
            case 0:
                // Opens the details screen for this app's own package.
                AdapterContext.openAppDetails(activity, activity.getPackageName(), 0);
                break;
            case 1:
                MutationPolicies.launchAboutForResult(activity);
                break;
            case 2:
                // A negative request code means Android delivers no result for this launch.
                activity.startActivityForResult(MutationPolicies.createAboutIntent(activity, 4), -1);
                break;
            case 3:
                // Starts the permissions screen without asking for a result.
                activity.startActivity(new Intent(activity, ManagePermissionsWnd.class));
                break;
            case 4:
                // Cases 4, 6 and 7 differ only in the key string passed to ensureCacheChannel
                // before ActivityLauncher2.launch.
                ActivityLauncher2.launch(activity, activity, ViewCompatHelper2.ensureCacheChannel(activity, "batch_task_done"), -1);
                break;
            case 5:
                // Opens a fixed privacy-policy page.
                CoroutineLauncher.openUrl(activity, Uri.parse("https://apps.example/privacy_policy.htm"));
                break;
            case 6:
                ActivityLauncher2.launch(activity, activity, ViewCompatHelper2.ensureCacheChannel(activity, "large_cache"), -1);
                break;
            case 7:
                ActivityLauncher2.launch(activity, activity, ViewCompatHelper2.ensureCacheChannel(activity, "cur_cache_size"), -1);
                break;
            default:
                // Reached for action 8 and for any other code not listed above.
                IgnoredClearCacheAppsWnd.start(activity, -1);
                break;
        }
        return kotlinUnit;
    }
}
