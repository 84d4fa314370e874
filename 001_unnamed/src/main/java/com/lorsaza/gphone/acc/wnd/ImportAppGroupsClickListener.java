/*
 * On a settings click, launches the app-groups import coroutine in the activity's lifecycle scope.
 */
package com.lorsaza.gphone.acc.wnd;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;

import unnamed.CoroutineDispatchers;
import unnamed.OpenGroupsImportCoroutineKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImportAppGroupsClickListener implements Preference.OnPreferenceClickListener {
    public final PrefWnd.SettingsFragment owner;

    public ImportAppGroupsClickListener(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        final PrefWnd.SettingsFragment owner = this.owner;

        FragmentActivity activity = owner.requireActivity();
        // The coroutine body is built by OpenGroupsImportCoroutine from the activity before the
        // launch, and it runs on the immediate main dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.mainImmediateDispatcher, CoroutineStart.DEFAULT, OpenGroupsImportCoroutineKt.OpenGroupsImportCoroutine(activity));
        return true;
    }
}
