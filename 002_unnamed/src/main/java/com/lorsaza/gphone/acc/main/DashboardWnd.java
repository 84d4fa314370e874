/*
 * Home screen with one button per feature, each wired to its own listener, and a pro section
 * hidden unless premium. A firstRun flag survives configuration changes through the retained
 * non-configuration object and is cleared on the first resume. onCreate schedules hideRunnable on
 * the screen's handler after 26 to 34 seconds, and onDestroy removes it so it cannot run after the
 * activity is gone.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.aTruffleHog.client.Agent;
import com.lorsaza.gphone.acc.R;

public class DashboardWnd extends Activity {
	static final String TAG = DashboardWnd.class.getSimpleName();
	
	private boolean firstRun;
	private Runnable hideRunnable;
	Handler handler;
	
	// Lifecycle
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		((TextView)findViewById(R.id.title)).setText(CoreApp.getInstance().getAppName());
		// The retained Boolean exists only after a configuration change; a fresh launch gets null
		// and starts with firstRun true.
		Boolean bValue = (Boolean) getLastNonConfigurationInstance();
		if (null != bValue) {
			firstRun = bValue.booleanValue();
		} else {
			firstRun = true;
		}
		hideRunnable = new HideRunnable(this);
		handler = new DashboardHandler(this);
		
		// (int)(random * 9) is 0 to 8, so the delay is 26 to 34 seconds; for example, 0.5 gives 4,
		// which means 30000 ms.
		int rndVal = (int) (Math.random() * 9);
		handler.postDelayed(hideRunnable, (rndVal + 26) * 1000L);
		
		setupButtons();
		
		// Agent, the analytics session and the page view start only when premium; onDestroy stops
		// the session under the same check, which keeps start and stop paired.
		if (CoreApp.getInstance().isPremium()) {
    		Agent.start(this);
    		Analytics.getInstance().startSession();
    		Analytics.getInstance().track("/Dashboard");
    	}
		
		AdLoader.load(this, "/Ad/Dashboard");
	}
	
	@Override
	protected void onDestroy() {
		if (CoreApp.getInstance().isPremium()) {
    		Analytics.getInstance().stopSession();
    	}
		
		if (null != handler) {
			handler.removeCallbacks(hideRunnable);
		}
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (firstRun) {
			firstRun = false;
		}
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		// Autoboxed to the Boolean that onCreate casts back.
		return firstRun;
	}
	
	// Button
	//////////////////////////////////////////////////////////////////////////////////////////////
	private void setupButtons() {
		findViewById(R.id.btn_cleaner).setOnClickListener(new OpenCleanerListener(this));
		findViewById(R.id.btn_apps).setOnClickListener(new OpenAppsListener(this));
		findViewById(R.id.btn_mem).setOnClickListener(new OpenMemListener(this));
		findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsListener(this));
		findViewById(R.id.btn_history).setOnClickListener(new OpenHistoryListener(this));
		findViewById(R.id.btn_about).setOnClickListener(new OpenAboutListener(this));
		findViewById(R.id.btn_pro).setOnClickListener(new OpenProListener(this));
		if (!CoreApp.getInstance().isPremium()) {
			findViewById(R.id.pro_section).setVisibility(View.GONE);
		}
	}
	
	public static void showProDialog(Context context) {
		// Shows the dialog only when premium; otherwise the call does nothing.
		if (CoreApp.getInstance().isPremium()) {
    		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.upgrade_title)
				.setMessage(R.string.upgrade_msg)
				.setCancelable(false)
				.setNegativeButton("No", null)
				.setPositiveButton("Yes", 
						new ProDialogYesListener(context))
				.show();
    	}
	}
}
