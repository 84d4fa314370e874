/*
 * Handles actions on the app list of an AppCacheListActivity. A shared click listener enters
 * selection mode and toggles the tapped app. Static helpers launch a package, open the system
 * app-details screen for it, or open its store page. openItem records the app on the host and then
 * delegates to openAppInfo, which tries the standard details-settings intent and falls back to an
 * explicit settings component. Start failures are mostly caught and reported with a toast or
 * dialog, and each helper returns whether it started an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.main.PersistentToastSrvc;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class AppActions {
    /**
     * Rows carry a ViewHolder as their tag, so a click on a view with any other tag, or on a
     * holder with no app, is ignored.
     */
    public final View.OnClickListener clickListener = (View view) -> {
        Object tag = view.getTag();
        if (tag instanceof ViewHolder) {
            AppInfo info = ((ViewHolder) tag).app;
            if (info != null) {
                AppCacheListActivity activity = AppActions.this.host;
                // A click made outside selection mode first starts that mode and then toggles the
                // clicked app.
                if (activity.actionMode == null) {
                    activity.startSelectionMode();
                }
                activity.toggleAppSelection(info);
            }
        }
    };
    public final AppCacheListActivity host;
    public final ParentRef parentRef;
    public final LayoutInflater inflater;
    public final MenuInflater menuInflater;

    public AppActions(AppCacheListActivity activity, ParentRef parentRef) {
        this.host = activity;
        this.parentRef = parentRef;
        // Both inflaters are taken once from the host activity, so row and menu inflation use that
        // activity's context.
        this.inflater = LayoutInflater.from((Context) activity);
        this.menuInflater = activity.getMenuInflater();
        activity.getResources().getDrawable(2131231158);
    }

    /**
     * showTip decides two things: whether the tip popup may appear, and which flags the details
     * intent gets.
     */
    public static boolean openItem(FragmentActivity activity, AppInfo info, int requestCode, View view, boolean showTip) {
        if (showTip) {
            // Reading the key makes sure the preference window's statics are set up.
            String key = PrefWnd.componentExtraKey;
            // The popup is shown only while the tip_popup preference is true, and it counts as
            // true when the preference is unset.
            if (PrefWnd.SettingsFragment.getPrefs(activity).getBoolean("tip_popup", true)) {
                PersistentToastSrvc.show(activity, activity.getString(2131886345));
            }
        }
        // Only an AppCacheListActivity host stores the app as pendingApp; any other activity just
        // opens the screen.
        if (activity instanceof AppCacheListActivity) {
            ((AppCacheListActivity) activity).pendingApp = info;
        }
        // Errors always get a toast here, and newTask is the inverse of showTip. With showTip
        // true, the screen opens without the exclude-from-recents and no-animation flags.
        return openAppInfo(activity, info.packageName, requestCode, true, !showTip, view);
    }

    /**
     * A null action uses the package's default launch intent; any other action builds an intent
     * for that action limited to the package.
     */
    public static boolean launchPackage(Context context, String packageName, String action) {
        try {
            Intent launchIntent;
            if (action == null) {
                launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            } else {
                launchIntent = new Intent(action);
                launchIntent.setPackage(packageName);
            }
            // getLaunchIntentForPackage returns null when the package has no launchable activity,
            // and that case reaches the same toast as a thrown error.
            if (launchIntent != null) {
                context.startActivity(launchIntent);
                return true;
            }
        } catch (Throwable e) {
            LogFacade.logError(context, packageName, e);
        }
        Toasts.showToast(context, 2131886733, Toast.LENGTH_LONG);
        return false;
    }

    /**
     * Returns true once either intent is started. showError only decides whether a toast follows
     * when both attempts fail.
     */
    public static boolean openAppInfo(FragmentActivity activity, String packageName, int requestCode, boolean showError,
                                      boolean newTask, View view) {
        PackageManager mgr = activity.getPackageManager();
        Bundle bundle = null;
        ActivityOptionsCompat options;
        // The animation scales up from the view's top-left corner over a square the size of its
        // shorter side, so a 120x80 view gives 80x80. Without a view, no options bundle is passed.
        if (view != null) {
            int size = Math.min(view.getWidth(), view.getHeight());
            options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, size, size);
        } else {
            options = null;
        }
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", packageName, null));
            // newTask adds the exclude-from-recents and no-animation flags to the intent.
            if (newTask) {
                intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            }
            // Throwing when no activity resolves the intent sends control to the
            // explicit-component fallback below, instead of failing at start.
            if (intent.resolveActivityInfo(mgr, 0) == null) {
                throw new Exception();
            }
            activity.startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
            return true;
        } catch (Exception e) {
            LogFacade.isAllowed(activity,
                    "failed to open AppInfo with Settings.ACTION_APPLICATION_DETAILS_SETTINGS for " + packageName
                    + ", change to use another way!");
            try {
                // The fallback targets the settings app's InstalledAppDetails component and passes
                // the package under two extra keys.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", packageName);
                intent.putExtra("pkg", packageName);
                if (newTask) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                }
                // Errors from the fallback are swallowed. The method returns true when the
                // fallback starts.
                activity.startActivityForResult(intent, requestCode, options != null ? options.toBundle() : bundle);
                return true;
            } catch (Exception ignored) {}
            if (showError) {
                Toasts.showToast(activity, 2131886725, Toast.LENGTH_LONG);
            }
            return false;
        }
    }

    public static boolean openMarket(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            // Only a positive requestCode asks for a result; 0 or a negative value opens the store
            // page with a plain start.
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing handler for market URIs is caught here; it is reported in a dialog
            // with an OK button only, and the method returns false.
            AlertDialogBuilder.create(activity).setTitle(2131886736).setMessage(2131886735)
                    .setPositiveButton(android.R.string.ok, null).show();
            return false;
        }
    }

    /**
     * A per-row cache of views, kept as the row view's tag; clickListener reads its app field to
     * learn which app was tapped.
     */
    public static final class ViewHolder {
        public TextView nameText;
        public ImageView iconView;
        public TextView packageText;
        public TextView dateText;
        public AppInfo app;
        public Checkable checkable;
        public TextView cacheSizeText;
        public TextView dataSizeText;
        public TextView codeSizeText;
        public TextView totalSizeText;
        public TextView detailText;
        public TextView codeSizeLabel;
        public TextView cacheSizeLabel;
        public TextView dataSizeLabel;
        public TextView totalSizeLabel;
    }
}
