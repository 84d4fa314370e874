/*
 * A two-argument suspend lambda that, when run, records an ad screen view for the device size
 * history window, asks the interstitial ad manager to show an ad, and records a second tracking
 * event. invoke builds a new instance bound to the passed continuation and runs its body at once
 * with Unit.
 */
package unnamed;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

public final class DeviceSizeHistoryNavigator extends LambdaBase implements BinaryFunction {
    public final DeviceSizeHistoryWnd deviceSizeHistoryWnd;

    public DeviceSizeHistoryNavigator(DeviceSizeHistoryWnd deviceSizeHistoryWnd, Continuation3 continuation) {
        super(2, continuation);
        this.deviceSizeHistoryWnd = deviceSizeHistoryWnd;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation, Object obj) {
        return new DeviceSizeHistoryNavigator(this.deviceSizeHistoryWnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceSizeHistoryNavigator) create((Continuation3) obj2, (ResultProvider) obj)).invokeSuspend(
                KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before any tracking runs.
        ResultChecks.throwOnFailure(obj);
        HostActivity hostActivity = this.deviceSizeHistoryWnd;
        hostActivity.trackScreen("/Ad/DeviceSizeHistory");
        AdInterstitialManager.Companion companion = AdInterstitialManager.COMPANION;
        AdInterstitialManager.Companion.postShowInterstitial(hostActivity);
        AppComponents2.trackEvent(hostActivity, "/DeviceSizeHistory");
        return KotlinUnit.INSTANCE;
    }
}
