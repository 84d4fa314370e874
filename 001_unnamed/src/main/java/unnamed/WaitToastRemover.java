/*
 * Runnable that removes the service's root view from its window manager when one is set, clears
 * rootView only after a successful removal, then stops the service whether removal succeeded or
 * not.
 */
package unnamed;

import android.view.View;

import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;

public final class WaitToastRemover implements Runnable {
    public final PersistentWaitToastSrvc service;

    public WaitToastRemover(PersistentWaitToastSrvc persistentWaitToastSrvc) {
        this.service = persistentWaitToastSrvc;
    }

    @Override
    public final void run() {
        PersistentWaitToastSrvc service = this.service;
        final View v = service.rootView;
        if (v != null) {
            try {
                service.windowManager.removeView(v);
                service.rootView = null;
            } catch (Exception e) {
            }
        }

        service.stopSelf();
    }
}
