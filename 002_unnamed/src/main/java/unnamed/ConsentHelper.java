/*
 * Assembles a ConsentRequest describing the app, the device and the screen for a consent lookup.
 * buildRequest takes the host Application from the helper's context holder, then reads the
 * manifest meta-data, the debug flag, the extras provider and the app config, and fills the
 * request step by step. A non-empty com.google.android.gms.ads.APPLICATION_ID meta-data entry is
 * required; without one it throws ConsentException with code 3. On API 28 and later it also
 * records the display cutout rectangles of the activity's window, which is the only use of the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentHelper {
    public final TaggedHolder2 context;
    public final Activity activity;
    public final DebugFlags debugSettings;
    public final AppConfig appSettings;

    public ConsentHelper(
            TaggedHolder2 context,
            Activity activity,
            DebugFlags debugSettings,
            AppConfig appSettings) {
        this.context = context;
        this.activity = activity;
        this.debugSettings = debugSettings;
        this.appSettings = appSettings;
    }

    /**
     * context.primary must be an Application and context.secondary an ExtrasProvider, or the casts
     * throw ClassCastException.
     */
    public static ConsentRequest buildRequest(ConsentHelper consentHelper) {
        // Build the request struct
        ConsentRequest req = new ConsentRequest((byte) 3);
        // Empty defaults are set first and are replaced later by the debug list and the extras.
        req.extras = Collections.emptyMap();
        req.debugMessages = Collections.emptyList();

        // Meta data
        AppConfig consentSettings = consentHelper.appSettings;
        Application app = (Application) consentHelper.context.primary;
        Bundle bundle = null;
        // If the package lookup fails, bundle stays null, and the application-ID check below
        // rejects the request.
        try {
            bundle =
                    app.getPackageManager()
                            .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found
        }
        String appId = bundle != null ? bundle.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
        // Both null and empty IDs are rejected, because TextUtils.isEmpty treats null as empty.
        if (TextUtils.isEmpty(appId)) {
            throw new ConsentException(
                    3,
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through"
                            + " a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\n"
                            + "Example AndroidManifest:\n"
                            + "    <meta-data\n"
                            + "        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                            + "        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
        }
        req.applicationId = appId;
        List<DebugMessageType> debugMessages;
        // Debug settings
        if (!consentHelper.debugSettings.enabled) {
            debugMessages = Collections.emptyList();
        } else {
            debugMessages = new ArrayList<>();
            debugMessages.add(DebugMessageType.PREVIEWING_DEBUG_MESSAGES);
        }
        req.debugMessages = debugMessages;
        // Extras
        req.extras = ((ExtrasProvider) consentHelper.context.secondary).getExtras();
        req.testMode = false;
        // The language is sent as a BCP 47 tag of the default locale, such as en-US.
        req.language= Locale.getDefault().toLanguageTag();
        // Device settings
        Resources res = app.getResources();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.platform = 1;
        deviceInfo.osVersion = Build.VERSION.SDK_INT;
        deviceInfo.model = Build.MODEL;
        // This later assignment is the platform value that stays in the request.
        deviceInfo.platform = 2;
        req.deviceInfo = deviceInfo;
        // Evaluation context
        Configuration config = res.getConfiguration();
        res.getConfiguration();
        EvaluationContext context1 = new EvaluationContext((byte) 3);
        // The empty list stays in use below API 28 or when the window, decor view, insets or
        // cutout is null.
        List<IntHolder> boundingRects = Collections.emptyList();
        context1.boundingRects = boundingRects;
        context1.screenWidth = config.screenWidthDp;
        context1.screenHeight = config.screenHeightDp;
        context1.density = res.getDisplayMetrics().density;
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = consentHelper.activity.getWindow();
            View rootView = window == null ? null : window.getDecorView();
            WindowInsets insets = rootView == null ? null : rootView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                cutout.getSafeInsetBottom();
                List<IntHolder> result = new ArrayList<>();
                // Each non-null rectangle is copied into an IntHolder, with top, left, bottom and
                // right stored as first, second, third and fourth.
                for (Rect bounds : cutout.getBoundingRects()) {
                    if (bounds != null) {
                        IntHolder interval = new IntHolder();
                        interval.second = bounds.left;
                        interval.fourth = bounds.right;
                        interval.first = bounds.top;
                        interval.third = bounds.bottom;
                        result.add(interval);
                    }
                }
                boundingRects = result;
            }
        }
        context1.boundingRects = boundingRects;
        req.evaluationContext = context1;
        // App info
        PackageInfo packageInfo = null;
        try {
            // A failure here only leaves out the version string; the package name and the label
            // are still filled.
            packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found
        }
        TaskHolder2 appInfo = new TaskHolder2((byte) 12);
        appInfo.target = app.getPackageName();
        CharSequence applicationLabel = app.getPackageManager().getApplicationLabel(app.getApplicationInfo());
        appInfo.primary = applicationLabel != null
                        ? applicationLabel.toString()
                        : null;
        if (packageInfo != null) {
            // getLongVersionCode exists from API 28; older releases read the int versionCode, so a
            // version of 42 becomes the string "42".
            appInfo.secondary = Long.toString(
                    Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        req.appInfo = appInfo;
        req.flags = new FlagType((byte) 8);
        // Consent config ID
        req.configId = consentSettings.id;

        return req;
    }
}
