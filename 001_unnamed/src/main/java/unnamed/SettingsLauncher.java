/*
 * Opens the usage access settings screen from an Activity, Fragment, Context or any other object.
 * openUsageAccessSettings tries four intents in turn, moving on whenever launchIntent throws. It
 * shows an error dialog and returns false only after all four fail. launchIntent picks how to
 * start each intent from the caller's type.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public final class SettingsLauncher {
    public static final SettingsLauncher instance = new SettingsLauncher();

    /**
     * Activities and fragments start the intent for a result; other callers lose requestCode and
     * use a plain startActivity.
     */
    public static void launchIntent(Object context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, requestCode, null);
            return;
        }

        Context ctx;
        if (context instanceof Context) {
            ctx = (Context) context;
        } else {
            // Anything that is not a Context, including null, falls back to the application
            // instance.
            ctx = BaseApplication.Companion.getInstance();
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static final boolean openUsageAccessSettings(int requestCode, Object window) {
        SettingsLauncher self = instance;
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            self.launchIntent(window, intent, requestCode);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                // The second try names the usage access activity of the settings package directly,
                // without an action.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$UsageAccessSettingsActivity"));
                self.launchIntent(window, intent, requestCode);
            } catch (Exception e2) {
                try {
                    // The third and fourth tries fall back to security settings, first by action
                    // alone, then by action plus an explicit component.
                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    self.launchIntent(window, intent, requestCode);
                } catch (Exception e3) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$SecuritySettingsActivity"));
                        self.launchIntent(window, intent, requestCode);
                    } catch (Exception e4) {
                        // The dialog uses the window itself, the fragment's requireContext(), or the
                        // application instance as its context.
                        Context ctx;
                        if (window instanceof Context) {
                            ctx = (Context) window;
                        } else if (window instanceof Fragment) {
                            ctx = ((Fragment) window).requireContext();
                        } else {
                            ctx = BaseApplication.Companion.getInstance();
                        }
                        new AlertDialog.Builder(ctx).setMessage(R.string.err_open_usage_access_settings).setPositiveButton(android.R.string.ok, null).show();
                        return false;
                    }

                }
            }

        }
        // True means one launch returned without throwing, not that the user granted access.
        return true;
    }
}
