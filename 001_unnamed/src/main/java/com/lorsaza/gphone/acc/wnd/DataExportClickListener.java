/*
 * On a settings click, runs the data export coroutine with a new MyAppsDbLoader.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import unnamed.CoroutineDispatchers;
import unnamed.CoroutineUtils2;
import unnamed.ExportCoroutineKt;
import unnamed.MyAppsDbLoader;

public final class DataExportClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public DataExportClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        MyAppsDbLoader loader = new MyAppsDbLoader();
        FragmentActivity activity = owner.requireActivity();
        // launchAsyncDefaults receives the lifecycle scope, the immediate main dispatcher, a null
        // third argument and the value 2. The launched block passes the activity and the loader to
        // exportCoroutine.
        CoroutineUtils2.launchAsyncDefaults(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, null, (scope, continuation) -> ExportCoroutineKt.exportCoroutine(activity, loader, (kotlin.coroutines.Continuation) continuation), 2);
        return true;
    }
}
