/*
 * Holds an object as Object and casts it to Context on each call to forward package and autofill
 * lookups; the getters take flags first and package name second, the reverse of PackageManager's
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.view.autofill.AutofillId;

public final class PackageHelper {
    public final Object context;

    public PackageHelper(Object obj) {
        context = obj;
    }

    public final AutofillId getAutofillId() {
        return Logger5.getAutofillIdFor(context);
    }

    public final ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        PackageManager pm = ((Context) context).getPackageManager();
        return pm.getApplicationInfo(str, i);
    }

    public final PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        PackageManager pm = ((Context) context).getPackageManager();
        return pm.getPackageInfo(str, i);
    }

    /**
     * A call from this process's own uid, which is also what getCallingUid returns outside a
     * binder call, is checked with ApiCompat.isInstantApp3; otherwise the calling uid's package
     * name is checked, and false is returned when support is missing or no name resolves.
     */
    public final boolean isInstantApp2() {
        Context context = (Context) this.context;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return ApiCompat.isInstantApp3(context);
        }
        if (!CornerUtils.isInstantAppSupported()) {
            return false;
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
