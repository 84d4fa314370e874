/*
 * A runnable whose run always ends in an AssertionError carrying message.what: kind 0 reports an
 * unknown handler message, and every other kind an unhandled stats message.
 */
package unnamed;

import android.os.Message;

public final class MessageHandlerRunnable implements Runnable {
    public final byte kind;
    public final Message message;

    public MessageHandlerRunnable(final Message message, final byte kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                throw new AssertionError("Unhandled stats message." + this.message.what);
            case 0:
                throw new AssertionError("Unknown handler message received: " + this.message.what);
        }
    }
}
