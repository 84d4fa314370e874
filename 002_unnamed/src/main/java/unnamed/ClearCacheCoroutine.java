/*
 * Suspend lambda with three variants chosen by kind. invoke builds a fresh instance of the
 * matching variant, stores the Context and flag in its fields, and runs invokeSuspend at once. The
 * result of invokeSuspend is dropped, and invoke returns Unit on every path. Only variant 2 acts
 * when the flag is false: it turns the notification icon setting off.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Suspend lambda taking (Context, Boolean, continuation); when the flag is set it
 * forwards the context to the owner.
 */
public final class ClearCacheCoroutine extends LambdaBase implements Function3 {
    public Context context;
    public boolean force;
    public final byte kind;      // selects the variant; only variant 2 has an extra branch
    public final NotificationPermissionRequest owner;

    public ClearCacheCoroutine(NotificationPermissionRequest var1, Continuation var2, byte kind) {
        super(3, var2);
        this.kind = kind;
        this.owner = var1;
        int dummy = 0x36060000 ^ (0 ^ 0x7725);
    }

    /**
     * Dispatch uses this instance's kind. Any kind other than 0 or 1 falls to the batch path,
     * which builds a kind-2 instance. The casts throw ClassCastException if the arguments are not
     * a Context, a Boolean and a Continuation.
     */
    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        switch (this.kind) {
            case 0: {
                return invokeClear((Context) var1, ((Boolean) var2).booleanValue(), (Continuation) var3);
            }
            case 1: {
                return invokeUninstall((Context) var1, ((Boolean) var2).booleanValue(), (Continuation) var3);
            }
            default: {
                return invokeBatch((Context) var1, ((Boolean) var2).booleanValue(), (Continuation) var3);
            }
        }
    }

    private Object invokeClear(Context ctx, boolean restart, Continuation cont) {
        // A new instance is used for each call, so the arguments live in its own fields. They must
        // be assigned before invokeSuspend runs, because it reads them and would otherwise see
        // null and false.
        ClearCacheCoroutine coroutine = new ClearCacheCoroutine(this.owner, cont, (byte) 0);
        coroutine.context = ctx;
        coroutine.force = restart;
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private Object invokeUninstall(Context ctx, boolean force, Continuation cont) {
        ClearCacheCoroutine coroutine = new ClearCacheCoroutine(this.owner, cont, (byte) 1);
        coroutine.context = ctx;
        coroutine.force = force;
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    private Object invokeBatch(Context ctx, boolean force, Continuation cont) {
        ClearCacheCoroutine coroutine = new ClearCacheCoroutine(this.owner, cont, (byte) 2);
        coroutine.context = ctx;
        coroutine.force = force;
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0: {
                Context ctx = this.context;
                boolean enabled = this.force;
                // Rethrows if $result carries a failure from the Kotlin Result machinery, before
                // any side effect runs.
                ResultKt.throwOnFailure($result);
                if (enabled) {
                    owner.request(ctx);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context ctx = this.context;
                boolean enabled = this.force;
                ResultKt.throwOnFailure($result);
                if (enabled) {
                    owner.request(ctx);
                }
                return Unit.INSTANCE;
            }
            default: {
                Context ctx = this.context;
                boolean enabled = this.force;
                ResultKt.throwOnFailure($result);
                // Example: force true calls owner.request(ctx); force false instead writes the
                // notification icon setting as disabled for ctx.
                if (enabled) {
                    owner.request(ctx);
                } else {
                    String prefName = PrefsWnd.prefName;
                    CleanerSettings.setNotyIconEnabled(ctx, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
