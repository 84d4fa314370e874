/*
 * Sends billing log records as event data through a transport unless disabled. When disabled, or
 * when sending throws, the record is dropped and nothing is rethrown.
 */
package unnamed;

import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzji;

public final class BillingEventLogger {
    public boolean disabled;
    public Transport transport;

    public final void log(zzji zzji) {
        if (this.disabled) {
            if (Log.isLoggable("BillingLogger", 5)) {
            }
            return;
        }
        try {
            this.transport.send(Event.ofData(zzji));
        } catch (Throwable e) {
            if (Log.isLoggable("BillingLogger", 5)) {
            }
        }
    }
}
