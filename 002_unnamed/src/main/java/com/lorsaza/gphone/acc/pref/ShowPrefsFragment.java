/*
 * Adds a PrefsWnd.baq fragment to the PrefsWnd activity when a boolean flag arrives as true.
 * invoke copies the flag into a fresh instance and runs invokeSuspend at once with Unit, which
 * checks the flag and the fragment manager's tag before committing an add through FragmentTx and
 * PrefStateKt.commitTransaction.
 */
package com.lorsaza.gphone.acc.pref;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import unnamed.CoroutineScope3;
import unnamed.FragmentTx;
import unnamed.PrefStateKt;
import unnamed.ResultUtils;
import unnamed.SuspendCallback;
import unnamed.SuspendLambda2;
import unnamed.Unit;

/**
 * Adds the {@link PrefsWnd.baq} fragment when the observed flag is true and
 * the fragment is not added yet.
 */
public final class ShowPrefsFragment extends SuspendLambda2 implements CoroutineScope3 {
    public boolean Z$0;
    public final PrefsWnd this$0;

    public ShowPrefsFragment(PrefsWnd prefsWnd, SuspendCallback $completion) {
        super(3, $completion);
        this.this$0 = prefsWnd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj2;
        // A new instance per call keeps each flag value separate; the first argument is ignored.
        ShowPrefsFragment lambda = new ShowPrefsFragment(this$0, (SuspendCallback) obj3);
        lambda.Z$0 = booleanValue;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean z = Z$0;
        ResultUtils.throwOnFailure($result);
        if (z) {
            FragmentActivity activity = this$0;
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The tag lookup keeps the fragment single: a true flag arriving twice adds it only
            // once.
            if ((PrefsWnd.baq) fragmentManager.findFragmentByTag("com.lorsaza.gphone.acc.pref.PrefsWnd$baq") == null) {
                FragmentTx transaction = new FragmentTx(fragmentManager);
                // The tag matches the lookup string above, so later calls can find this fragment.
                transaction.doAddOp(0, new PrefsWnd.baq(), "com.lorsaza.gphone.acc.pref.PrefsWnd$baq", 1);
                PrefStateKt.commitTransaction(activity, transaction);
            }
        }
        return Unit.INSTANCE;
    }
}
