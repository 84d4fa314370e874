/*
 * Builds in a static initializer, once per process, the list of special permissions that the
 * BasePermissionWnd screen manages. It then shows that screen with the status-bar style applied
 * and a tracked screen view. Each Registry.add call passes a permission name or key, a description
 * string, a version code, a flag and a number. Which entries are added depends on device checks
 * made when the class loads. The overlay entry is either the picture-in-picture key, when
 * PersistentWaitToastSrvc allows overlays, or SYSTEM_ALERT_WINDOW.
 */
package com.lorsaza.gphone.acc.wnd;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;

import java.util.Random;

import unnamed.AdBaseFragment;
import unnamed.ScreenAnalytics;
import unnamed.BasePermissionWnd;
import unnamed.DeviceChecks;
import unnamed.LowRamDeviceCheck;
import unnamed.StorageUtils;

public final class ManagePermissionsWnd extends BasePermissionWnd {
    public static final int initialCode;

    static {
        initialCode = 0;
        final Random random = CoreApp.random;
        // Runs when the class loads, so the CoreApp instance must already exist. The device checks
        // are read once and not repeated for later windows.
        final Context context = CoreApp.Companion.getInstance();
        // This entry's flag is true only on devices below Oreo.
        Registry.add(Manifest.permission.PACKAGE_USAGE_STATS, context.getString(R.string.new_ver_title),
                Build.VERSION_CODES.O, !DeviceChecks.isAtLeastOreo(), 8);
        if (PersistentWaitToastSrvc.isOverlayAllowed(context)) {
            Registry.add("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE", context.getString(2131886775),
                    Build.VERSION_CODES.Q, false, 24);
        } else {
            // SYSTEM_ALERT_WINDOW is listed before Android 10, or on newer devices that are not
            // low-RAM.
            if ((!DeviceChecks.isAtLeastAndroid10())
                    || !(LowRamDeviceCheck.isLowRamDevice(context))) {
                Registry.add(Manifest.permission.SYSTEM_ALERT_WINDOW, context.getString(2131886775), 0, false, 28);
            }
        }
        Registry.add(Manifest.permission.POST_NOTIFICATIONS, context.getString(R.string.ap_wa), Build.VERSION_CODES.O, false, 24);
        Registry.add(Manifest.permission.BIND_ACCESSIBILITY_SERVICE, context.getString(R.string.set_assist), 0, false, 28);
        Registry.add(Manifest.permission.WRITE_SETTINGS, context.getString(2131886776), 0, false, 28);
        Registry.add(Manifest.permission.READ_EXTERNAL_STORAGE, context.getString(2131886773), 0, false, 20);
        Registry.add(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getString(2131886773), 0, false, 20);
        // All-files access is listed only when StorageUtils reports that scoped storage is
        // restricted.
        if (StorageUtils.isScopedStorageRestricted(context)) {
            Registry.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE, context.getString(2131886773), Build.VERSION_CODES.R, false, 24);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is applied before the base class's onCreate runs.
        AdBaseFragment.applyStatusBarStyle(ManagePermissionsWnd.this);
        super.onCreate(savedInstanceState);
        ScreenAnalytics.trackScreen(this, "/ManagePermissions");
    }

}
