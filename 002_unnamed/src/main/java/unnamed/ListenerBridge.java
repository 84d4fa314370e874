/*
 * Adapts a ReportListener to the ReportListenerStub type by forwarding each report unchanged and
 * deriving its id from the wrapped listener.
 */
package unnamed;

import android.os.Bundle;

public final class ListenerBridge extends ReportListenerStub {
    public final ReportListener listener;

    public ListenerBridge(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReport(String str, String str2, Bundle bundle, long j) {
        this.listener.onReport(str, str2, bundle, j);
    }

    @Override
    public final int getListenerId() {
        // Uses the wrapped listener's identity hash, so two bridges around the same listener
        // report the same id.
        return System.identityHashCode(this.listener);
    }
}
