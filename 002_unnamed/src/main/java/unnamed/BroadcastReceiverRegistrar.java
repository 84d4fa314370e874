/*
 * Final subclass that passes a receiver, an intent filter and a context unchanged to
 * BroadcastRegistrar's constructor and adds no behavior.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class BroadcastReceiverRegistrar extends BroadcastRegistrar {
    public BroadcastReceiverRegistrar(
            Logger5 receiver, IntentFilter intentFilter, Context context) {
        super(receiver, intentFilter, context);
    }

}
