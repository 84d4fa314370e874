/*
 * On a settings click, launches openIgnoredImport as a coroutine tied to the hosting activity.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import unnamed.CoroutineDispatchers;
import unnamed.OpenIgnoredImportCoroutineKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClearCacheIgnoredImportClickListener
    implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ClearCacheIgnoredImportClickListener(
        final PrefWnd.SettingsFragment owner
    ) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(final Preference pref) {
        final PrefWnd.SettingsFragment owner = this.owner;

        FragmentActivity activity = owner.requireActivity();
        // Because the launch uses the activity's lifecycle scope, the import stops when the
        // activity is destroyed. requireActivity throws if the fragment is detached.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> OpenIgnoredImportCoroutineKt.openIgnoredImport(activity, cont));
        return true;
    }
}
