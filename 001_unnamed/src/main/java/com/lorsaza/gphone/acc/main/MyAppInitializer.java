/*
 * App Startup initializer that runs after blAllProcessInitializer. In the main process, on devices
 * whose brand is in a fixed list, it cancels all WorkManager work once for each value of a version
 * string. create catches any Throwable from this step and always returns true. The last handled
 * version is kept under "wc" in a private preferences file.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.startup.Initializer;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.base.startup.blAllProcessInitializer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.CompareUtils;
import unnamed.PrefsCommit;
import unnamed.ProcessUtils;
import unnamed.WorkManagerHelper;

public final class MyAppInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        try {
            this.cancelWorkForVendor(context);
        } catch (Throwable e) {
        }
        return Boolean.TRUE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.singletonList(blAllProcessInitializer.class);
    }

    public final void cancelWorkForVendor(Context context) {
        // Other processes skip the check entirely.
        boolean isMainP = ProcessUtils.isMainProcess(context);

        if (isMainP) {
            String brand = Build.BRAND;
            // Lowercasing with the root locale keeps the match against the lowercase list
            // independent of the device locale.
            String brandLower = brand.toLowerCase(Locale.ROOT);

            String[] brands = {"samsung", "vivo", "xiaomi", "oppo", "transsion", "motorola", "zte", "nothing", "oneplus", "tct mobile limited (alcatel)", "transsion - fih foxconn"};

            // A non-negative index means the brand is in the list.
            int contains = CollectionUtils.indexOfObject(brandLower, brands);

            if (contains >= 0) {
                String ver = context.getString(2131886135);
                SharedPreferences prefs = context.getSharedPreferences("MyAppInitializer", Context.MODE_PRIVATE);
                String savedStr = prefs.getString("wc", "");

                // cancel all pending work once per app version on these vendors
                if (!CompareUtils.safeEquals(savedStr, ver)) {
                    WorkManagerImpl manager = WorkManagerHelper.getWorkManager(context);
                    manager.cancelAllWork();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("wc", ver);
                    // The version is saved only after cancelAllWork returns, so a throw there
                    // leaves it unsaved and the cancel is tried again on a later start.
                    PrefsCommit.commit(editor);
                }
            }
        }
    }
}
