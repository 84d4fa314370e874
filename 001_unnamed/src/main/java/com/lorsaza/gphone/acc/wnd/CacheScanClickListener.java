package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import unnamed.ClearCacheExportCoroutine;
import unnamed.ClearCacheExporter;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineUtils2;

/**
 * Settings click handler that runs the clear-cache export. Each click gets a new exporter, and the
 * work runs in the activity's lifecycle scope, so it stops with the activity.
 */
public final class CacheScanClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public CacheScanClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        ClearCacheExporter exporter = new ClearCacheExporter();
        FragmentActivity activity = owner.requireActivity();
        CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, null, new ClearCacheExportCoroutine(activity, exporter, null), 2);
        return true;
    }
}
