package com.lorsaza.gphone.acc.wnd;

import androidx.preference.Preference;

import unnamed.Transform;

/**
 * Transform that passes each preference to the owner's removePreference. The argument must be a
 * Preference, and null is always returned.
 */
public final class PreferenceRemover implements Transform {

    public final PrefWnd.SettingsFragment owner;

    public PreferenceRemover(PrefWnd.SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        final PrefWnd.SettingsFragment owner = this.owner;
        Preference preference = (Preference) obj;

        owner.removePreference(preference);
        return null;
    }
}
