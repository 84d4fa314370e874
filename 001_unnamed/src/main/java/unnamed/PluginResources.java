/*
 * Holds the Resources and package name of either an installed application or the system "android"
 * package, and looks up string resources in them by name. A load method must succeed before
 * getString is used, and each load resets label to null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class PluginResources {
    public Resources resources;
    public String packageName;
    public String label;

    public final boolean loadApplicationResources(Context context, String packageName) {
        try {
            this.packageName = packageName;
            this.label = null;
            this.resources = context.getPackageManager().getResourcesForApplication(packageName);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    public final String getString(String name) {
        Integer resourceId = ResourceUtils2.getResourceId(this.resources, name, "string", this.packageName);
        // A null id and an id of 0 both mean not found, and both yield null.
        int resId = resourceId == null ? 0 : resourceId.intValue();
        if (resId != 0) {
            // Errors during the lookup, such as no string at that id, are turned into null.
            try {
                return this.resources.getString(resId);
            } catch (Throwable unused) {
                return null;
            }
        }
        return null;
    }

    public final boolean loadSystemResources() {
        try {
            this.packageName = "android";
            this.label = null;
            this.resources = ResourceUtils2.getLocalizedResources();
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
