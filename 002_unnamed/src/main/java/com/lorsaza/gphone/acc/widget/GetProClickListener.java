/*
 * Handles the dialog button that leads to the pro version. If the license-required setting is on,
 * it opens the license window; otherwise it sends a view intent for the store page.
 */
package com.lorsaza.gphone.acc.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Random;

import unnamed.AppSettings;
import unnamed.RandomHolder;
import unnamed.SideSheetHelper;

public final class GetProClickListener implements DialogInterface.OnClickListener {
	public final FragmentActivity fragment;

	public GetProClickListener(FragmentActivity fm) {
		this.fragment = fm;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean licenseRequired = AppSettings.instance.licenseRequired.get();
		// The held activity is the Context for both launches.
		Context context = fragment;
		if (licenseRequired) {
			LicWnd.launch(context);
			return;
		}
		Random random = RandomHolder.random;
		SideSheetHelper.obtainDefaultInstance();
		// Open the store page of the pro version
		Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// If no app on the device handles the market: scheme, startActivity throws
		// ActivityNotFoundException, which is caught and ignored, so the click then does nothing.
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
