/*
 * Runnable carrying one deferred call chosen by kind. Kind 0 applies a typeface to a text view,
 * and kind 1 reports an error to a callback as a Bundle.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object subject;
    public final int code;
    public final byte kind;

    public CallbackRunnable(TextView textView, Typeface typeface, int i) {
        this.kind = (byte) 0;
        // The types held in target and subject differ between constructors, so the casts in run
        // rely on kind matching the constructor used.
        this.subject = textView;
        this.target = typeface;
        this.code = i;
    }

    public CallbackRunnable(int i, String str, dramerex.od callback) {
        this.kind = (byte) 1;
        this.code = i;
        this.subject = str;
        this.target = callback;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        Object obj = this.target;
        Object obj2 = this.subject;
        int i = this.code;
        // Any kind other than 0 takes the error path, and the second constructor always sets 1.
        switch (b) {
            case 0:
                TypefaceApplier.applyTypeface((TextView) obj2, (Typeface) obj, i);
                return;
            default:
                // For example, code 3 with message "timeout" yields a bundle with errorCode 3 and
                // errorMessage "timeout".
                Bundle bundle = new Bundle();
                bundle.putInt("errorCode", i);
                bundle.putString("errorMessage", (String) obj2);
                ((dramerex.od) obj).onError(bundle);
                return;
        }
    }
}
