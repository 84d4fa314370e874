/*
 * Dumps the string resources of other installed packages into a text report by walking raw
 * resource ids. dumpSettingsStrings loads a package's Resources through loadResources, which fills
 * resources and packageName, and then calls dumpPackageStrings per package id. That method finds
 * the first type id whose entries are strings and lists each string entry with its name, id and
 * text, each line ending in '$'. getStringResource looks up one string by name in whichever
 * package was loaded last. Lookup failures become a false or null result, except in
 * getResourcesFor, which throws.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

import java.util.Locale;

public final class ResourceStringDumper {
    public String label;
    /**
     * Copied from AutoAccessSrvc.verbose once per instance, so a dumper keeps the setting it was
     * built with.
     */
    public final boolean debug = AutoAccessSrvc.verbose;
    public Resources resources;
    public String packageName;

    /**
     * Ids are built as packageId << 24 | type << 16 | entry, so package 127 with type 2 gives base
     * 0x7F020000. Types 1 to 254 are tried in order. Only the first type whose probe lands on a
     * string resource is dumped, and the method returns after that single type.
     */
    public static void dumpPackageStrings(ResourceStringDumper o, int packageId, StringBuilder sb) {
        sb.append("pkg id:0x").append(Integer.toHexString(packageId).toUpperCase()).append("$\n");
        for (int type = 1; type < 255; type++) {
            int base = (packageId << 24) | (type << 16);
            // Probe the first ids of this type; each miss moves the probe further by the attempt count
            int probe = base;
            boolean isString = false;
            for (int fail = 0; fail < 10; fail++) {
                probe += fail;
                try {
                    isString = o.resources.getResourceTypeName(probe).equals("string");
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                // Any id that resolves ends probing, even when its type is not string; the loop
                // then moves on to the next type.
                break;
            }
            if (isString) {
                sb.append(o.packageName).append(" string resource stars with 0x").append(String.format(Locale.US, "%08X", base)).append("$\n");
                int fail = 0;
                // Scans up to 20480 entries from base. A string entry resets the miss count, ids
                // of other types leave it unchanged, and 20 misses in a row end the dump.
                for (int offset = 0; offset < 20480; offset++) {
                    int index = base + offset;
                    try {
                        if (o.resources.getResourceTypeName(index).equals("string")) {
                            String res = o.resources.getString(index);
                            sb.append(o.resources.getResourceName(index)).append(String.format(Locale.US, "(0x%08X):", index)).append(res).append("$\n");
                            fail = 0;
                        }
                    } catch (Resources.NotFoundException e) {
                        if (++fail >= 20) {
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    public static void dumpSettingsStrings(BaseApplication context, StringBuilder sb) {
        // Package ids 1 and 127 are dumped for the settings package. The same dumper is then
        // reloaded for the second package, replacing its resources and packageName.
        sb.append('\n').append("com.android.settings").append(" strings\n").append("=======================\n");
        ResourceStringDumper o = new ResourceStringDumper();
        o.loadResources(context, "com.android.settings");
        sb.append("locales: ").append(o.resources.getConfiguration().getLocales()).append("\n");
        dumpPackageStrings(o, 1, sb);
        dumpPackageStrings(o, 127, sb);
        // The second package is dumped only when ApiLevelChecker.isSupported() and
        // ChangeTracker.hasMiuiSecurityCenter(context) both hold.
        if (ApiLevelChecker.isSupported() && ChangeTracker.hasMiuiSecurityCenter(context)) {
            sb.append('\n').append("com.miui.securitycenter").append(" strings\n").append("=======================\n");
            o.loadResources(context, "com.miui.securitycenter");
            sb.append("locales: ").append(o.resources.getConfiguration().getLocales()).append("\n");
            dumpPackageStrings(o, 127, sb);
        }
        sb.append("=== end of sys settings strings ===\n");
    }

    /**
     * When className is null, the application info is read directly; otherwise it comes from the
     * named activity. The Resources use the app context configuration when
     * supportsConfigurationResources() allows. A null package manager or any failure ends in a
     * NullPointerException naming the package and class.
     */
    public static Resources getResourcesFor(Context c, String pkgName, String className) {
        PackageManager pm = PackageUtils.getPackageManager(c);
        if (pm != null) {
            try {
                ApplicationInfo pInfo;
                if (className == null) {
                    pInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_SHARED_LIBRARY_FILES);
                } else {
                    pInfo = pm.getActivityInfo(new ComponentName(pkgName, className), PackageManager.GET_SHARED_LIBRARY_FILES).applicationInfo;
                }
                if (ApiLevelChecker.supportsConfigurationResources()) {
                    return pm.getResourcesForApplication(pInfo, AppContextHolder.getContext().getConfiguration());
                }
                return pm.getResourcesForApplication(pInfo);
            } catch (Throwable th) {
                // any failure is reported by the exception below
            }
        }
        throw new NullPointerException("failed to get resources with " + pkgName + (className == null ? "" : "/" + className));
    }

    /**
     * Resolves str as a string resource name in packageName. An unresolved name, an id of 0 or a
     * failing getString all yield null.
     */
    public final String getStringResource(String str) {
        int id;
        Integer resId = AppContextHolder.resolveResourceId(this.resources, str, "string", this.packageName);
        if (resId == null) {
            id = 0;
        } else {
            id = resId;
        }
        if (id == 0) {
            return null;
        }
        try {
            return this.resources.getString(id);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Points the dumper at the system package using the Resources from
     * AppContextHolder.getContext() and clears label. Returns false if anything throws, including
     * the debug log.
     */
    public final boolean loadAndroidResources() {
        try {
            this.packageName = "android";
            this.label = null;
            this.resources = AppContextHolder.getContext();
            if (this.debug) {
                BaseApplication app = BaseApplication.instance;
                Logger6.log(Logger6.getContext(), "acs: locales of android system is " + this.resources.getConfiguration().getLocales());
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * packageName and label are set before the lookup. So when getResourcesFor throws and false is
     * returned, packageName already names the new package while resources still holds its previous
     * value.
     */
    public final boolean loadResources(Context context, String pkgName) {
        try {
            this.packageName = pkgName;
            this.label = null;
            this.resources = getResourcesFor(context, pkgName, null);
            if (this.debug) {
                Logger6.log(context, "acs: locales of " + pkgName + " is " + this.resources.getConfiguration().getLocales());
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
