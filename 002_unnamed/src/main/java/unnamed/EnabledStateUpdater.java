/*
 * Suspend-style lambda that takes a Context, a Boolean and a continuation and writes the Boolean
 * into the enabled flag of the shared default AdCache. invoke makes a fresh instance per call, so
 * calls never share the captured flag, and runs it at once.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class EnabledStateUpdater extends LambdaBase implements Function3 {
    public boolean enabled;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Context context = (Context) p1;
        boolean enabled = (Boolean) p2;
        Continuation3 $completion = (Continuation3) p3;
        EnabledStateUpdater updater = new EnabledStateUpdater(3, $completion);
        updater.enabled = enabled;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean enabled = this.enabled;
        ResultKt.throwOnFailure($result);
        AdCache cache = Defaults12.DEFAULT_CONFIG;
        // Locking on cache.store orders this write with other code that locks the same map; the
        // Context argument is never used.
        synchronized((Map)cache.store) {
            cache.enabled = enabled;
        }

        return KotlinUnit.INSTANCE;
    }

    public EnabledStateUpdater(int arity, Continuation3 completion) {
        super(arity, completion);
    }
}
