/*
 * Builds the ConsentFlow request in one static pass from the application holder, the activity and
 * two settings holders. It reads the ads application ID from manifest meta-data, then fills in the
 * debug flags, the stored values, the locale and the device fields. It adds the screen size and
 * density with any display-cutout rectangles, then the package name, label and version. Any
 * throwable, including the ExceptionWithCode raised for a missing ID, is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestFactory {

    public final MultiTypeHolder3 appContext;
    public final Activity activity;
    public final BooleanHolder settings;
    public final Activity2 config;

    public ConsentRequestFactory(MultiTypeHolder3 appContext, Activity activity, BooleanHolder settings, Activity2 config) {
        this.appContext = appContext;
        this.activity = activity;
        this.settings = settings;
        this.config = config;
    }

    public static ConsentFlow buildConsentParams(ConsentRequestFactory factory) {
        try {
            // Defaults are set first, so storedValues and debugFlags are non-null even before they
            // are replaced below.
            ConsentFlow builder = new ConsentFlow((byte) 3);
            builder.storedValues = Collections.EMPTY_MAP;
            builder.debugFlags = Collections.EMPTY_LIST;

            Activity2 consentForm = factory.config;
            MultiTypeHolder3 appContextHolder = factory.appContext;
            Context applicationContext = (Application) appContextHolder.application;
            String str = null;
            BaseBundle metaData = null;
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be null; a
            // NameNotFoundException also leaves it null, which leads to the missing-ID error.
            try {
                metaData = applicationContext.getPackageManager()
                        .getApplicationInfo(applicationContext.getPackageName(), 128).metaData;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String applicationId;
            if (metaData != null) {
                applicationId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            } else {
                applicationId = null;
            }
            // An absent key and an empty string are both rejected with code 3 and a message that
            // shows the expected meta-data tag.
            if (TextUtils.isEmpty(applicationId)) {
                throw new ExceptionWithCode(
                        3,
                        "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a"
                                + " com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample"
                                + " AndroidManifest:\n"
                                + "    <meta-data\n"
                                + "        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                                + "        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
            builder.applicationId = applicationId;

            List testDeviceHashedIds;

            // When the settings flag is set, the list holds only the preview-debug-messages
            // feature; otherwise it is empty.
            if (!factory.settings.value) {
                testDeviceHashedIds = Collections.EMPTY_LIST;
            } else {
                ArrayList debugList = new ArrayList<>();
                testDeviceHashedIds = debugList;
                debugList.add(DebugFeature.PREVIEWING_DEBUG_MESSAGES);
            }

            builder.debugFlags = testDeviceHashedIds;

            builder.storedValues = ((ConsentDataStore) appContextHolder.storage).getStoredValues();
            builder.optionFlag = Boolean.FALSE;
            // toLanguageTag gives a BCP 47 tag such as en-US rather than the en_US form of
            // Locale.toString.
            builder.languageTag = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.osType = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.sdkVersion = sdkInt;
            deviceInfo.model = Build.MODEL;
            deviceInfo.osType = 2;
            builder.deviceInfo = deviceInfo;

            Configuration configuration = applicationContext.getResources().getConfiguration();
            applicationContext.getResources().getConfiguration();

            ScreenInfo screenInfo = new ScreenInfo((byte) 3);
            List cutouts = Collections.EMPTY_LIST;
            screenInfo.cutouts = cutouts;
            // Sizes are in dp and density is the display scale; e.g. density 2.75 on a
            // 1080-pixel-wide screen gives 392 dp.
            screenInfo.widthDp = configuration.screenWidthDp;
            screenInfo.heightDp = configuration.screenHeightDp;
            screenInfo.density = (double) applicationContext.getResources().getDisplayMetrics().density;
            // Cutouts are queried only on API 28 and up; a null window, decor view, insets or
            // cutout keeps the empty list, and root insets are null before the view is attached.
            if (sdkInt >= 28) {
                Window window = factory.activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout displayCutout =
                        (rootWindowInsets == null)
                                ? null
                                : rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    displayCutout.getSafeInsetBottom();
                    ArrayList arrayList = new ArrayList<>();
                    cutouts = arrayList;
                    // Each non-null bounding rect is copied edge by edge into a CutoutRect, in the
                    // order the platform returns them.
                    for (Rect cutoutBounds : displayCutout.getBoundingRects()) {
                        if (cutoutBounds != null) {
                            CutoutRect cutoutRect = new CutoutRect();
                            cutoutRect.left = cutoutBounds.left;
                            cutoutRect.right = cutoutBounds.right;
                            cutoutRect.top = cutoutBounds.top;
                            cutoutRect.bottom = cutoutBounds.bottom;
                            arrayList.add(cutoutRect);
                        }
                    }
                }
            }
            screenInfo.cutouts = cutouts;
            builder.screenInfo = screenInfo;

            PackageInfo packageInfo = null;
            try {
                packageInfo = applicationContext.getPackageManager()
                        .getPackageInfo(applicationContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            MultiTypeHolder4 applicationInfo = new MultiTypeHolder4((byte) 11);
            applicationInfo.primary = applicationContext.getPackageName();

            CharSequence applicationLabel = applicationContext.getPackageManager()
                    .getApplicationLabel(applicationContext.getApplicationInfo());
            // If the label is null, null is stored as the secondary value.
            applicationInfo.secondary = applicationLabel != null ? applicationLabel.toString() : str;
            if (packageInfo != null) {
                // The version is stored as a decimal string, using getLongVersionCode on API 28
                // and up and versionCode before that; it stays unset when the package info was not
                // found.
                applicationInfo.tertiary = Long.toString(Build.VERSION.SDK_INT >= 28
                        ? packageInfo.getLongVersionCode()
                        : packageInfo.versionCode);
            }
            builder.appInfo = applicationInfo;
            builder.sdkInfo = new SharedStateHolder((byte) 8);
            // requestId is copied from the config holder passed to the constructor.
            builder.requestId = consentForm.requestId;

            return builder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is converted; the RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
