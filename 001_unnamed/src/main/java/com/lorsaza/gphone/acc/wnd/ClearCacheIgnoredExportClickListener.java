/*
 * On a settings click, starts a coroutine that hands the activity and a new ClearCacheExporter to
 * exportAoiJsonCoroutine.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import unnamed.ClearCacheExportCoroutineKt;
import unnamed.ClearCacheExporter;
import unnamed.CoroutineDispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearCacheIgnoredExportClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ClearCacheIgnoredExportClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        ClearCacheExporter exporter = new ClearCacheExporter();
        FragmentActivity activity = owner.requireActivity();
        // The job runs in the activity's lifecycle scope on the immediate main dispatcher, so it
        // is cancelled if the activity is destroyed. The click returns true before the export
        // ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> ClearCacheExportCoroutineKt.exportAoiJsonCoroutine(activity, exporter, cont));
        return true;
    }
}
