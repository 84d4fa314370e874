package com.lorsaza.gphone.acc.setup;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import unnamed.PropertyReference;
import unnamed.ReflectableFunction;
import unnamed.SavedStateProperty;
import kotlin.reflect.KProperty;

/**
 * Keeps the shared element transition flag in saved state so it survives process recreation.
 */
public class SharedElementViewModel extends ViewModel {

    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
            new PropertyReference(SharedElementViewModel.class, "m_bSharedElemTransEnabled", "getM_bSharedElemTransEnabled$1TapCleaner_freeRelease()Z")};

    public final SavedStateProperty sharedElemTransEnabled;

    public SharedElementViewModel(SavedStateHandle savedStateHandle) {
        String key = FragmentHelper.KEY;
        Boolean defaultValue = false;
        ReflectableFunction property = PROPERTIES[0];
        // With no shared key set, the property name serves as the saved-state key.
        if (key == null) {
            key = property.getName();
        }
        // The default false is written only when the key is absent, so a restored value is kept.
        if (!savedStateHandle.驐.鬤.containsKey(key)) {
            savedStateHandle.鬤(defaultValue, key);
        }
        this.sharedElemTransEnabled = new SavedStateProperty(savedStateHandle, key);
    }

}
