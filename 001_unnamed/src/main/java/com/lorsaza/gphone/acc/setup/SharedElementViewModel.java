/*
 * Keeps a boolean shared-element transition flag in a SavedStateHandle, so it outlives process
 * recreation. The constructor makes sure the key exists, defaulting to false, then wraps the
 * handle and key in a SavedStateProperty.
 */
package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import unnamed.SavedStateProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public class SharedElementViewModel extends ViewModel {

    /**
     * This property reference only supplies a key name, and only when BaseSetupStepFragment.KEY is
     * null.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
            new PropertyReference1Impl(SharedElementViewModel.class, "m_bSharedElemTransEnabled", "getM_bSharedElemTransEnabled$1TapCleaner_freeRelease()Z", 0)};

    public final SavedStateProperty sharedElemTransEnabled;

    public SharedElementViewModel(SavedStateHandle savedStateHandle) {
        String key = BaseSetupStepFragment.KEY;
        Boolean defaultValue = false;
        KProperty<Object> property = PROPERTIES[0];
        if (key == null) {
            key = property.getName();
        }
        // An existing saved value is kept; false is written only when the key is missing.
        if (!savedStateHandle.contains(key)) {
            savedStateHandle.set(key, defaultValue);
        }
        this.sharedElemTransEnabled = new SavedStateProperty(savedStateHandle, key);
    }

}
