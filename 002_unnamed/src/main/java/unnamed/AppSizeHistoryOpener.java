/*
 * Runs as a suspend block that opens the app-size-history page on the given window, schedules an
 * interstitial ad for that activity and logs the screen view. invoke builds a fresh copy bound to
 * the same window through create, runs invokeSuspend directly and returns Unit, because the body
 * never suspends.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

public final class AppSizeHistoryOpener extends SuspendLambda2
    implements SuspendFunction
{
    public final AppSizeHistoryWnd window;

    public AppSizeHistoryOpener(AppSizeHistoryWnd wnd, SuspendCallback callback)
    {
        super(2, callback);
        window = wnd;
    }

    @Override
    public final SuspendCallback create(SuspendCallback callback, Object value)
    {
        return new AppSizeHistoryOpener(window, callback);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        CoroutineScope4 coroutineScope = (CoroutineScope4)scope;
        AppSizeHistoryOpener opener = (AppSizeHistoryOpener)create((SuspendCallback)continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        opener.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows first if the resumed result carries a failure, so no page, ad or log call runs
        // in that case.
        ResultUtils.throwOnFailure(result);
        BaseActivity activity = window;
        activity.showPage("/Ad/AppSizeHistory");
        AdInterstitialManager.Companion.scheduleShow(activity);
        Analytics.logScreen(activity, "/AppSizeHistory");
        return Unit.INSTANCE;
    }
}
