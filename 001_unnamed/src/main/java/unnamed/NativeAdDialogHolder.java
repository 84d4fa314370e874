/*
 * Holds a native ad dialog window reference that is set once at construction.
 */
package unnamed;

import com.lorsaza.gphone.acc.misc.NaiveAd.NativeAdDlgWnd;

public final class NativeAdDialogHolder {
    public final NativeAdDlgWnd dlg;

    public NativeAdDialogHolder(NativeAdDlgWnd nativeaddlgwnd) {
        dlg = nativeaddlgwnd;
    }
}
