package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;

import java.util.Locale;

/**
 * Reads string resources of another package; loadPackage or loadSystemResources must set
 * packageName and resources before any lookup.
 */
public final class ResourceDumper {
    public String packageName;
    public Resources resources;
    public String errorMessage;
    public final boolean logEnabled = AutoAccessSrvc.debugLog;

    // Resource ids are laid out as 0xPPTTEEEE (package, type, entry).
    public static void dumpStringResources(ResourceDumper dumper, int pkgId, StringBuilder buffer) {
        buffer.append("pkg id:0x");
        buffer.append(Integer.toHexString(pkgId).toUpperCase());
        buffer.append("$\n");
        // Type ids 1 to 254 are tried, but only the first type found holding strings is dumped;
        // the method then returns.
        for (int typeId = 1; typeId < 255; typeId++) {
            // For example, pkgId 0x7F and typeId 3 give base 0x7F030000.
            int base = (pkgId << 24) | (typeId << 16);
            int found = 0;
            int probeId = base;
            // the first existing id among the probes decides whether this type holds strings
            for (int i = 0; i < 10; i++) {
                probeId += i;
                try {
                    String resourceType = dumper.resources.getResourceTypeName(probeId);
                    found = resourceType.equals("string") ? 1 : 0;
                    break;
                } catch (Resources.NotFoundException e) {
                    // try the next probe
                }
            }
            if (found != 0) {
                buffer.append(dumper.packageName);
                buffer.append(" string resource stars with 0x");
                buffer.append(String.format(Locale.US, "%08X", base));
                buffer.append("$\n");
                int consecutiveNotFoundCount = 0;
                // Scans at most 20480 entries of that type and stops after 20 misses in a row.
                for (int i = 0; i < 20480; i++) {
                    int resId = base + i;
                    try {
                        String resourceType = dumper.resources.getResourceTypeName(resId);
                        if (resourceType.equals("string")) {
                            String str = dumper.resources.getString(resId);
                            buffer.append(dumper.resources.getResourceName(resId));
                            buffer.append(String.format(Locale.US, "(0x%08X):", resId));
                            buffer.append(str);
                            buffer.append("$\n");
                            // Only a string hit resets the miss count; an existing non-string id
                            // leaves it unchanged.
                            consecutiveNotFoundCount = 0;
                        }
                    } catch (Resources.NotFoundException e) {
                        consecutiveNotFoundCount++;
                        if (consecutiveNotFoundCount >= 20) {
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Any failure, including a missing PackageManager or package, becomes a NullPointerException
     * that names the package, and the cause is dropped.
     */
    public static Resources getResourcesFor(Context context, String packageName, String componentName) {
        PackageManager pm = PackageHelper2.getPackageManager(context);
        if (pm != null) {
            try {
                // With a component name, the application info comes from that activity rather than
                // directly from the package.
                ApplicationInfo appInfo = componentName != null ? pm.getActivityInfo(new ComponentName(packageName, componentName), PackageManager.GET_SHARED_LIBRARY_FILES).applicationInfo : pm.getApplicationInfo(packageName, PackageManager.GET_SHARED_LIBRARY_FILES);
                // When BuildChecker asks for it, resources are built with the configuration of
                // LocaleCompat's localized resources.
                if (BuildChecker.needsConfigResources()) {
                    return pm.getResourcesForApplication(appInfo, LocaleCompat.getLocalizedResources().getConfiguration());
                }
                return pm.getResourcesForApplication(appInfo);
            } catch (Throwable th) {
                // reported below
            }
        }
        throw new NullPointerException("failed to get resources with " + packageName + (componentName != null ? "/" + componentName : ""));
    }

    /**
     * Dumps settings strings for package ids 1 and 127 (0x7F); on MIUI, security center strings
     * are added when ChannelFactory reports them available.
     */
    public static void dumpSystemSettingsStrings(BaseApplication app, StringBuilder buffer) {
        buffer.append('\n');
        buffer.append("com.android.settings");
        buffer.append(" strings");
        buffer.append("\n=======================\n");
        ResourceDumper helper = new ResourceDumper();

        helper.loadPackage(app, "com.android.settings");
        buffer.append("locales: ");
        buffer.append(helper.resources.getConfiguration().getLocales());
        buffer.append("\n");
        dumpStringResources(helper, 1, buffer);
        dumpStringResources(helper, 127, buffer);
        if (BuildChecker.isMiuiDevice() && ChannelFactory.isAvailable(app)) {
            buffer.append('\n');
            buffer.append("com.miui.securitycenter");
            buffer.append(" strings");
            buffer.append("\n=======================\n");
            helper.loadPackage(app, "com.miui.securitycenter");
            buffer.append("locales: ");
            buffer.append(helper.resources.getConfiguration().getLocales());
            buffer.append("\n");
            dumpStringResources(helper, 127, buffer);
        }
        buffer.append("=== end of sys settings strings ===\n");
    }

    /**
     * Returns false instead of throwing; on failure packageName is already updated while resources
     * keeps its earlier value.
     */
    public final boolean loadPackage(Context context, String packageName) {
        boolean result = false;
        try {
            this.packageName = packageName;
            this.errorMessage = null;
            this.resources = getResourcesFor(context, packageName, null);
            if (this.logEnabled) {
                CalcLog.log(context, "acs: locales of " + packageName + " is " + this.resources.getConfiguration().getLocales());
            }
            result = true;
        } catch (Throwable th) {
            result = false;
        }
        return result;
    }

    /**
     * Uses the framework's localized resources under the package name "android"; any failure gives
     * false.
     */
    public final boolean loadSystemResources() {
        boolean result = false;
        try {
            this.packageName = "android";
            this.errorMessage = null;
            this.resources = LocaleCompat.getLocalizedResources();
            if (this.logEnabled) {
                BaseApplication app = BaseApplication.instance;
                CalcLog.log(AppContext.get(), "acs: locales of android system is " + this.resources.getConfiguration().getLocales());
            }
            result = true;
        } catch (Throwable th) {
            result = false;
        }
        return result;
    }

    /**
     * Returns null when the name does not resolve (id 0) or when getString throws.
     */
    public final String getStringByName(String resourceName) {
        int resId;
        Integer resourceId = LocaleCompat.getResourceId(this.resources, resourceName, "string", this.packageName);
        if (resourceId == null) {
            resId = 0;
        } else {
            resId = resourceId;
        }
        if (resId != 0) {
            try {
                return this.resources.getString(resId);
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }
}
