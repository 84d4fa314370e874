/*
 * Coroutine body of arity 2 that, when resumed, calls postShowInterstitial on
 * AdInterstitialManager's companion for the stored window. invoke makes a fresh copy bound to the
 * given continuation, runs the body at once on that thread, and returns unit whatever the body
 * returns.
 */
package unnamed;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsAdCoroutine extends LambdaBase implements BinaryFunction {
    public final AppOptsWnd wnd;

    public AppOptsAdCoroutine(final AppOptsWnd wnd,
                              final CoroutineContinuation continuation) {
        super(2, continuation);
        this.wnd = wnd;
    }

    @Override
    public final CoroutineContinuation create(final CoroutineContinuation continuation, final Object o) {
        return new AppOptsAdCoroutine(this.wnd, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ResultProvider scope = (ResultProvider) o;
        // create ignores its second argument, so the scope passed to invoke is not kept; only wnd
        // carries over to the copy.
        final AppOptsAdCoroutine coroutine = (AppOptsAdCoroutine) this.create((CoroutineContinuation) o2, scope);
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result is rethrown here, before the interstitial is posted.
        ResultChecks.throwOnFailure(o);
        AdInterstitialManager.Companion.postShowInterstitial(this.wnd);
        return KotlinUnit.INSTANCE;
    }
}
