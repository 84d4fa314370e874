/*
 * Reacts to HID lifecycle callbacks for a dashboard window. An attach schedules an InsetsListener
 * through AdLoader2 when the app state allows it and the questing flag is clear. An attach that is
 * not allowed, or any stop, releases and drops the current loader.
 */
package unnamed;

import dramerex.qr2;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class DashboardObserver implements HidCallbacks {
  public final DashboardWnd wnd;
  public final String name0;
  public qr2 loader;
  public boolean questing, foundHid;

  public DashboardObserver(DashboardWnd _wnd, String name) {
    wnd = _wnd;
    name0 = name;
  }

  @Override
  public final void onHidAttached(LifecycleOwner2 hid) {
    final AppState st = AppState.INSTANCE;
    boolean enable = false;
    // All three AppState flags must allow it and the use count must exceed 10; a count of exactly
    // 10 still leaves enable false.
    if (st.foreground.get() && !st.locked.get() && !st.paused.get()) {
      String prefsValue = PrefsWnd.configChanges;
      enable = CleanerSettings.getAppUseCount() > 10;
    }

    if (!enable) {
      // The loader is released through its nested call before the reference is cleared, so a
      // loader is never dropped without being released.
      if (loader != null) {
        loader.c.f().a();
      }
      loader = null;
      return;
    }

    // questing is set before scheduling, so repeated attaches cannot queue a second request while
    // it stays set.
    if (questing) return;
    questing = true;
    AdLoader2.schedule(new InsetsListener(this));
  }

  @Override
  public final void onHidStopped(LifecycleOwner2 hid) {
    // Marks that a HID was seen and registers this observer on its lifecycle before releasing any
    // loader.
    foundHid = true;
    hid.getLifecycle().addObserver(this);
    if (loader != null) {
      loader.c.f().a();
    }
    loader = null;
  }
}
