/*
 * Opens the app behind a shortcut row: kind -1 opens the messaging app, kind -2 opens the phone
 * dialer, and other kinds do nothing. Both paths prefer the system default package and fall back
 * to another way of finding one. If nothing can be started on the SMS path, an error dialog is
 * shown.
 */
package com.lorsaza.gphone.acc.CallCleaner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.R;

import unnamed.AlertDialogBuilder;
import unnamed.AppActions;

public final class CleanerItemClickListener implements AdapterView.OnItemClickListener {
	public final CallCleanerWnd wnd;

	public CleanerItemClickListener(CallCleanerWnd wnd) {
		this.wnd = wnd;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		if (null == view) {
			return;
		}
		final CallCleanerWnd wnd = this.wnd;
		final CallCleanerWnd.CleanerItem cleanerItem = (CallCleanerWnd.CleanerItem) wnd.adapter.getItem(position);
		if (null == cleanerItem) {
			return;
		}
		// The intent is limited to the default SMS package when one is reported, so no chooser
		// appears; an empty package name counts as none.
		if (-1 == cleanerItem.kind) {
			final Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setType("vnd.android-dir/mms-sms");
			String pkg;
			try {
				pkg = Telephony.Sms.getDefaultSmsPackage(wnd);
				if (TextUtils.isEmpty(pkg)) {
					pkg = null;
				}
			} catch (final Exception e) {
				pkg = null;
			}
			if (null != pkg) {
				intent.setPackage(pkg);
			}
			// If the intent cannot start, the default package is looked up again and its launch
			// intent tried; the error dialog appears only when that is missing or fails too.
			try {
				wnd.startActivity(intent);
			} catch (Exception e) {
				try {
					pkg = Telephony.Sms.getDefaultSmsPackage(wnd);
					if (TextUtils.isEmpty(pkg)) {
						pkg = null;
					}
				} catch (final Exception e2) {
					pkg = null;
				}
				if (null != pkg) {
					PackageManager pm = null;
					Intent launchIntent = null;
					try {
						pm = wnd.getPackageManager();
						launchIntent = pm.getLaunchIntentForPackage(pkg);
						if (null != launchIntent) {
							wnd.startActivity(launchIntent);
							return;
						}
					} catch (Exception e2) {
						// ignored
					}
				}
				final AlertDialogBuilder dialogBuilder = AlertDialogBuilder
						.create(wnd);
				dialogBuilder.setTitle(R.string.open_sms_app_failure)
						.setMessage(R.string.try_launch_sms_manually);
				dialogBuilder.setPositiveButton(android.R.string.ok, null);
				dialogBuilder.show();
			}
		} else if (-2 == cleanerItem.kind) {
			String pkg;
			try {
				final TelecomManager tm = (TelecomManager) wnd
						.getSystemService(Context.TELECOM_SERVICE);
				pkg = tm != null ? tm.getDefaultDialerPackage() : null;
				if (TextUtils.isEmpty(pkg)) {
					pkg = null;
				}
			} catch (Exception e) {
				pkg = null;
			}
			// ACTION_DIAL is passed only for the brand matched here; otherwise action stays null
			// when AppActions.launchPackage is called.
			boolean isSamsung = "samsung".equalsIgnoreCase(Build.BRAND);
			String action;
			if (isSamsung) {
				action = Intent.ACTION_DIAL;
			} else {
				action = null;
			}
			// Without a default dialer, the package resolving ACTION_DIAL on an empty tel: URI is
			// used, and that case always uses ACTION_DIAL.
			if (null == pkg) {
				final Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
				dialerIntent.setData(Uri.fromParts("tel", "",
						null));
				final ComponentName componentName = dialerIntent
						.resolveActivity(wnd.getPackageManager());
				if (null != componentName) {
					pkg = componentName.getPackageName();
					action = Intent.ACTION_DIAL;
				}
			}
			// When no package was found, the click does nothing.
			if (null != pkg) {
				AppActions.launchPackage(wnd, pkg, action);
			}
		}
	}
}
