/*
 * Runnable task that asks a toast window to hide, with the mode byte choosing how: a
 * package-restricted broadcast for modes 1 and 3, an event-bus post for mode 2, and nothing for
 * mode 0 or any other value. Modes 1 and 2 first log the request when the matching window class
 * has debug enabled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd;
import com.lorsaza.gphone.acc.main.PersistentToastPipWnd;

import java.util.Random;

public final class ToastHideTask extends SimpleTask {
    public final byte mode;

    private final void idleFirst() {
    }

    private final void idleSecond() {
    }

    public ToastHideTask(byte mode) {
        super();
        this.mode = mode;
    }

    public ToastHideTask(TaskHost host) {
        super();
        // Mode 4 falls to the default branch, so run does nothing for tasks built this way; the
        // host argument is not stored.
        this.mode = 4;
    }

    @Override
    public final void run() {
        // Reading the shared Random forces the application class to be initialized
        Random random;
        switch (mode) {
            case 0:
                return;
            case 1:
                random = RandomHolder.random;
                Context obtainDefaultInstance2 = SideSheetHelper.obtainDefaultInstance();
                if (AutoAccessPipWnd.debug) {
                    CalcLog.log(obtainDefaultInstance2, "acs.Toast: send ACTION_HIDE");
                }
                Intent intent = new Intent(AutoAccessPipWnd.actionHide);
                // setPackage limits delivery to receivers in this app's own package.
                intent.setPackage(obtainDefaultInstance2.getPackageName());
                WidgetLayoutUtils.sendIntent(obtainDefaultInstance2, intent);
                return;
            case 2:
                random = RandomHolder.random;
                RandomHolder obtainDefaultInstance = SideSheetHelper.obtainDefaultInstance();
                if (BgAutoAccessPipWnd.debug) {
                    CalcLog.log(obtainDefaultInstance, "acs.Toast: send HideEvt");
                }
                // Mode 2 posts ToastEvents.HIDE on the shared event bus rather than sending an
                // Intent.
                EventBusHolder.bus.post(ToastEvents.HIDE);
                return;
            case 3:
                random = RandomHolder.random;
                Context obtainDefaultInstance3 = SideSheetHelper.obtainDefaultInstance();
                // Same broadcast path as mode 1, but with the persistent window's action and no
                // debug logging.
                Intent intent2 = new Intent(PersistentToastPipWnd.ACTION_HIDE);
                intent2.setPackage(obtainDefaultInstance3.getPackageName());
                WidgetLayoutUtils.sendIntent(obtainDefaultInstance3, intent2);
                return;
            default:
                return;
        }
    }
}
