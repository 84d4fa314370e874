/*
 * Runs a three-argument suspend callback that applies a boolean preference to a context. invoke
 * makes a fresh copy holding the given context, flag and continuation, then runs invokeSuspend on
 * that copy at once with Unit as the resumed value. In every kind a true flag applies the
 * preference. In kind 2 only, a false flag switches the service toggle off for that context. Kinds
 * 0 and 1 behave alike.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ApplyPrefsSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Flag and context are set on the copy made in invoke before invokeSuspend reads them.
     */
    public boolean enabled;
    public Context context;
    /**
     * Selects the branch in both methods; any value other than 0 or 1 behaves as 2.
     */
    public final byte kind;
    public final BooleanPreference preference;

    public ApplyPrefsSuspendLambda(BooleanPreference booleanPreference, Continuation suspendCallback, byte kind) {
        super(3, suspendCallback);
        this.kind = kind;
        this.preference = booleanPreference;
    }

    @Override
    public final Object invoke(Object object, Object bl, Object object2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BooleanPreference preference = this.preference;
        Context context = (Context) object;
        // Unboxing the second argument means a null flag fails here with a NullPointerException.
        boolean enabled = (Boolean) bl;
        Continuation suspendCallback = (Continuation) object2;
        switch (kind) {
            case 0: {
                ApplyPrefsSuspendLambda applyPrefsSuspendLambda = new ApplyPrefsSuspendLambda(preference, suspendCallback, (byte) 0);
                applyPrefsSuspendLambda.context = context;
                applyPrefsSuspendLambda.enabled = enabled;
                // The result of invokeSuspend is discarded and Unit returned, so the preference
                // work has run before invoke returns.
                applyPrefsSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ApplyPrefsSuspendLambda applyPrefsSuspendLambda = new ApplyPrefsSuspendLambda(preference, suspendCallback, (byte) 1);
                applyPrefsSuspendLambda.context = context;
                applyPrefsSuspendLambda.enabled = enabled;
                applyPrefsSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ApplyPrefsSuspendLambda applyPrefsSuspendLambda = new ApplyPrefsSuspendLambda(preference, suspendCallback, (byte) 2);
                applyPrefsSuspendLambda.context = context;
                applyPrefsSuspendLambda.enabled = enabled;
                applyPrefsSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BooleanPreference preference = this.preference;
        switch (kind) {
            case 0: {
                Context t = this.context;
                boolean bl = this.enabled;
                // Rethrows if the resumed value is a failed Result, before any preference is
                // touched.
                ResultKt.throwOnFailure(obj);
                if (bl) {
                    preference.apply(t);
                }
                return unit;
            }
            case 1: {
                Context t = this.context;
                boolean bl = this.enabled;
                ResultKt.throwOnFailure(obj);
                if (bl) {
                    preference.apply(t);
                }
                return unit;
            }
            default: {
                Context t = this.context;
                boolean bl = this.enabled;
                ResultKt.throwOnFailure(obj);
                if (bl) {
                    preference.apply(t);
                } else {
                    String tag = PrefsWnd.TAG;
                    // A false flag in kind 2 disables the toggle, where kinds 0 and 1 leave the
                    // state unchanged.
                    ServiceToggle.setEnabled(t, false);
                }
                return unit;
            }
        }
    }
}
