/*
 * Sends one accepted value to a fixed target, with kind choosing the action: kinds 0 to 2 apply it
 * as a Typeface to a button, FontRef or text view, kind 3 sends it to a channel, and any other
 * kind cancels system jobs for a Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ConsumerAdapter implements ResultConsumer {
    public final Object target;
    /**
     * Any value outside 0 to 3 takes the default branch, which ignores the accepted value.
     */
    public final byte kind;

    public ConsumerAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object value) {
        // target and value must have the types the case casts to, or a ClassCastException is
        // thrown here.
        switch (kind) {
            case 0:
                AppCompatButton.鰤((AppCompatButton) target, (Typeface) value);
                return;
            case 1:
                FontRef.applyTypeface((FontRef) target, (Typeface) value);
                return;
            case 2:
                AppCompatTextView.鷙((AppCompatTextView) target, (Typeface) value);
                return;
            case 3:
                ((Channel4) target).trySend_JP2dKIU(value);
                return;
            default:
                WorkManagerHelper.cancelSystemJobs((Context) target);
                return;
        }
    }
}
