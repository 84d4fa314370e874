/*
 * Lists apps holding large caches for batch cleaning, filling the base batch-clean window from
 * LargeCacheScanner and adding ad and interstitial handling around it. createIntent stores the
 * launching component in an extra. onCreate reads that extra back and registers with the
 * interstitial manager only when the caller matches BaseMainActivity; onDestroy unregisters.
 * Whether the list's ad was requested survives recreation as the stateKey boolean, written in
 * onSaveInstanceState and read in onCreate. After a clean, runPostCleanTasks clears caches and
 * loads the ad before the base post-clean work runs.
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

import androidx.core.content.IntentCompat;

import com.lorsaza.gphone.acc.R;

import unnamed.ScreenAnalytics;
import unnamed.BaseMainActivity;
import unnamed.BatchCacheCleanWnd;
import unnamed.CacheRegistry;
import unnamed.AppInterstitialManager;
import unnamed.InterstitialAdManager;
import unnamed.LargeCacheScanner;
import unnamed.PrefsStore;

public final class LargeCacheWnd extends BatchCacheCleanWnd implements InterstitialAdManager.AdListener2 {
    /**
     * Extra key for the ComponentName of the context that built the launch intent. Both keys are
     * derived from the class name, so they stay distinct from other windows' keys.
     */
    public static final String callerExtraKey = LargeCacheWnd.class.getName().concat(".cr");
    /**
     * Bundle key for the saved flag telling whether the list's ad was requested.
     */
    public static final String stateKey = LargeCacheWnd.class.getName().concat(".naa");

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LargeCacheWnd.class);
        // A context that is not an Activity has no task to join, so the window must start in a new
        // task; startActivity from such a context is refused without this flag.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Records the caller's runtime class, so a subclass of BaseMainActivity reports its own
        // class to the match in onCreate.
        ComponentName caller = new ComponentName(context, context.getClass());
        intent.putExtra(LargeCacheWnd.callerExtraKey, caller);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the starting intent lacks the extra, for example when it was not built by
        // createIntent.
        ComponentName caller = IntentCompat.getParcelableExtra(intent, callerExtraKey, ComponentName.class);
        // The scanner result, loaded with false, and the saved state are both handed to the base
        // window's loadApps.
        loadApps(LargeCacheScanner.loadLargeCaches(false), savedInstanceState);

        // Only windows opened from the main window take part in interstitials. onDestroy
        // unregisters in every case.
        if (AppInterstitialManager.matches(caller, BaseMainActivity.class)) {
            AppInterstitialManager.getInstance().register(this);
        }

        // Requests the list's native ad again when one was requested before (see
        // onSaveInstanceState).
        if ((savedInstanceState != null) && savedInstanceState.getBoolean(stateKey, false)) {
            loadAd();
        }
        // Cancels this app's notification with id 104 each time the window is created. Any failure
        // getting the service or cancelling is ignored, so creation continues.
        try {
            final NotificationManager mgr = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            mgr.cancel(104);
        } catch (Exception ex) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // findItem returns null when the menu built by the superclass has no prefs item; the check
        // keeps that case from failing.
        MenuItem item = menu.findItem(R.id.cmd_prefs);
        if (item != null) {
            item.setVisible(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.cmd_prefs) {
            PrefWnd.launchPrefWnd(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // True only on the first resume of this instance, so the ad request and the first-resume
        // interstitial hook are not repeated when the user returns to the window.
        if (GetResumeFragmentsCalledCount() == 1) {
            requestAd("/Ad/LargeCache");
            AppInterstitialManager.onFirstResume(this);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated window knows in onCreate whether to request the ad again.
        final boolean naa = appAdapter.adRequested;
        outState.putBoolean(stateKey, naa);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }

    @Override
    public final void onAdReady(final boolean ok) {
    }

    @Override
    public final void onAppStart(final String pkg) {
        // When an app is started, drops its "p_" key from the LargeCache store, so starting
        // package "a.b" removes "p_a.b".
        final PrefsStore store = CacheRegistry.Holder.INSTANCE.getStore("LargeCache");
        final PrefsStore.Editor editor = store.new Editor();
        editor.removeKey("p_" + pkg);
        editor.apply(true);
    }

    @Override
    public final void runPostCleanTasks() {
        // The cache clear and the ad request run before the superclass post-clean tasks.
        clearCacheNow();
        loadAd();
        super.runPostCleanTasks();
    }
}
