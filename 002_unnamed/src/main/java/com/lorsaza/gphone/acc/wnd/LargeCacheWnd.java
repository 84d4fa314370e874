/*
 * Lists apps with large caches by extending ClearCacheWnd, filled from LargeCacheScanner's stored
 * package sizes. createIntent records the launching component, so onCreate loads an interstitial
 * only when the window was opened from a BaseMainWnd. A pending flag taken from the adapter is
 * saved and, on recreation, restarts the adapter loader. Each cleared package has its stored entry
 * removed.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import unnamed.AdInterstitialController;
import unnamed.AdListener2;
import unnamed.AnalyticsHelper;
import unnamed.BaseMainWnd;
import unnamed.ClearCacheWnd;
import unnamed.CleanerSettings;
import unnamed.ConstantsHolder4;
import unnamed.IntentExtras;
import unnamed.InterstitialLoader;
import unnamed.LargeCacheScanner;
import unnamed.PreferenceEditor;
import unnamed.ScopedException;
import unnamed.StateListener;

public final class LargeCacheWnd extends ClearCacheWnd
	implements StateListener {
	public static final String EXTRA_COMPONENT = LargeCacheWnd.class.getName() + ".cr";
	public static final String STATE_PENDING_CLEAR = LargeCacheWnd.class.getName() + ".naa";

	/**
	 * FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, because Android
	 * requires a new task when starting an activity from a non-Activity context. The extra holds
	 * the caller's own class as a ComponentName.
	 */
	public static Intent createIntent(Context context) {
		Intent i = new Intent(context, LargeCacheWnd.class);
		if (!(context instanceof Activity)) {
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ComponentName componentName = new ComponentName(context, context.getClass());
		i.putExtra(EXTRA_COMPONENT, componentName);
		return i;
	}

	public LargeCacheWnd() {
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentName componentName = (ComponentName)
				IntentExtras.getExtra(getIntent(), EXTRA_COMPONENT, ComponentName.class);
		loadAppsAndRestore(LargeCacheScanner.loadPackageSizes(false), savedInstanceState);
		//load ad
		boolean fromBase = AdInterstitialManager.Companion.isComponentOf(componentName, BaseMainWnd.class);
		if (fromBase) {
			AdInterstitialManager adInterstital = AdInterstitialManager.GetInstance();
			InterstitialLoader.load(this, adInterstital,
					new AdListener2(adInterstital, this), false, false);
		}
		// The loader is restarted only when the saved flag is true.
		if (savedInstanceState != null) {
			boolean naaValue = savedInstanceState.getBoolean(STATE_PENDING_CLEAR, false);
			if (naaValue) {
				startAdapterLoader();
			}
		}
		// Cancels notification 104 and ignores any error from the notification service.
		try {
			NotificationManager n = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			n.cancel(104);
		} catch (Exception ex) {
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.menu_app_cache_settings);
		if (item != null) {
			item.setVisible(true);
		}
		return true;
	}

	@Override
	public final void onDestroy() {
		AdInterstitialController.unregisterWindow(this);
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == R.id.menu_app_cache_settings) {
			CleanerSettings.openPrefsWindow(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		if (GetResumeFragmentsCalledCount() == 1) {
			showAd("/Ad/LargeCache");
			AdInterstitialManager.Companion.postShowAd(this);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The adapter's lastUsageTime flag is what is saved as the pending state that onCreate
		// reads back.
		boolean naaValue = adapter.lastUsageTime;
		outState.putBoolean(STATE_PENDING_CLEAR, naaValue);
	}

	@Override
	public final void onStart() {
		super.onStart();
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		AnalyticsHelper.Stop();
	}

	@Override
	public final void startBackgroundLoad() {
		requestAccessPermissions();
		startAdapterLoader();
		super.startBackgroundLoad();
	}
	
	@Override
	public final void setEnabled2(boolean enabled) {
	}

	@Override
	public final void onPackageCleared(String pkgName) {
		ScopedException pref = ConstantsHolder4.DEFAULT_INSTANCE.getGroup("LargeCache");
		PreferenceEditor editor = new PreferenceEditor(pref);
		editor.remove("p_" + pkgName);
		editor.applyChanges(true);
	}
}
