/*
 * Routes an activity result back into a MainWnd, picking the follow-up by the mode byte fixed at
 * construction. Every mode ends by launching one of the window's launchers, except that mode 1
 * finishes the window when the result is not OK. Mode 3 also refreshes several ad and task
 * policies when the result code is 3.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.lorsaza.gphone.acc.free.MainWnd;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

public final class MainWndResultHandler implements Dispatcher3 {
    public final byte mode;
    public final MainWnd wnd;

    public MainWndResultHandler(MainWnd wnd2, byte b) {
        this.mode = b;
        this.wnd = wnd2;
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.mode;
        MainWnd wnd2 = this.wnd;
        ActivityResult result = (ActivityResult) obj;
        switch (b) {
            case 0:
                wnd2.launcher0.launch();
                return;
            case 1:
                // -1 is Activity.RESULT_OK; any other code, including a cancel, closes the window
                // instead of moving on to launcher1.
                if (result.getResultCode() == -1) {
                    wnd2.launcher1.launch();
                    return;
                } else {
                    wnd2.finish();
                    return;
                }
            case 2:
                wnd2.launcher2.launch();
                return;
            case 3:
                AppState appState = AppState.state;
                // The flag is cleared first so that any result code other than 3 leaves it false,
                // while 3 sets it back before the refreshes run.
                appState.flag.set(false);
                if (result.getResultCode() == 3) {
                    appState.flag.set(true);
                    FixedPriorityTask.INSTANCE.refresh();
                    AppOpenAdPolicy.INSTANCE.refresh();
                    RewardedVideoManager.runIfAllowed();
                    AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
                    AdInterstitialController.refreshState();
                }
                wnd2.launcher3.launch();
                return;
            // Any mode outside 0 to 3 ends up launching launcher4.
            default:
                wnd2.launcher4.launch();
                return;
        }
    }
}
