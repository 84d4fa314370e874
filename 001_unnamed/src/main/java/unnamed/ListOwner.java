package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks an activity's user for a list of permissions: the runtime ones through the system request,
 * the special ones (overlay, write settings, all-files access, usage access, accessibility,
 * picture-in-picture, notifications) one at a time through their settings screens. It reports
 * what was granted or denied to the activity's {@link Callbacks}, and once everything is held it
 * calls the activity's method annotated with {@link MethodIds} holding the request code (or -1).
 */
public final class ListOwner {

    /** What the requesting activity hears. */
    public interface Callbacks {
        void onPermissionsGranted(ArrayList ps);

        void onPermissionsDenied(List ps);
    }

    public static final String PICTURE_IN_PICTURE = "com.lorsaza.gphone.permission.PICTURE_IN_PICTURE";
    /** Request code of the settings screens opened for special permissions. */
    public static final int SETTINGS_REQUEST_CODE = 80;

    public final Activity activity;
    public final int requestCode;
    public final boolean showRationale;
    /** Permission name to the label shown when it is denied. */
    public final Map<String, CharSequence> labels;
    public final String[] permissions;
    /** The special permission whose settings screen is open, or null. */
    public String pendingSpecial;

    public ListOwner(Activity activity, int requestCode, boolean showRationale,
                     Map<String, CharSequence> labels, String[] permissions) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.showRationale = showRationale;
        this.labels = labels;
        this.permissions = permissions;
    }

    /** The activity must implement {@link Callbacks}; otherwise there is no requester. */
    public static ListOwner create(Activity activity, int requestCode, boolean showRationale,
                                   Map<String, CharSequence> labels, String... permissions) {
        if (!(activity instanceof Callbacks)) {
            return null;
        }
        return new ListOwner(activity, requestCode, showRationale, labels, permissions);
    }

    public static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.WRITE_SETTINGS.equals(permission)
                || Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)
                || Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(permission)
                || PICTURE_IN_PICTURE.equals(permission)
                || (Manifest.permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU);
    }

    /**
     * Asks for what is still missing: first all runtime permissions at once, then the special ones
     * one by one. With nothing missing, the granted callback runs.
     */
    public void start() {
        ArrayList<String> runtime = new ArrayList<>();
        String special = null;
        for (String p : permissions) {
            if (ScreenUtils.hasAllPermissions(activity, p)) {
                continue;
            }
            if (isSpecial(p)) {
                if (special == null) {
                    special = p;
                }
            } else {
                runtime.add(p);
            }
        }
        if (!runtime.isEmpty()) {
            ActivityCompat.requestPermissions(activity, runtime.toArray(new String[0]), requestCode);
        } else if (special != null) {
            openSettings(special);
        } else {
            invokeGrantedMethod(requestCode, activity);
        }
    }

    /** Opens the settings screen of a special permission for this app. */
    public void openSettings(String permission) {
        String action;
        Uri data = Uri.parse("package:" + activity.getPackageName());
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            action = Settings.ACTION_MANAGE_WRITE_SETTINGS;
        } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        } else if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            action = Settings.ACTION_USAGE_ACCESS_SETTINGS;
            data = null;
        } else if (Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(permission)) {
            action = Settings.ACTION_ACCESSIBILITY_SETTINGS;
            data = null;
        } else if (PICTURE_IN_PICTURE.equals(permission)) {
            action = "android.settings.PICTURE_IN_PICTURE_SETTINGS";
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
            data = null;
        } else {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        }
        Intent intent = data == null ? new Intent(action) : new Intent(action, data);
        if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        }
        pendingSpecial = permission;
        try {
            activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
        } catch (Exception e) {
            pendingSpecial = null;
            ArrayList<String> denied = new ArrayList<>();
            denied.add(permission);
            ((Callbacks) activity).onPermissionsDenied(denied);
        }
    }

    /**
     * The answer to the system request; false when it belongs to another request. Granted ones
     * are reported and the next missing ones asked for; denied ones are reported, after a list of
     * their labels whose items open the app's settings when showRationale is set.
     */
    public boolean onPermissionsResult(int code, String[] ps, int[] grantResults) {
        if (code != requestCode) {
            return false;
        }
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < ps.length; ++i) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(ps[i]);
            } else {
                denied.add(ps[i]);
            }
        }
        Callbacks callbacks = (Callbacks) activity;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(granted);
        }
        if (denied.isEmpty()) {
            start();
        } else if (showRationale) {
            showDenied(denied);
        } else {
            callbacks.onPermissionsDenied(denied);
        }
        return true;
    }

    /** Back from a special permission's settings screen. */
    public void handleResult(int code) {
        if (code != SETTINGS_REQUEST_CODE || pendingSpecial == null) {
            return;
        }
        String permission = pendingSpecial;
        pendingSpecial = null;
        ArrayList<String> list = new ArrayList<>();
        list.add(permission);
        if (ScreenUtils.hasAllPermissions(activity, permission)) {
            ((Callbacks) activity).onPermissionsGranted(list);
            start();
        } else {
            ((Callbacks) activity).onPermissionsDenied(list);
        }
    }

    /** Lists the denied permissions by label; an item opens the app's settings to grant it. */
    public void showDenied(final ArrayList<String> denied) {
        CharSequence[] items = new CharSequence[denied.size()];
        for (int i = 0; i < items.length; ++i) {
            CharSequence label = labels == null ? null : labels.get(denied.get(i));
            items[i] = label == null ? denied.get(i) : label;
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> openSettings(denied.get(which)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> ((Callbacks) activity).onPermissionsDenied(denied))
                .setCancelable(false)
                .show();
    }

    /** Calls the host's method annotated with {@link MethodIds} holding code or -1. */
    public static void invokeGrantedMethod(int code, Object host) {
        for (Method method : host.getClass().getDeclaredMethods()) {
            MethodIds ids = method.getAnnotation(MethodIds.class);
            if (ids == null || method.getParameterTypes().length != 0) {
                continue;
            }
            for (int id : ids.value()) {
                if (id == -1 || id == code) {
                    try {
                        method.setAccessible(true);
                        method.invoke(host);
                    } catch (Exception e) {
                        Log.e("ListOwner", "Granted method " + method.getName() + " failed", e);
                    }
                    return;
                }
            }
        }
    }
}
