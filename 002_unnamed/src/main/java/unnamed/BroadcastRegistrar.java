/*
 * Shares one broadcast receiver among a set of interested parties. updateRegistration registers it
 * when the receivers set becomes non-empty and unregisters it when the set empties. Callers must
 * call updateRegistration after each change to the set.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;

public abstract class BroadcastRegistrar {
    public final Logger5 dispatcher;
    public final IntentFilter filter;
    public final Context context;
    public final HashSet receivers = new HashSet<>();
    public ActionReceiver receiver = null;

    public BroadcastRegistrar(Logger5 dispatcher, IntentFilter filter, Context context) {
        this.dispatcher = dispatcher;
        this.filter = filter;
        // Uses the application context when present so the registration does not hold a
        // shorter-lived context. It falls back to the given one otherwise.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateRegistration() {
        if (!this.receivers.isEmpty() && this.receiver == null) {
            ActionReceiver newReceiver = new ActionReceiver(this, (byte) 19);
            this.receiver = newReceiver;
            // On API 33 and later the flag is Context.RECEIVER_EXPORTED (2); older versions take
            // no flag.
            if (Build.VERSION.SDK_INT >= 33) {
                this.context.registerReceiver(newReceiver, this.filter, 2);
            } else {
                this.context.registerReceiver(newReceiver, this.filter);
            }
        }

        // Each step acts only when the state mismatches, so repeated calls are harmless. After a
        // registration the set is non-empty, so this block is skipped.
        if (this.receivers.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }

    }
}
