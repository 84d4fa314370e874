/*
 * Handles a response event for the license screen. It resolves the weakly held license fragment to
 * its host window. On a successful response it refreshes app data, shows each source item's
 * license status and may play an animation. As long as the window exists, it then asks the
 * fragment to refresh its license view, whether the response succeeded or not.
 */
package com.lorsaza.gphone.acc.wnd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.Source;
import unnamed.Item;
import unnamed.ResponseDetails;
import unnamed.AppsDbProvider;
import unnamed.EventFilter;
import unnamed.CommonUtils;

public final class WndUpdater {

    public final Source source;
    /**
     * Held weakly so a pending event does not keep the fragment alive. It must refer to a
     * LicWnd.LicenseFragment, or the cast in onEvent fails.
     */
    public final WeakReference wndRef;

    public WndUpdater(WeakReference con, Source ds) {
        wndRef = con;
        source = ds;
    }

    public final void onEvent(ResponseDetails evtDetails) {
        LicWnd wnd = null;
        String k;
        Reference wrW;
        wrW = wndRef;
        LicWnd.LicenseFragment lf = (LicWnd.LicenseFragment) wrW.get();
        if (lf != null) {
            wnd = lf.getHostWnd();
        }
        if (wnd != null) {
            if (EventFilter.isSuccessful(evtDetails)) {
                k = LicWnd.PREF_KEY_LICENSE;
                AppsDbProvider.refreshIfSigned(wnd, null);
                List<Item> items = Collections.unmodifiableList(source.getItems());
                if (items != null) {
                    for (Item i : items) {
                        LicWnd.showLicenseStatus(wnd, i, false);
                    }
                }
                if (wnd.restored && items.isEmpty()) {
                    CommonUtils.defaultAnimation(wnd, 2131886505, 0);
                }
            }
            // The reference is read and null-checked again before refreshLicense is called.
            LicWnd.LicenseFragment x = (LicWnd.LicenseFragment) wrW.get();
            if (x != null) {
                x.refreshLicense();
            }
        }
    }
}
