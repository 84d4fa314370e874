/*
 * Forwards each boolean given to sendFlag to the host's Handler as a message with what set to 1
 * and the boxed value as obj.
 */
package unnamed;

import android.os.Handler;

public final class HandlerBooleanSender implements AppStateListener {
    public final HandlerHost host;

    public HandlerBooleanSender(HandlerHost host) {
        this.host = host;
    }

    @Override
    public final void sendFlag(boolean value) {
        Boolean valueOf = Boolean.valueOf(value);
        Handler handler = this.host.handler;
        handler.sendMessage(handler.obtainMessage(1, valueOf));
    }
}
