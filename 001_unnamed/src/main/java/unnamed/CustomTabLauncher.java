/*
 * Opens a URI in a browser and returns whether a launch succeeded. For an Activity context it
 * first tries a Custom Tab themed from two Material color attributes. Any exception there, or a
 * non-Activity context, drops to a plain VIEW intent in a new task. If that launch also throws, it
 * shows a confirm dialog and returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.color.MaterialColors;
import com.lorsaza.gphone.acc.R;

public final class CustomTabLauncher {
    public static boolean openUrl(Context context, Uri uri) {
        int colorScheme;
        if (context instanceof Activity) {
            // Any exception while building or starting the tab is swallowed and control falls
            // through to the plain VIEW intent below.
            try {
                CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                int[] themeAttrs = ThemeAttrReader.attrBuffer;
                int toolbarColor = MaterialColors.getColor(context, 2130968920, 0);
                // MaterialColors.getColor returns the default 0 when the attribute does not
                // resolve, and zero leaves the toolbar color to the tab's default.
                if (toolbarColor != 0) {
                    // OR-ing with 0xff000000 forces full opacity, e.g. 0x80336699 becomes
                    // 0xff336699.
                    colorSchemeBuilder.setToolbarColor(toolbarColor | 0xff000000);
                }
                int secondaryToolbarColor = MaterialColors.getColor(context, 2130968922, 0);
                if (secondaryToolbarColor != 0) {
                    colorSchemeBuilder.setSecondaryToolbarColor(secondaryToolbarColor);
                }
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setDefaultColorSchemeParams(colorSchemeBuilder.build());
                // 1 = light color scheme, 2 = dark color scheme
                if (ThemeAttrReader.isTabletMode(context)) {
                    colorScheme = CustomTabsIntent.COLOR_SCHEME_LIGHT;
                } else {
                    colorScheme = CustomTabsIntent.COLOR_SCHEME_DARK;
                }
                intentBuilder.setColorScheme(colorScheme);
                intentBuilder.setShowTitle(true);
                intentBuilder.setUrlBarHidingEnabled(true);
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                Intent tabIntent = customTabsIntent.intent;
                // When no Custom Tabs provider package is found, the intent stays unbound and the
                // system picks a handler for the URI.
                String preferredPackage = CustomTabsClient.getPackageName(context, null);
                if (!TextUtils.isEmpty(preferredPackage)) {
                    tabIntent.setPackage(preferredPackage);
                }
                tabIntent.setData(uri);
                context.startActivity(tabIntent, customTabsIntent.startAnimationBundle);
                return true;
            } catch (Exception unused) {
            }
        }
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK is needed because this path also runs for contexts that are
            // not an Activity.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);
            return true;
        } catch (Exception unused2) {
            ConfirmDialogFragment4.show(context, context.getString(R.string.apk_inst), context.getString(R.string.fail_launch_browser));
            return false;
        }
    }
}
