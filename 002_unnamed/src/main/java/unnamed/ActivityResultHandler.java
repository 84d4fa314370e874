/*
 * Routes the result of a launched activity back into the main window, with the kind byte given at
 * construction choosing one of five reactions. Most kinds ignore the result's contents and only
 * start one of the window's slot objects, while kinds 1 and 3 also read the result code.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.lorsaza.gphone.acc.free.MainWnd;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

public final class ActivityResultHandler implements Receiver {
    public final MainWnd wnd;
    public final byte kind;

    public ActivityResultHandler(MainWnd mainWnd, byte b) {
        kind = b;
        this.wnd = mainWnd;
    }

    @Override // unnamed.Receiver
    public final void receive(Object obj) {
        switch (kind) {
            case 0:
                // Every branch casts the argument to ActivityResult, so any other type fails with
                // ClassCastException before a slot starts.
                ActivityResult activityResult = (ActivityResult) obj;
                this.wnd.slot7.start();
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled launch, closes the
                // window instead.
                if (activityResult2.getResultCode() == -1) {
                    this.wnd.slot3.start();
                    return;
                } else {
                    this.wnd.finish();
                    return;
                }
            case 2:
                ActivityResult activityResult3 = (ActivityResult) obj;
                this.wnd.slot5.start();
                return;
            case 3:
                ActivityResult activityResult4 = (ActivityResult) obj;
                AppSettings appSettings = AppSettings.INSTANCE;
                // The flag is cleared first, so it ends true only for result code 3; slot1 starts
                // either way.
                appSettings.premiumEnabled.set(false);
                if (activityResult4.getResultCode() == 3) {
                    appSettings.premiumEnabled.set(true);
                    UnitValue.INSTANCE.enable();
                    BatchRunningFlag.INSTANCE.enable();
                    RewardedVideoManager.runNow();
                    AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
                    InterstitialController.dismissAd();
                }
                this.wnd.slot1.start();
                return;
            default:
                ActivityResult activityResult5 = (ActivityResult) obj;
                this.wnd.slot6.start();
                return;
        }
    }
}
