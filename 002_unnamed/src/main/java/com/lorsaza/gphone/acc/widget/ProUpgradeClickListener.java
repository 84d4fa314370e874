/*
 * Click handler for a dialog button. If AppState reports the pro flag set, it opens LicWnd;
 * otherwise it opens the store details page for the pro package through an ACTION_VIEW intent. If
 * no activity can handle that intent, nothing happens.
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

import unnamed.AppState;
import unnamed.LogContext;
import unnamed.ServiceLocator;

public final class ProUpgradeClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public ProUpgradeClickListener(FragmentActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        final Context context = activity;
        // proInstalled is read on every click, so a change since the dialog opened is respected.
        if (AppState.sInstance.proInstalled.get()) {
            LicWnd.launch(context);
        } else {
            final Random r = LogContext.random;
            ServiceLocator.getInstance();
            final Uri uri = Uri.parse("market://details?id=com.lorsaza.gphone.acc.pro");
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // ActivityNotFoundException is swallowed, so a device with no store app just sees
                // no reaction.
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }
}
