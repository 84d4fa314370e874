package unnamed;

import android.app.Activity;
import android.os.Message;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Main-thread handler of a main screen: message 200 (sent when the delayed app-signature check of
 * BaseMainActivity fails) closes the screen.
 */
public final class FinishHandler extends BaseActivity.ActivityHandler {

    public FinishHandler(blBaseGgFrgWnd activity) {
        super(activity);
    }

    @Override
    public void handleCustomMessage(Message msg) {
        if (msg.what == 200) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
