/*
 * Chooses one app from a fixed, shared list to advertise, and opens that app's store page or a web
 * page. The list is built in a static field on the first getPromoAd call and leaves out the
 * running app. Each pick starts at a random entry and takes the first app that the device's SDK
 * supports and that is not installed, caching the install check and a holder per entry.
 * openPromoApp is static and does not use that state: the caller passes in the package name and
 * the tracking values.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class CrossPromoHelper {
    /**
     * Shared by all helper instances and filled only while it is still null, so each entry's
     * cached install flag and holder persist as long as the list does.
     */
    public static ArrayList<PromoApp> apps;
    public final Context context;

    public CrossPromoHelper(FragmentActivity activity) {
        this.context = activity;
    }

    public static final class PromoApp {
        public PromoAdHolder adHolder;
        public String label;
        public int iconRes;
        public Boolean installed;
        public int minSdk;
        public String packageName;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (!(o instanceof PromoApp)) return false;
            // Two entries match when their package names match; no other field is compared.
            return ((PromoApp) o).packageName.equals(packageName);
        }
    }

    public static final class PromoAdHolder {
        public final PromoApp app;

        public PromoAdHolder(PromoApp app) {
            this.app = app;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;
            if (!(o instanceof PromoAdHolder)) return false;
            // Holders match only when both wrap a non-null app and those apps share a package
            // name.
            return app != null && ((PromoAdHolder) o).app != null && ((PromoAdHolder) o).app.equals(app);
        }
    }

    public static void addApp(ArrayList<PromoApp> apps, String currAppPkg, Context context, String appPkg, int minSdk, String label, int iconRes) {
        PromoApp pa;
        // No entry is added for the running app itself, so the shared list then holds one entry
        // fewer than the calls made.
        if (!currAppPkg.equals(appPkg)) {
            pa = new PromoApp();
            pa.packageName = appPkg;
            pa.minSdk = minSdk;
            pa.label = label;
            pa.iconRes = iconRes;
            context.getString(2131886230);
            // A null install flag means the app has not been checked yet; getPromoAd fills it in
            // the first time it visits the entry.
            pa.installed = null;
            pa.adHolder = null;
            apps.add(pa);
        }
    }

    public static void openPromoApp(Context context, String source, String medium, String adType, String pkgName) {
        // Only ad types other than these two go to the store listing; the two named types open the
        // web page in a custom tab instead.
        if (!"sponsored".equals(adType) && !"big_image".equals(adType)) {
            if (pkgName != null) {
                try {
                    // Source and medium are encoded so they cannot break the nested referrer; if
                    // encoding fails, both keep their raw values.
                    String encodedSource = URLEncoder.encode(source, "UTF-8");
                    medium = URLEncoder.encode(medium, "UTF-8");
                    source = encodedSource;
                } catch (UnsupportedEncodingException e) {
                    // keep the values as they are
                }
                // The referrer value is itself percent-encoded (%3D for equals, %26 for
                // ampersand), so the store receives utm_source, utm_medium and utm_campaign as a
                // single referrer parameter.
                Uri uri = Uri.parse("market://details?id=" + pkgName + "&referrer=utm_source%3D" + source + "%26utm_medium%3D"
                        + medium + "%26utm_campaign%3DHouseNativeAd");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The new-task flag lets the activity start from a context that is not an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store app available
                }
            }
            return;
        }
        CustomTabLauncher.openUrl(context, Uri.parse("https://promo.example/more_apps.htm"));
    }

    public final PromoAdHolder getPromoAd() {
        if (null == apps) {
            String currAppPkg = context.getPackageName();
            addApp(apps = new ArrayList<>(7), currAppPkg, context, "com.lorsaza.gphone.app2sd", Build.VERSION_CODES.GINGERBREAD, "AppMgr III (Move apps to SD)", 2131230963);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.acc.free", Build.VERSION_CODES.GINGERBREAD, "1Tap Cleaner (Cache/SD cleaner)", 2131230960);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.aprofile", Build.VERSION_CODES.JELLY_BEAN, "aProfiles - Auto tasks, schedule profiles", 2131230965);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.aCompassPlus", Build.VERSION_CODES.GINGERBREAD, "3D Compass+ (AR, map, more)", 2131230968);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.bfont", Build.VERSION_CODES.GINGERBREAD, "Big Font (change font size)", 2131230966);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.uninstaller", Build.VERSION_CODES.GINGERBREAD, "App Usage - Manage/Track Usage", 2131230964);
            addApp(apps, currAppPkg, context, "com.lorsaza.gphone.aCurrency", Build.VERSION_CODES.GINGERBREAD, "aCurrency (exchange rate)", 2131230969);
        }

        ArrayList<PromoApp> list = apps;
        final int size = list.size();
        // With seven entries and a random value of 0.5, the start is 3 and the walk visits entries
        // 3, 4, 5, 6, 0, 1 and 2.
        final int startIdx = (int) (Math.random() * size);
        final int osVer = Build.VERSION.SDK_INT;
        final String currAppPkg = context.getPackageName();
        PackageManager pm = null;
        int i = startIdx;
        do {
            PromoApp pa = list.get(i);
            final int minSdk = pa.minSdk;
            final String pkgName = pa.packageName;
            // Entries that need a newer SDK, or that name the running app, are passed over.
            if (osVer >= minSdk && !currAppPkg.equals(pkgName)) {
                if (null == pa.installed) {
                    // The package manager is fetched at most once per call, and only if some entry
                    // still lacks its install check.
                    if (null == pm) {
                        pm = context.getPackageManager();
                    }
                    // Check is the app installed
                    pa.installed = null != PackageUtils.getPackageInfoOrNull(pm, pkgName, PackageUtils.matchArchivedFlags);
                }
                // The first supported app that is not installed wins; its holder is made once and
                // reused, so repeated picks of the same app return the same holder.
                if (!pa.installed) {
                    // found an app to promote
                    if (null == pa.adHolder) {
                        pa.adHolder = new PromoAdHolder(pa);
                    }
                    return pa.adHolder;
                }
            }
            i++;
            if (i >= size) i = 0;
        } while (i != startIdx);
        // When every app is installed or unsupported, the entry at the random start is returned
        // anyway.
        PromoApp pa = list.get(startIdx);
        if (null == pa.adHolder) {
            pa.adHolder = new PromoAdHolder(pa);
        }
        return pa.adHolder;
    }

}
