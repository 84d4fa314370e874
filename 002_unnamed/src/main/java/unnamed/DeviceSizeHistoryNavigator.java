/*
 * A two-argument suspend lambda that, when run, requests the device size history window's ad,
 * offers the window's first resume to the interstitial manager, and records the screen view. invoke builds a new instance bound to the passed continuation and runs its body at once
 * with Unit.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeviceSizeHistoryNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceSizeHistoryWnd deviceSizeHistoryWnd;

    public DeviceSizeHistoryNavigator(DeviceSizeHistoryWnd deviceSizeHistoryWnd, Continuation continuation) {
        super(2, continuation);
        this.deviceSizeHistoryWnd = deviceSizeHistoryWnd;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeviceSizeHistoryNavigator(this.deviceSizeHistoryWnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceSizeHistoryNavigator) create(obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any tracking runs.
        ResultKt.throwOnFailure(obj);
        DeviceSizeHistoryWnd hostActivity = this.deviceSizeHistoryWnd;
        hostActivity.requestAd("/Ad/DeviceSizeHistory");
        AppInterstitialManager.onFirstResume(hostActivity);
        ScreenAnalytics.trackScreen(hostActivity, "/DeviceSizeHistory");
        return Unit.INSTANCE;
    }
}
