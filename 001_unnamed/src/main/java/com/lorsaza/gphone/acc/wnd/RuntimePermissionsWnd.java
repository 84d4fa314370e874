/*
 * Runs as a screen that asks for a given list of permissions and returns the outcome to the caller
 * as its activity result. Static helpers build the permission lists and launch the screen only
 * when something is missing. onCreate reads the list, computes a bit mask of the permission groups
 * it contains, presets a cancelled result carrying that mask, and starts a ListOwner requester.
 * The requester reports back through the grant and deny callbacks. On Android O and later, results
 * from other screens pass through a wait dialog and reach the requester 800 ms later by way of
 * RequestHandler2.
 */
package com.lorsaza.gphone.acc.wnd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.BaseActivity;
import unnamed.BasePermissionWnd;
import unnamed.ConfirmDialogFragment4;
import unnamed.DeviceChecks;
import unnamed.LogFacade;
import unnamed.ListOwner;
import unnamed.LowRamDeviceCheck;
import unnamed.MethodIds;
import unnamed.AdBaseFragment;
import unnamed.ScreenUtils;
import unnamed.StorageUtils;

public final class RuntimePermissionsWnd extends AdBaseFragment implements ListOwner.Callbacks {

	/**
	 * These are the intent extra keys derived from the class name: the requested permission array
	 * and the int mask returned in each result.
	 */
	public static final String EXTRA_PERMISSIONS = RuntimePermissionsWnd.class.getName() + ".ps";
	public static final String EXTRA_RESULT_FLAGS = RuntimePermissionsWnd.class.getName() + ".pc";
	public final ArrayMap<String, CharSequence> permissionLabels = new ArrayMap<>();
	public String[] permissions;
	public ListOwner requester;
	public RequestHandler2 handler;

	/**
	 * Picks the overlay permission to ask for. That is a custom picture-in-picture permission when
	 * the overlay check already passes, nothing on low-RAM devices at Android 10 or later, and
	 * SYSTEM_ALERT_WINDOW otherwise.
	 */
	public static String[] getOverlayPermissions() {
		CoreApp coreApp = CoreApp.Companion.getInstance();
		if (PersistentWaitToastSrvc.isOverlayAllowed(coreApp)) {
			return new String[] { "com.lorsaza.gphone.permission.PICTURE_IN_PICTURE" };
		}
		else if (DeviceChecks.isAtLeastAndroid10() && LowRamDeviceCheck.isLowRamDevice(coreApp)) {
			return new String[] {};
		}
		else {
			return new String[] { Manifest.permission.SYSTEM_ALERT_WINDOW };
		}
	}

	/**
	 *
	 * @param code Your code to identify the request.
	 * @param activity Requesting activity.
	 * @return True if the calling app already has the permissions.
	 *
	 * The calling activity should implement {@link android.app.Activity#onActivityResult(int, int, Intent)}.
	 *
	 * */
	public static boolean requestIfNeeded(int code, Activity activity, String[] permissions) {
		if(ScreenUtils.hasAllPermissions(activity, permissions)) {
			return true;
		}
		// The caller's code becomes the request code, and the result intent carries
		// EXTRA_PERMISSIONS and EXTRA_RESULT_FLAGS.
		Intent intent = new Intent(activity, RuntimePermissionsWnd.class);
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		activity.startActivityForResult(intent, code);
		return false;
	}

	public static boolean hasStoragePermissions(Context context) {
		return ScreenUtils.hasAllPermissions(context, getStoragePermissions());
	}

	/**
	 * Where scoped storage is restricted, only MANAGE_EXTERNAL_STORAGE is requested; otherwise the
	 * legacy read and write pair is.
	 */
	public static String[] getStoragePermissions() {
		CoreApp coreApp = CoreApp.Companion.getInstance();
		if (StorageUtils.isScopedStorageRestricted(coreApp)) {
			return new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE};
		} else {
			return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
					, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		}
	}

	/**
	 * Combines the overlay list with WRITE_SETTINGS below Android 10 (Q), and returns true when
	 * nothing needs asking.
	 */
	public static boolean requestAppPermissions(AdBaseFragment activity, int code) {
		ArrayList<String> ps = new ArrayList<>();
		Collections.addAll(ps, getOverlayPermissions());
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			Collections.addAll(ps, Manifest.permission.WRITE_SETTINGS);
		}
		return RuntimePermissionsWnd.requestIfNeeded(code, activity, ps.toArray(new String[0]));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
		ShowTransparentNavigationBar(null, null);
		SetBackPressToCloseWndDisabled(true);
		// A cancelled result is set first, so finishing early, such as for the empty list below,
		// still reports cancellation.
		setResult(RESULT_CANCELED);
		handler = new RequestHandler2(this);

		Intent intent = getIntent();
		permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
		if (permissions == null || permissions.length == 0) {
			finish();
			return;
		}

		// Each registry entry's name is mapped to its label, which gives the requester display
		// text for each permission.
		for (BasePermissionWnd.Registry.Entry e : BasePermissionWnd.Registry.entries) {
			permissionLabels.put(e.name, e.label);
		}

		// The bits record which groups appear in the requested list, since hasPermissions only
		// tests membership. 0x1 is overlay, 0x2 WRITE_SETTINGS, 0x4 the contacts pair, 0x8 the
		// call-log pair and 0x10 storage. For example, a list holding READ_CONTACTS and
		// WRITE_CONTACTS gives 0x4.
		int flags = 0;
		// The length check matters because hasPermissions with no arguments returns true, which
		// would otherwise set 0x1 whenever the overlay list is empty.
		if (getOverlayPermissions().length > 0 && hasPermissions(getOverlayPermissions())) {
			flags |= 0x1;
		}
		if (hasPermissions(Manifest.permission.WRITE_SETTINGS)) {
			flags |= 0x2;
		}
		if (hasPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
			flags |= 0x4;
		}
		if (hasPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)) {
			flags |= 0x8;
		}
		if (hasPermissions(getStoragePermissions())) {
			flags |= 0x10;
		}
		grantedFlags = flags;
		intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		intent.putExtra(EXTRA_RESULT_FLAGS, flags);
		setResult(RESULT_CANCELED, intent);

		// An existing requester is reused and not replaced.
		if (requester == null) {
			requester = ListOwner.create(this, flags, true, permissionLabels, permissions);
		}
		requester.start();
	}

	/**
	 * This method is not called from this class; it returns the same permissions and mask with
	 * RESULT_OK and finishes.
	 */
	@MethodIds(-1)
	public void OnRequiredPermissionsGranted() {
		LogFacade.isAllowed(this, permissions.length + " permissions granted");
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		intent.putExtra(EXTRA_RESULT_FLAGS, grantedFlags);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Holds the mask computed in onCreate, which is copied into every result intent.
	 */
	public int grantedFlags;

	/**
	 * Returns true when every argument appears in the requested list, and also when there are no
	 * arguments. For example, with [A, B] requested, (A, C) gives false.
	 */
	public final boolean hasPermissions(String... ps) {
		for (String p : ps) {
			boolean found = false;
			for (String requested : permissions) {
				if (p.equals(requested)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void onDestroy() {
		// Releasing the handler dismisses any wait dialog it tracks before the screen goes away.
		if (handler != null) {
			handler.release();
		}
		super.onDestroy();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The requester sees permission results first, and only the ones it does not consume reach
		// the superclass.
		if (requester != null && requester.onPermissionsResult(requestCode, permissions, grantResults)) {
			return;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
		// On O and later the result is not handled at once. A wait dialog is shown unless the
		// tracked one still exists, and any pending delivery is replaced by one due in 800 ms, so
		// only the latest result is passed on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			RequestHandler2 h = this.handler;
			RuntimePermissionsWnd a = (RuntimePermissionsWnd) h.getActivity();
			if (a != null) {
				ConfirmDialogFragment4 d = null;
				if (h.fragmentTag != null) {
					Fragment f = a.getSupportFragmentManager().findFragmentByTag(h.fragmentTag);
					if (f instanceof ConfirmDialogFragment4) {
						d = (ConfirmDialogFragment4) f;
					}
				}
				if (d == null) {
					String title = null;
					String text = a.getString(2131886306);
					Fragment frg = ConfirmDialogFragment4.showIfAbsent(a, title, text, new ConfirmDialogFragment4(), ConfirmDialogFragment4.class.getName());
					if (frg != null) {
						// Storing the tag lets release and the delayed message dismiss the same
						// dialog, and a null fragment from showIfAbsent clears it.
						h.fragmentTag = frg.getTag();
					}
					else {
						h.fragmentTag = null;
					}
				}
				h.removeMessages(RequestHandler2.REQUEST_PERMISSIONS_RESULT);
				// Deliver the result after a short delay.
				h.sendMessageDelayed(Message.obtain(h, RequestHandler2.REQUEST_PERMISSIONS_RESULT, requestCode, resultCode, data), 800);
			}
		} else if(requester != null) {
			requester.handleResult(requestCode);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		ScreenAnalytics.getInstance();
		Analytics.initForActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		ScreenAnalytics.getInstance();
		Analytics.isAnalyticsEnabled();
	}

	@Override
	public final void onPermissionsGranted(ArrayList ps) {
		LogFacade.isAllowed(this, "granted permissions:" + ps);
	}

	/**
	 * Any denial ends the screen with a cancelled result that still carries the mask.
	 */
	@Override
	public final void onPermissionsDenied(List ps) {
		LogFacade.isAllowed(this, "denied permissions:" + ps);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		intent.putExtra(EXTRA_RESULT_FLAGS, grantedFlags);
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	/**
	 * Activity-bound handler that tracks the wait dialog's tag and delivers delayed activity
	 * results.
	 */
	public static final class RequestHandler2 extends BaseActivity.ActivityHandler {
		/**
		 * removeMessages relies on this what code to drop older pending deliveries.
		 */
		private static final int REQUEST_PERMISSIONS_RESULT = 100;
		public String fragmentTag;

		public RequestHandler2(blBaseGgFrgWnd a) {
			super(a);
		}

		@Override
		public final void release() {
			// Dismisses the tracked dialog while the activity is still reachable, then lets the
			// base class release.
			RuntimePermissionsWnd a = (RuntimePermissionsWnd) getActivity();
			if (a != null) {
				if (fragmentTag != null) {
					Fragment f = a.getSupportFragmentManager().findFragmentByTag(fragmentTag);
					if (f instanceof ConfirmDialogFragment4) {
						((ConfirmDialogFragment4) f).dismiss();
					}
				}
				fragmentTag = null;
			}
			super.release();
		}

		@Override
		public final void handleCustomMessage(Message msg) {
			switch (msg.what) {
				case REQUEST_PERMISSIONS_RESULT:
					RuntimePermissionsWnd a = (RuntimePermissionsWnd) getActivity();
					if (a != null) {
						// The wait dialog is dismissed and its tag cleared before the requester
						// sees the result, so a later result shows a fresh dialog.
						if (fragmentTag != null) {
							Fragment f = a.getSupportFragmentManager().findFragmentByTag(fragmentTag);
							if (f instanceof ConfirmDialogFragment4) {
								((ConfirmDialogFragment4) f).dismiss();
							}
						}
						fragmentTag = null;
						ListOwner requester = a.requester;
						if (requester != null) {
							int requestCode = msg.arg1;
							Intent data = (Intent) msg.obj;
							// handleResult receives only the request code taken from arg1.
							requester.handleResult(requestCode);
						}
					}
					break;
			}
		}
	}
}
