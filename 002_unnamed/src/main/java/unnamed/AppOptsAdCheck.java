/*
 * Decides whether the options window may show an interstitial. It returns false while the model is
 * null or the activity is not idle; otherwise it returns the result of showIfReady.
 */
package unnamed;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.AppOptsWnd;

public final class AppOptsAdCheck extends ConditionCheck {
    public final AppOptsWnd optsWnd;

    public AppOptsAdCheck(AppOptsWnd optsWnd) {
        this.optsWnd = optsWnd;
    }

    @Override
    public final boolean check() {
        if (optsWnd.model == null) {
            return false;
        }
        AdInterstitialManager.Companion.GetInstance();
        if (!ActivityChecks.isActivityIdle(optsWnd)) {
            return false;
        }
        return ActivityChecks.showIfReady(optsWnd);
    }
}
