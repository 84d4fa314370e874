/*
 * Carries a billing result back to the license fragment through a weak reference. A purchased
 * result refreshes the app data, and response code 7 shows the expired notice. The license is then
 * refreshed. Nothing runs once the fragment or its host is gone.
 */
package com.lorsaza.gphone.acc.wnd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AppsDbProvider;
import unnamed.EventFilter;
import unnamed.ResponseDetails;

public final class LicCheckCallback {
  public final WeakReference<LicWnd.LicenseFragment> wndRef;

  public LicCheckCallback(final WeakReference<LicWnd.LicenseFragment> wndRef) {
    this.wndRef = wndRef;
  }

  public void onResult(final ResponseDetails code, final ArrayList purchases) {
    final LicWnd.LicenseFragment frg = wndRef.get();
    final LicWnd someWnd = (null != frg ? frg.getHostWnd() : null);
    if (someWnd == null) {
      return;
    }
    if (EventFilter.isPurchased(code)) {
      AppsDbProvider.refreshIfSigned(someWnd, null);
    } else if (code.responseCode == 7) { // item already owned
      someWnd.showExpiredNotice();
    }
    // Read again because the fragment may be collected during the calls above.
    final LicWnd.LicenseFragment frg2 = wndRef.get();
    if (frg2 != null) {
      frg2.refreshLicense();
    }
  }
}
