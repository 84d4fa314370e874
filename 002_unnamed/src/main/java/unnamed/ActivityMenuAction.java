/*
 * Runs one menu command for an activity, picked by the type byte fixed at construction, and
 * returns the shared UnitResult in every case. Types 0 to 7 open app details, the about screen,
 * the about screen for a result, permission management, three channel settings pages and the
 * privacy policy page. Any other value opens the ignored clear-cache apps screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.lorsaza.gphone.acc.wnd.ManagePermissionsWnd;

public final class ActivityMenuAction implements Producer {
   public final byte type;
   public final Activity activity;

   public ActivityMenuAction(Activity activity, byte type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte type = this.type;
      UnitResult done = UnitResult.INSTANCE;
      Activity activity = this.activity;
      switch (type) {
         case 0:
            AppLauncher.showAppDetails(activity, activity.getPackageName(), 0);
            return done;
         case 1:
            String key = AboutWnd.componentExtraKey;
            ValuePolicy.startAboutWnd(activity);
            return done;
         case 2:
            String aboutKey = AboutWnd.componentExtraKey;
            // A negative request code means startActivityForResult returns no result to this
            // activity, so it behaves like a plain start.
            activity.startActivityForResult(ValuePolicy.createAboutIntent(activity, 4), -1);
            return done;
         case 3:
            int flags = ManagePermissionsWnd.DEFAULT_FLAGS;
            activity.startActivity(new Intent(activity, ManagePermissionsWnd.class));
            return done;
         case 4:
            // The channel id goes through ensureChannel before the settings page opens; cases 6
            // and 7 follow the same steps for their own ids.
            SugarContext.openChannelSettings(activity, activity, PrefReader.ensureChannel(activity, "batch_task_done"), -1);
            return done;
         case 5:
            AppUtils2.openUri(activity, Uri.parse("https://www.vendor.example/privacy_policy.htm"));
            return done;
         case 6:
            SugarContext.openChannelSettings(activity, activity, PrefReader.ensureChannel(activity, "large_cache"), -1);
            return done;
         case 7:
            SugarContext.openChannelSettings(activity, activity, PrefReader.ensureChannel(activity, "cur_cache_size"), -1);
            return done;
         default:
            // Default covers every byte above 7 as well as any negative byte.
            IgnoredClearCacheAppsWnd.start(activity, -1);
            return done;
      }
   }
}
