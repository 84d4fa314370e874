/*
 * Runs a permission request on behalf of an Activity, a support Fragment or a platform Fragment
 * that also implements ItemListener, and turns the results into callbacks. The static with()
 * factory fills in the request code, the permission list, the rationale settings and a fixed
 * settings request code; the caller must then forward onRequestPermissionsResult and
 * onActivityResult here. Runtime results update grantedPermissions and report grants to
 * onItemsAdded. Denials go either to onItemsChanged or to a rationale dialog, and a method
 * annotated with OnPermissionGranted is called when at least one grant and no denial came back.
 * requestSpecialPermission opens settings pages with settingsRequestCode, and onActivityResult
 * rechecks the list when such a page returns, re-requesting if anything is still missing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public final class PermissionRequester {
    /**
     * Location fix = ACCESS_FINE_LOCATION falls back to ACCESS_COARSE_LOCATION if user denied precise location
     */
    public static final boolean locationFixEnabled = BuildChecker.isLocationFixSupported();
    /**
     * Per-instance switch that starts equal to locationFixEnabled. Setting it false turns the
     * fallback off for this request only; setting it true cannot enable the fallback while the
     * static flag is false.
     */
    public boolean coarseFineFallback = locationFixEnabled;
    /**
     * When true and a permission is denied, the denials are shown in a dialog built from
     * rationaleMessages instead of going to onItemsChanged. That dialog needs an activity
     * reachable from callbacks.
     */
    public boolean showRationale;
    /**
     * Optional per-permission rationale shown in the grant dialog
     */
    public Map rationaleMessages;

    /**
     * Permissions this request covers. with() replaces the array, and it is read by
     * hasPermissions, retryRequest and both result handlers.
     */
    public String[] permissions = new String[0];
    /**
     * Code for the runtime request. onRequestPermissionsResult ignores results carrying any other
     * code, and this code is also passed to the OnPermissionGranted lookup.
     */
    public int requestCode;
    /**
     * Code used for every settings page launched here. with() sets it to 80, and onActivityResult
     * treats -1 as disabled. Being a byte, it can hold only -128 to 127.
     */
    public byte settingsRequestCode;
    /**
     * Permissions known to be granted, shared by both result handlers. onRequestPermissionsResult
     * adds and removes entries, while onActivityResult adds only those not already present.
     */
    public final ArrayList grantedPermissions = new ArrayList();

    /**
     * The caller itself. It is kept as an ItemListener for the callbacks and tested with
     * instanceof wherever an Activity or Fragment is needed.
     */
    public ItemListener callbacks;

    /**
     * Creates a requester for the given caller, which must be an activity or a fragment
     * implementing {@link ItemListener}.
     *
     * @param msgs optional, rationale dialog messages
     */
    public static PermissionRequester with(final Object callbacks, final int requestCode,
                                           final boolean showRationale, final Map msgs,
                                           final String... permissions) {
        // The caller's kind is checked before ItemListener, so a wrong kind logs one message and a
        // missing interface logs another. Both cases return null rather than throwing, so callers
        // must check the result.
        boolean caller1 = callbacks instanceof Activity;
        boolean caller2 = callbacks instanceof androidx.fragment.app.Fragment;
        boolean caller3 = callbacks instanceof Fragment;

        if (!(caller2 || caller1 || caller3)) {
            Logger3.log("Caller must be an Activity or a Fragment.");
            return null;
        }

        if (callbacks instanceof ItemListener) {
            PermissionRequester ret = new PermissionRequester();
            ret.callbacks = (ItemListener) callbacks;
            // Fixed settings request code. Any other activity result arriving with code 80 is also
            // treated by onActivityResult as a settings return.
            ret.settingsRequestCode = 80;
            ret.requestCode = requestCode;
            ret.permissions = permissions;
            ret.rationaleMessages = msgs;
            ret.showRationale = showRationale;
            return ret;
        } else {
            Logger3.log("Caller must implement PermissionCallbacks.");
            return null;
        }
    }

    /**
     * Static helper that sends a runtime permission request through whichever kind of caller obj
     * is. Nothing is returned; on the platform paths the answer arrives later in the caller's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions2(Object obj, String[] permissions, int requestCode) {
        // POST_NOTIFICATIONS became a runtime permission in API 33, so on older releases the
        // platform request is skipped for it.
        final boolean notiIsRuntimePermission = android.os.Build.VERSION.SDK_INT >= 33;
        // Below API 33 a lone notification permission request is posted instead of requested
        if (!notiIsRuntimePermission && (permissions.length == 1) &&
                ArrayUtils.containsString(Manifest.permission.POST_NOTIFICATIONS, permissions)) {
            // Only a request for that one permission takes this path. For example,
            // [POST_NOTIFICATIONS] on API 31 is posted as a DeferredPermissionRequest with the
            // caller and code, while [POST_NOTIFICATIONS, CAMERA] goes through the normal request
            // below.
            BoolValue.FALSE.post(new DeferredPermissionRequest(obj, requestCode, (byte) 1));
            return;
        }

        // Activity is tested first, then the support Fragment, then the platform Fragment. An obj
        // of none of these kinds is silently ignored.
        try {
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                ActivityPermissions.requestPermissions(activity, permissions, requestCode);
            } else if (obj instanceof androidx.fragment.app.Fragment) {
                androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) obj;
                supportFragment.requestPermissions(permissions, requestCode);
            } else if (obj instanceof Fragment) {
                Fragment fragment = (Fragment) obj;
                fragment.requestPermissions(permissions, requestCode);
            }
        } catch (Exception ex) {
            // Any exception from the request is swallowed. If an activity is reachable, a dialog
            // with a fixed string resource is shown; otherwise the failure goes unreported.
            Activity activity = getActivity2(obj);
            if (activity != null) {
                DialogUtils.showDialog(activity, null, activity.getString(2131886257));
            }
        }
    }

    /**
     * Resolves a Context from an Activity or either kind of Fragment. Returns null for other
     * objects and for a fragment whose getContext returns null, such as one that is not attached.
     */
    public static Context getContext2(Object obj) {
        Context ret = null;
        if (obj instanceof Activity) {
            ret = (Context) obj;
        } else if (obj instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) obj;
            ret = supportFragment.getContext();
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            ret = fragment.getContext();
        }

        return ret;
    }

    /**
     * Same lookup as getContext2, but for the Activity. The other methods use a null result to
     * skip UI work and permission checks.
     */
    public static Activity getActivity2(Object obj) {
        Activity ret = null;
        if (obj instanceof Activity) {
            ret = (Activity) obj;
        } else if (obj instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) obj;
            ret = supportFragment.getActivity();
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            ret = fragment.getActivity();
        }

        return ret;
    }

    /**
     * Issues an {@link Intent} to open settings page of this app
     * to ask for a special permission.
     */
    public final boolean startSettingsIntent(final Context context, final String action) {
        // There are two nested try blocks. The outer one covers building the intent, so only a
        // failure there returns false; a failure while launching is caught inside and still
        // returns true after the error dialog.
        try {
            // The package URI points the settings action at this app's own entry.
            Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            final Object caller = callbacks;
            // The launch uses settingsRequestCode, so the return comes back through
            // onActivityResult.
            final int reqCode = settingsRequestCode;
            try {
                if (caller instanceof Activity) {
                    Activity activity = (Activity) caller;
                    activity.startActivityForResult(intent, reqCode);
                } else if (caller instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) caller;
                    supportFragment.startActivityForResult(intent, reqCode, null);
                } else if (caller instanceof Fragment) {
                    Fragment fragment = (Fragment) caller;
                    fragment.startActivityForResult(intent, reqCode);
                }
            } catch (Exception ex) {
                Activity activity = getActivity2(caller);
                if (activity != null) {
                    DialogUtils.showDialog(activity, null, activity.getString(2131886257));
                }
            }
            return true;
        } catch (Exception ignored) {
            // Unlike the launch failure, this dialog also gets a title from a string resource,
            // read through the context argument.
            Activity activity = getActivity2(callbacks);
            if (activity != null) {
                DialogUtils.showDialog(activity, context.getString(2131886219), activity.getString(2131886257));
            }
            return false;
        }
    }

    /**
     * Finds a method on the caller that is annotated with OnPermissionGranted and whose codes
     * match requestCode, then invokes it with no arguments. Nothing happens when no method
     * matches.
     */
    public static void invokeAnnotatedCallback(final int requestCode, Object obj) {
        Class cls = obj.getClass();

        boolean hasViews = false;
        final String hasViewsClassName = "org.androidannotations.api.view.HasViews";
        // Classes generated by AndroidAnnotations end in an underscore and implement HasViews. For
        // those, the superclass is scanned, because getDeclaredMethods only sees methods declared
        // on the class itself. If the library is absent, the ClassNotFoundException is ignored and
        // the class is used as it is.
        if (cls.getSimpleName().endsWith("_")) {
            try {
                hasViews = Class.forName(hasViewsClassName).isInstance(obj);
            } catch (ClassNotFoundException ignored) {
            }
        }

        if (hasViews) {
            cls = cls.getSuperclass();
        }

        // getDeclaredMethods returns methods in no particular order, so when several annotated
        // methods match, which one runs is not fixed.
        if (cls != null) {
            // Only the first annotated method matching the request code is considered
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(OnPermissionGranted.class)) {
                    OnPermissionGranted annotation = method.getAnnotation(OnPermissionGranted.class);
                    if (annotation != null) {
                        // Example: with value {1, 2} and requestCode 2, the loop below matches;
                        // with {1, 2} and requestCode 3, the method is skipped and the search goes
                        // on.
                        int[] codes = annotation.value();
                        if (codes != null) {
                            boolean survive = false;
                            // A single -1 matches any request code
                            if (codes.length == 1 && codes[0] == -1) {
                                survive = true;
                            } else {
                                for (int reqCode : codes) {
                                    if (reqCode == requestCode) {
                                        survive = true;
                                        break;
                                    }
                                }
                            }

                            // The first match ends the search even when it takes parameters. Such
                            // a method is not invoked, and no later match is tried.
                            if (survive) {
                                Class[] argTypes = method.getParameterTypes();
                                if (argTypes.length <= 0) {
                                    try {
                                        // setAccessible lets private annotated methods be called.
                                        if (!method.isAccessible()) {
                                            method.setAccessible(true);
                                        }
                                        // A null argument array is accepted as no arguments.
                                        method.invoke(obj, null);
                                    } catch (Exception onPermissionGrantedEx) {
                                        // A failure inside the method is logged with its cause and
                                        // not rethrown, so a failing callback does not abort the
                                        // result handling.
                                        android.util.Log.e("PermissionRequester", "Granted method " + method.getName() + " failed", onPermissionGrantedEx);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards {@link Activity#onActivityResult(int, int, Intent)} from caller
     * to this when a settings page launched by {@link #startSettingsIntent(Context, String)} is active.
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     */
    public final void onActivityResult(final int requestCode) {
        // Only results whose code matches settingsRequestCode are handled. With the default 80, a
        // result with code 80 is processed and any other is ignored, while -1 turns the check off.
        // The byte is widened to int for the comparison.
        final byte reqCode = settingsRequestCode;
        if (reqCode != -1 && (requestCode == reqCode)) {
            // If everything is held, newly seen permissions are reported; otherwise the regular
            // runtime request is sent again for the full permission list.
            if (hasPermissions()) {
                final ArrayList added = new ArrayList();
                // A size equal to permissions.length is taken to mean nothing is new. Otherwise,
                // each permission not yet in grantedPermissions is recorded and reported.
                if (grantedPermissions.size() != permissions.length) {
                    // Special permission has just been granted
                    for (String permission : permissions) {
                        if (!grantedPermissions.contains(permission)) {
                            added.add(permission);
                            grantedPermissions.add(permission);
                        }
                    }

                    if (!added.isEmpty()) {
                        callbacks.onItemsAdded(added);
                    }
                }

                // Runs whenever all permissions are held, even when no new permission was reported
                // above.
                invokeAnnotatedCallback(this.requestCode, callbacks);
            } else {
                requestPermissions2(callbacks, permissions, this.requestCode);
            }
        }
    }

    /**
     * Forwards {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     * from caller to this to receive permission request result.
     */
    public final boolean onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Returns true only when requestCode matches this request, so a caller can tell whether
        // the result was handled here.
        boolean ret = false;
        if (this.requestCode == requestCode) {
            ret = true;

            final ArrayList added = new ArrayList();
            final ArrayList removed = new ArrayList();
            for (int i = 0; i < permissions.length; ++i) {
                String perm = permissions[i];
                boolean granted;

                // When an activity is reachable, the live permission state is checked instead of
                // grantResults; grantResults is read only when there is no activity. Example: a
                // permission reported as denied but held by the time this runs counts as granted.
                final Activity activity = getActivity2(callbacks);
                if (activity != null) {
                    granted = ScreenUtils.hasAllPermissions(activity, perm);
                } else {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }

                if (granted) {
                    added.add(perm);
                    grantedPermissions.add(perm); // Remember new granted permission
                } else {
                    removed.add(perm);
                    // remove drops one matching entry and does nothing if the permission was never
                    // recorded.
                    grantedPermissions.remove(perm);
                }
            }

            // Include POST_NOTIFICATIONS into array if it's requesting
            if (!ArrayUtils.containsString(Manifest.permission.POST_NOTIFICATIONS, permissions) &&
                    ArrayUtils.containsString(Manifest.permission.POST_NOTIFICATIONS, this.permissions)) {
                // Runs only when POST_NOTIFICATIONS was part of this request but missing from the
                // result, and the device is below Android 13 or the app targets below API 33. Its
                // state is then read directly and reported with the others. Example: an app
                // targeting 31 on Android 14 takes this branch; one targeting 34 does not.
                final Context context = getContext2(callbacks);
                if (context != null && (!BuildChecker.isAndroid13() ||
                        AppVersions.getTargetSdkVersion(context) < Build.VERSION_CODES.TIRAMISU)) {
                    if (ScreenUtils.hasAllPermissions(context, Manifest.permission.POST_NOTIFICATIONS)) {
                        added.add(Manifest.permission.POST_NOTIFICATIONS);
                        grantedPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
                    } else {
                        removed.add(Manifest.permission.POST_NOTIFICATIONS);
                        grantedPermissions.remove(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
            }

            /*
             * Location fix: if we got coarse granted and fine denied, then
             * mark fine as granted
             */
            if (locationFixEnabled &&
                    coarseFineFallback &&
                    added.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    removed.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Example: added [COARSE] and removed [FINE] become added [COARSE, FINE] and
                // removed [], so no denial is reported and the annotated callback can run. Only
                // the reported lists change; grantedPermissions still lacks FINE.
                removed.remove(android.Manifest.permission.ACCESS_FINE_LOCATION);
                added.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Adding new permissions
            if (!added.isEmpty()) {
                // Grants are reported before denials are handled.
                callbacks.onItemsAdded(added);
            }

            // Removing revoked permissions
            if (!removed.isEmpty()) {
                // Local copy of the field, read by the dialog code and by onItemsChanged below.
                final ItemListener callbacks = this.callbacks;
                // With rationale on but no reachable activity, no dialog is shown and
                // onItemsChanged is not called for these denials.
                if (showRationale) {
                    final Activity activity = getActivity2(callbacks);
                    if (activity != null) {
                        // labels and msgs are parallel lists in the order of removed. A msg is
                        // null when no rationale map is set or the map has no entry for that
                        // permission.
                        final ArrayList labels = new ArrayList();
                        final ArrayList msgs = new ArrayList();
                        for (Object item : removed) {
                            String permission = (String) item;
                            CharSequence label = ScreenUtils.getPermissionLabel(activity, permission);
                            labels.add(label);

                            CharSequence msg = null;
                            if (rationaleMessages != null) {
                                msg = (CharSequence)rationaleMessages.get(permission);
                            }
                            msgs.add(msg);
                        }

                        final LayoutInflater inflater = LayoutInflater.from(activity);
                        int layout;

                        final int[] styleableIds = StyleableIds.DEFAULT_ATTRS;
                        // A boolean theme attribute, false when unset, selects one of two dialog
                        // layouts.
                        if (EncoderBase.getThemeBoolean(activity.getTheme(), 2130969372, false)) {
                            layout = 2131493310;
                        } else {
                            layout = 2131493290;
                        }

                        View itemView = inflater.inflate(layout, null, false);
                        // The dialog can be cancelled, and its negative button listener receives
                        // the removed list.
                        Dialog alertDialog = AlertDialogBuilder.newBuilder(activity)
                                                                    .setNegativeButton(android.R.string.cancel,
                                                                            new NegativeClickListener(this, removed, (byte) 1))
                                                                    .cancelable()
                                                                    .setView(itemView)
                                                                    .create();

                        TextView title = (TextView)ViewCompatUtils.requireViewById(itemView, R.id.title);
                        // The title text is a fixed string resource.
                        title.setText(2131886153);

                        ListView listView = (ListView)ViewCompatUtils.requireViewById(itemView, R.id.list_view);
                        // The adapter gets the parallel labels and messages built above.
                        ListAdapter adapter = new CleanerListAdapter(activity, labels, msgs);
                        listView.setAdapter(adapter);

                        // Clicking an item is handled with the removed list and a reference to
                        // this dialog.
                        AdapterView.OnItemClickListener listener = new ItemClickListener(this, removed, alertDialog, (byte) 1);
                        listView.setOnItemClickListener(listener);

                        alertDialog.show();

                        // The window is resized only after show(), to full width and content
                        // height. getWindow may return null, which skips this step.
                        Window window = alertDialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attrs = window.getAttributes();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setAttributes(attrs);
                        }
                    }
                } else {
                    // Without rationale, denials go straight to the caller.
                    callbacks.onItemsChanged(removed);
                }
            }

            // The annotated method runs only if this result granted at least one permission and
            // denied none. An empty result, as from a cancelled request, triggers nothing.
            if (!added.isEmpty() && removed.isEmpty()) {
                // All permissions are granted now, call back to user
                invokeAnnotatedCallback(this.requestCode, callbacks);
            }
        }

        return ret;
    }

    /**
     * Calls back if all permissions are held, otherwise requests them again
     */
    public final void retryRequest() {
        // Without a reachable activity, hasPermissions is false and the request is skipped too, so
        // the call has no effect.
        if (hasPermissions()) {
            invokeAnnotatedCallback(this.requestCode, callbacks);
        } else if (getActivity2(callbacks) != null) {
            requestPermissions2(callbacks, permissions, requestCode);
        }
    }

    public final boolean hasPermissions() {
        // Returns false without an activity, since the check runs against it.
        final Activity activity = getActivity2(callbacks);
        if (activity == null) {
            return false;
        }

        /*
         * Return fine if coarse is granted
         */
        if (locationFixEnabled &&
                coarseFineFallback &&
                ArrayUtils.containsString(android.Manifest.permission.ACCESS_COARSE_LOCATION, permissions) &&
                ArrayUtils.containsString(android.Manifest.permission.ACCESS_FINE_LOCATION, permissions) &&
                ScreenUtils.hasAllPermissions(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !ScreenUtils.hasAllPermissions(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            /*
             * Build a temp array
             */
            ArrayList temp = new ArrayList(Arrays.asList(permissions));
            // Example: requesting [CAMERA, COARSE, FINE] with CAMERA and COARSE held but FINE not
            // held checks only [CAMERA, COARSE] and returns true.
            temp.remove(android.Manifest.permission.ACCESS_FINE_LOCATION);
            return ScreenUtils.hasAllPermissions(activity, (String[])temp.toArray(new String[0]));
        } else {
            // Without the fallback, every permission in the list must be held.
            return ScreenUtils.hasAllPermissions(activity, permissions);
        }
    }

    /**
     * Opens the system page or request that matches permissionName and returns whether one was
     * started. Returns false when no context can be found, when a branch does not handle the
     * caller's kind, and when a guarded launch fails before ret is set.
     */
    public final boolean requestSpecialPermission(String permissionName) {
        boolean ret = false;

        Context context = getContext2(callbacks);
        if (context != null) {
            if (permissionName.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                // These special permissions each map to their own settings action through
                // startSettingsIntent, which uses settingsRequestCode for the return.
                ret = startSettingsIntent(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            } else if (permissionName.equals(Manifest.permission.WRITE_SETTINGS)) {
                ret = startSettingsIntent(context, Settings.ACTION_MANAGE_WRITE_SETTINGS);
            } else if (permissionName.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ret = startSettingsIntent(context, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            } else if (permissionName.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
                ret = startSettingsIntent(context, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
            } else if (permissionName.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
                ret = startSettingsIntent(context, Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            } else if (permissionName.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
                // Only an Activity or a support Fragment is handled here; a platform Fragment
                // leaves ret false.
                if (callbacks instanceof Activity) {
                    Activity activity = (Activity) callbacks;
                    PendingIntents.requestAccess(settingsRequestCode, activity);
                    ret = true;
                } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) callbacks;
                    PendingIntents.requestAccess(settingsRequestCode, supportFragment);
                    ret = true;
                }
            } else if (permissionName.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
                if (callbacks instanceof Activity) {
                    Activity activity = (Activity) callbacks;
                    byte reqCode = settingsRequestCode;
                    int accessibilityReqCode = RequestCodes.ACCESSIBILITY;

                    try {
                        // Started with settingsRequestCode, so the return reaches
                        // onActivityResult. A launch failure shows a confirmation dialog, and ret
                        // is still true.
                        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), reqCode);
                    } catch (Throwable ignored) {
                        ConfirmDialogFragment.show(activity, null, activity.getString(2131886257));
                    }
                    ret = true;
                } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) callbacks;
                    byte reqCode = settingsRequestCode;
                    int accessibilityReqCode = RequestCodes.ACCESSIBILITY;

                    try {
                        supportFragment.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), reqCode, null);
                    } catch (Throwable ignored) {
                        // For a support Fragment, the error dialog is attached to the fragment as
                        // a new ConfirmDialogFragment tagged with its class name.
                        ConfirmDialogFragment.attachDialog(supportFragment, null, supportFragment.getString(2131886257), new ConfirmDialogFragment(), ConfirmDialogFragment.class.getName());
                    }
                    ret = true;
                }
            } else if (permissionName.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
                // A custom permission name is routed to the picture-in-picture settings action.
                ret = startSettingsIntent(context, "android.settings.PICTURE_IN_PICTURE_SETTINGS");
            } else if (permissionName.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                // When this API check fails, nothing is opened and ret stays false.
                if (BuildChecker.hasNotificationPermissionApi()) {
                    try {
                        if (callbacks instanceof Activity) {
                            Activity activity = (Activity) callbacks;
                            // Each caller kind passes its own context and itself, along with
                            // settingsRequestCode. An exception leaves ret false and shows the
                            // error dialog with a title if an activity is reachable.
                            ret = ApiCompat.openNotificationSettings(activity, activity, null, settingsRequestCode);
                        } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                            androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) callbacks;
                            ret = ApiCompat.openNotificationSettings(supportFragment.ఔ(), supportFragment, null, settingsRequestCode);
                        } else if (callbacks instanceof Fragment) {
                            Fragment fragment = (Fragment) callbacks;
                            ret = ApiCompat.openNotificationSettings(fragment.getContext(), fragment, null, settingsRequestCode);
                        }
                    } catch (Exception ex) {
                        Activity activity = getActivity2(callbacks);
                        if (activity != null) {
                            DialogUtils.showDialog(activity, context.getString(2131886219), activity.getString(2131886257));
                        }
                    }
                }
            } else if (permissionName.equals(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
                if (callbacks instanceof Activity) {
                    Activity activity = (Activity) callbacks;
                    // Notification policy access is requested through PolicyAccess, for an
                    // Activity or a support Fragment only.
                    PolicyAccess.requestPolicyAccess(settingsRequestCode, activity);
                    ret = true;
                } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) callbacks;
                    PolicyAccess.requestPolicyAccess(settingsRequestCode, supportFragment);
                    ret = true;
                }
            } else if (permissionName.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
                if (callbacks instanceof Activity) {
                    Activity activity = (Activity)callbacks;
                    // The boolean returned by PolicyAccess is used directly as the result.
                    ret = PolicyAccess.isPolicyAccessGranted(settingsRequestCode, activity);
                } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment)callbacks;
                    ret = PolicyAccess.isPolicyAccessGranted(settingsRequestCode, supportFragment);
                }
            } else {
                // Any other name is treated as an ordinary runtime permission, whose rationale
                // state decides between asking again and opening the app details page.
                boolean shouldRequest = false;
                if (callbacks instanceof Activity) {
                    Activity activity = (Activity) callbacks;
                    shouldRequest = ActivityPermissions.shouldShowRationale(activity, permissionName);
                } else if (callbacks instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment supportFragment = (androidx.fragment.app.Fragment) callbacks;
                    // For a support Fragment, the rationale is read through the fragment's host
                    // value. When that value is null, shouldRequest stays false and the settings
                    // page opens.
                    androidx.fragment.app.bra host = supportFragment.ゼ;
                    if (host != null) {
                        shouldRequest = ActivityPermissions.shouldShowRationale(host.轤, permissionName);
                    }
                } else if (callbacks instanceof Fragment) {
                    Fragment fragment = (Fragment) callbacks;
                    shouldRequest = fragment.shouldShowRequestPermissionRationale(permissionName);
                }

                if (shouldRequest) {
                    // Asks again for the whole permission list, not only permissionName, with the
                    // main requestCode, so the answer reaches onRequestPermissionsResult.
                    requestPermissions2(callbacks, permissions, requestCode);
                    ret = true;
                } else {
                    // Permission is denied & won't show dialog, so redirect to settings immediately
                    ret = startSettingsIntent(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                }
            }
        }

        return ret;
    }
}
