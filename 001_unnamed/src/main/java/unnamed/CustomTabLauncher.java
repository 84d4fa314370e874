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
    /**
     * Tries a Custom Tab only when context is an Activity, and any exception there falls back to a
     * plain VIEW intent. Returns false only when that also fails, after showing an error dialog.
     */
    public static boolean openUrl(Context context, Uri uri) {
        int i;
        if (context instanceof Activity) {
            try {
                CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                int[] themeAttrs = ThemeAttrReader.attrBuffer;
                int toolbarColor = MaterialColors.getColor(context, 2130968920, 0);
                if (toolbarColor != 0) {
                    // Forces full opacity, so 0x80336699 becomes 0xff336699. A result of 0 means
                    // no color was found, and the default is kept.
                    builder.setToolbarColor(toolbarColor | 0xff000000);
                }
                int secondaryToolbarColor = MaterialColors.getColor(context, 2130968922, 0);
                if (secondaryToolbarColor != 0) {
                    builder.setSecondaryToolbarColor(secondaryToolbarColor);
                }
                CustomTabsIntent.Builder builder2 = new CustomTabsIntent.Builder();
                builder2.setDefaultColorSchemeParams(builder.build());
                // 1 = light color scheme, 2 = dark color scheme
                if (ThemeAttrReader.isTabletMode(context)) {
                    i = 1;
                } else {
                    i = 2;
                }
                builder2.setColorScheme(i);
                builder2.setShowTitle(true);
                builder2.setUrlBarHidingEnabled(true);
                CustomTabsIntent customTabsIntent = builder2.build();
                Intent intent2 = customTabsIntent.intent;
                String preferredPackage = CustomTabsClient.getPackageName(context, null);
                // A null or empty package leaves the choice of browser to the system.
                if (!TextUtils.isEmpty(preferredPackage)) {
                    intent2.setPackage(preferredPackage);
                }
                intent2.setData(uri);
                context.startActivity(intent2, customTabsIntent.startAnimationBundle);
                return true;
            } catch (Exception unused) {
            }
        }
        try {
            Intent intent3 = new Intent("android.intent.action.VIEW");
            intent3.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK is needed because this path also runs for contexts that are
            // not an Activity.
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent3);
            return true;
        } catch (Exception unused2) {
            ConfirmDialogFragment4.show(context, context.getString(R.string.apk_inst), context.getString(R.string.fail_launch_browser));
            return false;
        }
    }
}
