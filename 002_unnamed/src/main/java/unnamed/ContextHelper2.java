/*
 * Wraps a context object, cast to Context on each call, to query the package manager and whether
 * the calling app is an instant app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.view.autofill.AutofillId;

public final class ContextHelper2 {
    public final Object context;

    public ContextHelper2(Object context) {
        this.context = context;
    }

    /**
     * Takes flags first and package name second, the reverse of the PackageManager order; an
     * unknown package throws NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) context).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return ((Context) context).getPackageManager().getPackageInfo(packageName, flags);
    }

    public final AutofillId getAutofillId() {
        return AutofillHelper.getAutofillId(context);
    }

    public final boolean isInstantApp() {
        Context appContext = (Context) context;
        // A call from this process, or outside any binder call where the calling uid is this app's
        // own, checks this app itself. Otherwise the caller's package name is looked up, which
        // needs Android O for isInstantApp(String), and an unknown uid yields false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppUtils.isInstantApp(appContext);
        }
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return appContext.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
