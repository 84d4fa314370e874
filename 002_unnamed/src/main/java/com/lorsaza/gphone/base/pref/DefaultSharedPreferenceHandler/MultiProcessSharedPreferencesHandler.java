/*
 * Declares one private listener field and no methods.
 */
package com.lorsaza.gphone.base.pref.DefaultSharedPreferenceHandler;

import unnamed.PrefsChangeListener;

public final class MultiProcessSharedPreferencesHandler {
    private PrefsChangeListener m_listener;
}
