/*
 * Runs a permission request without visible content and reports the outcome as an activity result.
 * requestIfNeeded and requestIfNeededWithCallback return true at once when everything is already
 * granted; otherwise they launch this activity with the list in EXTRA_PERMISSIONS. onCreate builds
 * a description map and a flag bitmask, presets a canceled result and starts a
 * PermissionRequester. OnRequiredPermissionsGranted or onItemsLoaded then finish the activity with
 * OK or CANCELED. Results from other screens go to the requester directly below Android O, and
 * through a delayed PermissionHandler message from O on.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.AdManagerActivity;
import unnamed.AnalyticsHelper;
import unnamed.ApiLevelChecker;
import unnamed.AppBase;
import unnamed.AppComponents2;
import unnamed.ArrayHashMap;
import unnamed.BaseTransparentNavActivity;
import unnamed.Callbacks2;
import unnamed.DisplayPermissionUtils;
import unnamed.FragmentDialogs;
import unnamed.HostActivity;
import unnamed.IntListAnnotation;
import unnamed.Logger6;
import unnamed.PermissionHandler;
import unnamed.PermissionItem2;
import unnamed.PermissionRequester;
import unnamed.PipActivity;
import unnamed.ResultLauncher;
import unnamed.ServiceLocator;
import unnamed.SetupCallback2;
import unnamed.StoragePaths;
import unnamed.WaitDialogFragment;

public final class RuntimePermissionsWnd extends AdManagerActivity
        implements SetupCallback2 {
    /**
     * Key for the String[] of requested permissions; it is put on the launch intent and echoed in
     * every result intent that carries extras.
     */
    public static final String EXTRA_PERMISSIONS = RuntimePermissionsWnd.class.getName()
            + ".ps";
    public static final String EXTRA_GRANTED_FLAGS = RuntimePermissionsWnd.class.getName()
            + ".pc";
    /**
     * Filled in onCreate with an entry mapping permission string to description for each item in
     * extraSpaceItems, then passed to the requester.
     */
    public final ArrayHashMap pendingMap = new ArrayHashMap(0);
    /**
     * Bits are 1 overlay, 2 WRITE_SETTINGS, 4 contacts, 8 call log and 0x10 storage. A bit is set
     * when that group was among the requested permissions, not when it was granted.
     */
    public int resultFlags;
    public PermissionRequester permissionHelper;
    public PermissionHandler handler;
    public String[] requestedPermissions;


    public static boolean requestIfNeeded(final blBaseGgFrgWnd fragment, final int requestCode,
                                          final String[] permissions) {
        // Returns true without launching when all permissions are already granted. False means the
        // answer will come back to the caller as an activity result under requestCode.
        if (DisplayPermissionUtils.arePermissionsGranted(fragment, permissions)) {
            return true;
        }

        final Intent intent = new Intent(fragment,
                RuntimePermissionsWnd.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        fragment.startActivityForResult(intent, requestCode);
        return false;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static boolean requestPermissions(final HostActivity host, final int requestCode) {
        final ArrayList<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, getOverlayPermissions());
        // WRITE_SETTINGS is added only below Build.VERSION_CODES.Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Collections.addAll(permissions, android.Manifest.permission.WRITE_SETTINGS);
        }

        return requestIfNeeded(host, requestCode, permissions.toArray(new String[]{}));
    }

    public static String[] getOverlayPermissions() {
        final Random random;
        random = AppBase.random;
        final AppBase context = ServiceLocator.getApp();
        final WeakReference reference = PersistentWaitToastSrvc.serviceRef;
        // There are three outcomes. With picture-in-picture support the result is the app's own
        // permission. When overlay access can be checked and is already held it is an empty array,
        // meaning nothing to ask. Otherwise it is SYSTEM_ALERT_WINDOW.
        if (PipActivity.supportsPictureInPicture(context)) {
            // use own permission
            return new String[]{"com.lorsaza.gphone.permission.PICTURE_IN_PICTURE",};
        } else if (ApiLevelChecker.isOverlayCheckAvailable() && Callbacks2.hasOverlayAccess(context)) {
            return new String[]{};
        } else {
            return new String[]{android.Manifest.permission.SYSTEM_ALERT_WINDOW,};
        }
    }

    public static boolean requestIfNeededWithCallback(final Context context,
                                                      final ResultLauncher callback,
                                                      final String[] permissions) {
        if (DisplayPermissionUtils.arePermissionsGranted(context, permissions)) {
            return true;
        }

        final Intent intent = new Intent(context, RuntimePermissionsWnd.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // Same check as requestIfNeeded, but the launch goes through the given ResultLauncher
        // instead of startActivityForResult.
        callback.launch(intent, null);
        return false;
    }

    public static String[] getStoragePermissions() {
        final Random random;
        random = AppBase.random;
        final AppBase context = ServiceLocator.getApp();
        final File dir = StoragePaths.baseDir;
        // Returns either MANAGE_EXTERNAL_STORAGE alone or the READ and WRITE pair, the same split
        // that ManagePermissionsWnd registers.
        if (ApiLevelChecker.needsManageStorage(context)) {
            return new String[]{
                    android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            };
        }

        return new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }

    @IntListAnnotation(-1)
    public void OnRequiredPermissionsGranted() {
        // Finishes with RESULT_OK and returns the same permission list and the flags computed in
        // onCreate.
        Logger6.log(this,
                requestedPermissions.length + " permissions granted");
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
        intent.putExtra(EXTRA_GRANTED_FLAGS, resultFlags);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public final void onItemsLoaded(final List items) {
        // Ends as canceled but still returns the permission list and flags, so the caller gets the
        // same extras on both outcomes. The list passed in is only logged.
        Logger6.log(this, "denied permissions:" + items);
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
        intent.putExtra(EXTRA_GRANTED_FLAGS, resultFlags);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public final void onItemsUpdated(final ArrayList un_items) {
        // Only logs; it neither sets a result nor finishes.
        Logger6.log(this, "granted permissions:" + un_items);
    }


    @Override
    public final void onActivityResultFragments(final int requestCode, final int resultCode,
                                                final Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the result is not handed over at once. A please-wait dialog is
            // shown, reusing the one named by handler.dialogTag if it is still attached, and the
            // result is posted to the handler as message 100 with an 800 ms delay.
            final PermissionHandler handler = this.handler;
            final RuntimePermissionsWnd activity = (RuntimePermissionsWnd) handler.getActivity();
            // If the handler no longer has an activity, nothing is shown and the result is not
            // posted.
            if (activity != null) {
                WaitDialogFragment fragment = null;
                android.os.Message msg;
                if (handler.dialogTag != null) {
                    final androidx.fragment.app.Fragment androidxFragment
                            = activity.getSupportFragmentManager().findFragmentByTag(handler.dialogTag);
                    if (androidxFragment instanceof WaitDialogFragment) {
                        fragment = (WaitDialogFragment) androidxFragment;
                    }
                }

                if (fragment == null) {
                    final androidx.fragment.app.Fragment androidxFragment
                            = FragmentDialogs.newInstance(activity,
                            null, activity.getString(R.string.pl_please_wait));
                    // Storing the new tag lets a second result that arrives within the delay find
                    // and reuse this dialog instead of adding another.
                    handler.dialogTag = androidxFragment != null ? androidxFragment.getTag() : null;
                }

                // Removing any queued message 100 first makes results that arrive in quick
                // succession collapse into one, delivered 800 ms after the last.
                handler.removeMessages(100);
                msg = Message.obtain(handler, 100, requestCode, resultCode, data);
                handler.sendMessageDelayed(msg, 800);
                return;
            }
        } else {
            // Below O the requester receives only requestCode; resultCode and data are not passed
            // on.
            if (permissionHelper != null) {
                permissionHelper.onActivityResult(requestCode);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ShowTransparentNavigationBar(null, null);
        // Back press is disabled and CANCELED is set first, so a missing or empty
        // EXTRA_PERMISSIONS list ends with a plain cancel and no extras.
        SetBackPressToCloseWndDisabled(true);
        setResult(RESULT_CANCELED);

        // Created before the early return, so the handler exists for onDestroy even when the
        // activity finishes right away.
        handler = new PermissionHandler(this);

        final Intent intent = getIntent();
        requestedPermissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
        if (requestedPermissions == null || requestedPermissions.length == 0) {
            finish();
            return;
        }

        int flags = ManagePermissionsWnd.DEFAULT_FLAG;
        final ArrayList<PermissionItem2> items = BaseTransparentNavActivity.extraSpaceItems;
        for (final PermissionItem2 item : items) {
            pendingMap.put(item.permission, item.description);
        }

        // The length test matters: hasPermissions on an empty array returns true, which would set
        // the overlay bit when there is no overlay permission to ask for.
        if (getOverlayPermissions().length > 0 && hasPermissions(getOverlayPermissions())) {
            flags |= 1;
        }

        if (hasPermissions(android.Manifest.permission.WRITE_SETTINGS)) {
            flags |= 2;
        }

        if (hasPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_CONTACTS)) {
            flags |= 4;
        }

        if (hasPermissions(android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.WRITE_CALL_LOG)) {
            flags |= 8;
        }

        if (hasPermissions(getStoragePermissions())) {
            flags |= 0x10;
        }

        // Example: requesting READ_CONTACTS, WRITE_CONTACTS and WRITE_SETTINGS gives 2 | 4 = 6.
        // The canceled result with extras is set now, so a finish before the requester reports
        // still returns the list and the flags.
        resultFlags = flags;
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_PERMISSIONS, requestedPermissions);
        resultIntent.putExtra(EXTRA_GRANTED_FLAGS, resultFlags);
        setResult(RESULT_CANCELED, resultIntent);

        // The requester is created only when this instance has none, using the flags, pendingMap
        // and requested list, and is then started.
        if (permissionHelper == null) {
            permissionHelper = PermissionRequester.create(this,
                    flags, true, pendingMap, requestedPermissions);
        }
        permissionHelper.start();
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // The handler was built with a reference to this activity, so it is released here
            // before teardown.
            handler.release();
        }
        super.onDestroy();
    }


    // Lets the permission helper handle the result first.
    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 final String[] permissions,
                                                 final int[] grantResults) {
        // The requester gets the permission results first; super runs only when there is no
        // requester or it does not handle them.
        if (permissionHelper != null
                && permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public final void onStart() {
        super.onStart();

        AppComponents2.getInstance().getClass();
        // Analytics tracking starts here and stops in onStop, so it covers only the time the
        // screen is visible.
        AnalyticsHelper.trackActivity(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        AppComponents2.getInstance().getClass();
        AnalyticsHelper.stopTracking();
    }

    /**
     * Checks membership in requestedPermissions, not grant state. It returns true only when every
     * argument appears in that array, and true when there are no arguments. Example: with
     * {WRITE_SETTINGS} requested, hasPermissions(READ_CONTACTS, WRITE_CONTACTS) returns false at
     * the first name. requestedPermissions must be non-null, which onCreate ensures before any
     * call.
     */
    public final boolean hasPermissions(final String... permissions) {
        for (final String permission : permissions) {
            boolean granted = false;
            for (final String stored : requestedPermissions) {
                if (permission.equals(stored)) {
                    granted = true;
                    break;
                }
            }

            if (!granted) {
                return false;
            }
        }

        return true;
    }
}
