/*
 * Responds to an event carrying a package name. It posts the event as sticky on the event bus,
 * logs it, and starts BgBatchTaskerWnd with an open-app-info action and the package in the pkg
 * extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd;

import java.util.Random;

public final class DirectOpenAppInfoReceiver {
    /**
     * Static, so callers can open the screen without an event. The context comes from
     * ServiceLocator rather than from the caller.
     */
    public static void openAppInfo(String pkg) {
        Random random = AppBase.random;
        Context ctx = ServiceLocator.getContext();
        Intent launcher = new Intent(ctx, BgBatchTaskerWnd.class);
        launcher.setAction("com.lorsaza.gphone.acc.acs.BgBatchTaskerWnd.ActionOpenAppInfo");
        launcher.putExtra("pkg", pkg);
        launcher.addFlags(335544320);
        ctx.startActivity(launcher);
    }

    public final void onEvent(LabelHolder evt) {
        EventBusHelper.instance.postSticky(evt);
        String pkg = evt.label;
        Random random = AppBase.random;
        Context ctx = ServiceLocator.getContext();
        Logger6.log(ctx, "acs: default receiver receives DirectOpenAppInfoEvt for "
                + pkg);
        openAppInfo(pkg);
    }
}
