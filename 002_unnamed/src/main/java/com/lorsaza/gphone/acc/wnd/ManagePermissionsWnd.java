/*
 * Registers, once when the class loads, the permission entries for the manage-permissions screen.
 * Each entry goes through WidgetCacheUpdater.addEntry with a permission string, two integers, a
 * label from resources and a boolean. The overlay and storage choices use the same tests as
 * RuntimePermissionsWnd.getOverlayPermissions and getStoragePermissions, so both classes pick the
 * same permission for each feature. The activity itself only applies the theme, runs the base
 * setup and reports the screen to analytics.
 */
package com.lorsaza.gphone.acc.wnd;

import android.Manifest;
import android.os.Bundle;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Random;

import unnamed.AppBase;
import unnamed.AppComponents2;
import unnamed.ApiLevelChecker;
import unnamed.BaseTransparentNavActivity;
import unnamed.Callbacks2;
import unnamed.HostActivity;
import unnamed.PipActivity;
import unnamed.ServiceLocator;
import unnamed.StoragePaths;
import unnamed.WidgetCacheUpdater;

/**
 * Manage permissions activity.
 */
public final class ManagePermissionsWnd extends BaseTransparentNavActivity {
    /**
     * Starting value of the flag bitmask that RuntimePermissionsWnd builds in onCreate. It is 0,
     * so every bit set there comes from a detected permission group.
     */
    public static final int DEFAULT_FLAG;
    static {
        final Random random;
        DEFAULT_FLAG = 0;
        random = AppBase.random;
        final AppBase context = ServiceLocator.getApp();
        // Registers the permission entries.
        WidgetCacheUpdater.addEntry(
                "android.permission.PACKAGE_USAGE_STATS", 26, 8,
                context.getString(R.string.pref_perm4), !ApiLevelChecker.hasUsageStatsSupport());
        final WeakReference reference = PersistentWaitToastSrvc.serviceRef;
        // At most one overlay entry is added. When the device supports picture-in-picture it is
        // the app's own PICTURE_IN_PICTURE permission; otherwise it is SYSTEM_ALERT_WINDOW, unless
        // overlay access can be checked and is already held.
        if (PipActivity.supportsPictureInPicture(context)) {
            WidgetCacheUpdater.addEntry("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE",
                    29, 24, context.getString(R.string.pref_perm2), false);
        } else if (!ApiLevelChecker.isOverlayCheckAvailable() || !Callbacks2.hasOverlayAccess(context)) {
            WidgetCacheUpdater.addEntry("android.permission.SYSTEM_ALERT_WINDOW",
                    0, 28, context.getString(R.string.pref_perm2), false);
        }
        WidgetCacheUpdater.addEntry("android.permission.POST_NOTIFICATIONS", 26, 24,
                context.getString(R.string.message_queue_notify), false);
        WidgetCacheUpdater.addEntry(
                "android.permission.BIND_ACCESSIBILITY_SERVICE",
                0, 28, context.getString(R.string.acc_serv_label), false);
        WidgetCacheUpdater.addEntry("android.permission.WRITE_SETTINGS",
                0, 28, context.getString(R.string.pref_perm3), false);
        WidgetCacheUpdater.addEntry(Manifest.permission.READ_EXTERNAL_STORAGE,
                0, 20, context.getString(R.string.pref_save_dump),
                false);
        WidgetCacheUpdater.addEntry(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                0, 20, context.getString(R.string.pref_save_dump),
                false);
        final File dir = StoragePaths.baseDir;
        // MANAGE_EXTERNAL_STORAGE is added on top of the read and write entries only when
        // needsManageStorage is true; all three share the save-dump label.
        if (ApiLevelChecker.needsManageStorage(context)) {
            WidgetCacheUpdater.addEntry(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    30, 24, context.getString(R.string.pref_save_dump),
                    false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, which is the order Android needs for a theme
        // to reach the window the base class sets up.
        HostActivity.applyTheme(this);

        super.onCreate(savedInstanceState);
        int i = 484453831 - -1975363671;
        AppComponents2.trackScreen(this,"/ManagePermissions");
    }
}
