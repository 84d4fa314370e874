/*
 * Launch screen that runs a chain of one-time steps: a description page on the very first use,
 * then a what's-new page after a version change. After that, premium builds may get an upgrade
 * prompt every fourth use, and otherwise the flow goes to a rate prompt or the EULA. Each page
 * opens AboutWnd with request code 100, and its result re-enters showNextDialog at step 1. An
 * already accepted EULA hands control to FlowHandler by message.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.common.AppUtils;

public abstract class MainBaseWnd extends Activity {
	static boolean adShown;
	private Handler handler;
	
	// Lifecycle
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        handler = new FlowHandler(this);
        showNextDialog(0);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (100 == requestCode) {
			showNextDialog(1);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void showNextDialog(int nextId) {
		boolean handled = false;
		// Step 0 tries the description page and then what's-new, while step 1 (returning from a
		// page) tries only what's-new. Both pages update their preference before launching, so
		// neither page repeats.
		if ((0 == nextId) && showDesc()) {
			handled = true;
		} else if ((nextId <= 1) && showWhatsNew()) {
			handled = true;
		} 
		
		if (!handled) {
			// Because && short-circuits, shouldShowAd, and with it the use-count increment, runs
			// only for premium builds.
			if (CoreApp.getInstance().isPremium() &&
					shouldShowAd()) {
				showUpgradeDialog();
			} else {
				startFlow();
			}
		}
	}
	
	final void startFlow() {
		showRateOrEula();
	}

	protected static void noop() {
		
	}
	
	private void showRateOrEula() {
		if (CoreApp.getInstance().isPremium() &&
				AppUtils.shouldPrompt(this)) {
			// rnd 0 or 1 decides which button reads yes: with 0 the positive button says yes, and
			// with 1 the negative button does; both listeners receive rnd.
			int rnd = (int) (Math.random() * 2);
			new AlertDialog.Builder(this)
				.setMessage(R.string.rate_msg)
				.setCancelable(false)
				.setPositiveButton((0 == rnd) ? android.R.string.yes : android.R.string.no, 
						new RateYesListener(this, rnd))
				.setNegativeButton((0 != rnd) ? android.R.string.yes : android.R.string.no, 
						new RateNoListener(this, rnd))
				.show();
		} else {
			showEula();
		}
	}
	
	final void showEula() {
		// An accepted EULA skips the dialog and sends message 100 to FlowHandler after 100 ms.
		if (PrefWnd.isEulaAccepted(this)) {
			handler.sendEmptyMessageDelayed(100, 100);
		} else {
			WebView view = new WebView(this);
			view.setVerticalScrollBarEnabled(false);
			view.loadUrl("file:///android_asset/eula.htm");

			// The dialog cannot be cancelled, so only accept or decline moves on.
			new AlertDialog.Builder(this)
				.setView(view)
				.setCancelable(false)
				.setPositiveButton(R.string.eula_accept, new EulaAcceptListener(this))
				.setNegativeButton(R.string.eula_decline, new EulaDeclineListener(this))
				.show();
		}
	}
	
	private boolean showWhatsNew() {
		boolean showed = false;
		if (PrefWnd.isVersionOutdated(this)) {
			// The version is saved before launching, so returning at step 1 does not show the page
			// again.
			PrefWnd.saveCurrentVersion(this);
			Intent intent = new Intent(this, AboutWnd.class);
			intent.putExtra("sp", 1);
			startActivityForResult(intent, 100);
			showed = true;
		}
		return showed;
	}
	
	private boolean showDesc() {
		boolean showed = false;
		int appUseCount = PrefWnd.getAppUseCount(this);
		// Only a use count of 0 shows the description, and the increment made first stops it from
		// repeating.
		if (0 == appUseCount) {
			PrefWnd.incrementAppUseCount(this);
			Intent intent = new Intent(this, AboutWnd.class);
			intent.putExtra("sp", 2);
			startActivityForResult(intent, 100);
			showed = true;
		}
		return showed;
	}
	
	private boolean shouldShowAd() {
		int appUseCount = PrefWnd.getAppUseCount(this);
		PrefWnd.incrementAppUseCount(this);
		// Reads the count, then increments it; the result is true when the old count is 3, 7, 11
		// and so on, so 3 gives true and 4 gives false.
		return 3 == (appUseCount % 4);
	}
	
	private void showUpgradeDialog() {
		int rnd = (int) (Math.random() * 2);
		new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(R.string.upgrade_title)
			.setMessage(R.string.upgrade_msg)
			.setCancelable(false)
			.setNegativeButton(
					(0 == rnd) ? android.R.string.no : android.R.string.yes, 
					new UpgradeNegativeListener(this, rnd))
			.setPositiveButton(
					(0 != rnd) ? android.R.string.no : android.R.string.yes, 
					new UpgradePositiveListener(this, rnd))
			.show();
	}
	
	final void openMarket() {
		// The pro package is opened through a market: URI; if no activity handles it, an error
		// dialog is shown instead of the exception propagating.
		Uri uri = Uri.parse("market://details?id="+ 
				CoreApp.getInstance().getProPackage());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.market_error_title)
				.setMessage(R.string.market_error_msg)
				.setPositiveButton(android.R.string.ok, null)
				.show();
		}
	}
}
