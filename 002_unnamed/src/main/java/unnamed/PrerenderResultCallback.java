/*
 * Receives a prerender result: kind 0 treats the value as a Void success and ignores it, while any
 * other kind treats it as the Throwable of a failure.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class PrerenderResultCallback implements ValueCallback {

    public final byte kind;

    public PrerenderResultCallback(CleanerSettings settings, byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        switch (kind) {
            case 0:
                Void result = (Void) value;
                break;
            default:
                Throwable error = (Throwable) value;
                new ErrorResult("Prerender operation failed", error, (byte) 3);
                break;
        }

    }
}
