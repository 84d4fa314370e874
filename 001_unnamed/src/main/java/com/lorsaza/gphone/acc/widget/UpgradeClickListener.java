/*
 * Handles a dialog button the same way whatever button was pressed: if LicenseState reports
 * licensed it opens the licence window through LicWnd.launch, otherwise it opens the store details
 * page for the pro package.
 */
package com.lorsaza.gphone.acc.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Objects;

import unnamed.LicenseState;

public final class UpgradeClickListener implements DialogInterface.OnClickListener {

	public final Context context;

	public UpgradeClickListener(FragmentActivity activity) {
		context = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (LicenseState.INSTANCE.licensed.get()) {
			LicWnd.launch(context);
		} else {
			Objects.requireNonNull(CoreApp.Companion.getInstance());
			final Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				// ActivityNotFoundException means no installed app handles the market: link, and
				// it is swallowed, so the click then does nothing.
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

}
