/*
 * Coroutine lambda covering three jobs chosen by kind. Kinds 0 and 1 check that a PendingLoader is
 * still handling the same request, then either notify its callbacks, with false or true, or
 * destroy it. Other kinds forward the captured values to SettingsHelper.updateWidget. create
 * copies the captured fields into a new instance bound to a new callback, and invoke uses that
 * copy to run invokeSuspend once.
 */
package unnamed;

import android.content.Context;

public final class SuspendActionLambda extends SuspendLambda2 implements SuspendFunction {
    public final Object context;
    /**
     * For kinds 0 and 1 this is compared with the loader's requestId; for others it is passed as
     * the int argument of updateWidget.
     */
    public final int token;
    public final Object state;
    public final Object extra;
    public final byte kind;

    public SuspendActionLambda(Object context, int token, Object state, Object extra, SuspendCallback suspendCallback, byte b) {
        // Arity 2 matches the two parameters of invoke.
        super(2, suspendCallback);
        this.kind = b;
        this.context = context;
        this.token = token;
        this.state = state;
        this.extra = extra;
    }

    /**
     * obj is ignored. The casts require a PendingLoader, an AdManager and a BaseApplication for
     * kinds 0 and 1, and a Context, a Density2 and a WidgetConfig otherwise; other types throw
     * ClassCastException.
     */
    @Override
    public final SuspendCallback create(SuspendCallback suspendCallback, Object obj) {
        byte b = this.kind;
        Object obj2 = this.extra;
        Object obj3 = this.state;
        Object obj4 = this.context;
        switch (b) {
            case 0:
                return new SuspendActionLambda((PendingLoader) obj4, this.token, (AdManager) obj3, (BaseApplication) obj2, suspendCallback, (byte) 0);
            case 1:
                return new SuspendActionLambda((PendingLoader) obj4, this.token, (AdManager) obj3, (BaseApplication) obj2, suspendCallback, (byte) 1);
            default:
                return new SuspendActionLambda((Context) obj4, this.token, (Density2) obj3, (WidgetConfig) obj2, suspendCallback, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each kind does the same thing: p1 is cast and handed to create, which ignores it, and
        // the fresh copy runs invokeSuspend with Unit, after which Unit is returned rather than
        // that call's result.
        switch (b) {
            case 0:
                ((SuspendActionLambda) create((SuspendCallback) p2, (CoroutineScope4) p1)).invokeSuspend(unit);
                return unit;
            case 1:
                ((SuspendActionLambda) create((SuspendCallback) p2, (CoroutineScope4) p1)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendActionLambda) create((SuspendCallback) p2, (CoroutineScope4) p1)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.state;
        int i = this.token;
        Object obj3 = this.context;
        switch (b) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                PendingLoader pendingLoader = (PendingLoader) obj3;
                // This guard lets a stale run act only on its own request. Example: token 3 while
                // the loader has moved to request 4 means nothing happens.
                if (pendingLoader.loading && pendingLoader.requestId == i) {
                    // Both readiness and consent must hold to notify; failing either one destroys
                    // the loader.
                    if (((AdManager) obj2).isReady() && ConsentUtils.isAllowed()) {
                        pendingLoader.notifyCallbacks(false);
                    } else {
                        pendingLoader.destroy();
                    }
                }
                return unit;
            case 1:
                ResultUtils.throwOnFailure(obj);
                PendingLoader pendingLoader2 = (PendingLoader) obj3;
                if (pendingLoader2.loading && pendingLoader2.requestId == i) {
                    if (((AdManager) obj2).isReady() && ConsentUtils.isAllowed()) {
                        // Identical to kind 0 except that it passes true.
                        pendingLoader2.notifyCallbacks(true);
                    } else {
                        pendingLoader2.destroy();
                    }
                }
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                SettingsHelper helper = WidgetConfig.helper;
                Object obj4 = this.extra;
                // All three captured values and the token go straight to updateWidget.
                SettingsHelper.updateWidget((Context) obj3, i, (Density2) obj2, (WidgetConfig) obj4);
                return unit;
        }
    }
}
