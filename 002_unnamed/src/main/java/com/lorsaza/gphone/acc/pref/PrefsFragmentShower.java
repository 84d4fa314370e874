/*
 * A coroutine-style step that shows the PrefsWnd.dqu fragment in the preferences window when it is
 * given true. invoke copies the window and continuation into a fresh instance, stores the Boolean
 * argument on it, runs invokeSuspend at once and returns the unit value. invokeSuspend adds a new
 * PrefsWnd.dqu under its class-name tag only when the fragment manager call with that tag returns
 * null. It then commits through SharedHelpers.commitSafely.
 */
package com.lorsaza.gphone.acc.pref;

import androidx.fragment.app.FragmentManager;

import unnamed.Continuation3;
import unnamed.KotlinUnit;
import unnamed.SharedHelpers;
import unnamed.akn;
import unnamed.gvn;
import unnamed.ipm;
import unnamed.y6;

public final class PrefsFragmentShower extends gvn implements akn {
    public boolean shouldShowPrefs;
    public final PrefsWnd prefsWnd;

    public PrefsFragmentShower(PrefsWnd prefsWnd, Continuation3 continuation) {
        super(3, continuation);
        this.prefsWnd = prefsWnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored. obj2 must be a Boolean, or the cast fails.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        PrefsFragmentShower prefsFragmentShower = new PrefsFragmentShower(this.prefsWnd, (Continuation3) obj3);
        prefsFragmentShower.shouldShowPrefs = booleanValue;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        prefsFragmentShower.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.shouldShowPrefs;
        y6.讎(obj);
        if (z) {
            PrefsWnd prefsWnd = this.prefsWnd;
            FragmentManager supportFragmentManager = prefsWnd.getSupportFragmentManager();
            if ((PrefsWnd.dqu) supportFragmentManager.驒("com.lorsaza.gphone.acc.pref.PrefsWnd$dqu") == null) {
                ipm fragmentTransaction = new ipm(supportFragmentManager);
                fragmentTransaction.瓘(0, new PrefsWnd.dqu(), "com.lorsaza.gphone.acc.pref.PrefsWnd$dqu", 1);
                SharedHelpers.commitSafely(prefsWnd, fragmentTransaction);
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
