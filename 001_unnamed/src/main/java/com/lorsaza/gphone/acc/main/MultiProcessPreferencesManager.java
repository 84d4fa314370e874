/*
 * Content provider built on PreferencesProvider whose onCreate only reports success.
 */
package com.lorsaza.gphone.acc.main;

import unnamed.PreferencesProvider;

public final class MultiProcessPreferencesManager extends PreferencesProvider {
    @Override
    public final boolean onCreate() {
        return true;
    }
}
