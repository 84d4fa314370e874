/*
 * Applies a value to target, with kind choosing the action: 0 sets the typeface on an
 * AppCompatButton, 1 passes it to TypefaceReceiver.applyTypeface, 2 sets it on an
 * AppCompatTextView, and 3 sends it through trySend. Any other kind cancels all system jobs for a
 * Context. target must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import androidx.work.impl.background.systemjob.SystemJobScheduler;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class TypedConsumer implements ValueConsumer {
    public final byte kind;
    public final Object target;

    public TypedConsumer(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default:
                // This branch ignores the consumed value and uses target only as the Context.
                SystemJobScheduler.cancelAllInAllNamespaces((Context) this.target);
                return;
            case 0:
                ((AppCompatButton) this.target).setTypeface((Typeface) o);
                return;
            case 1:
                TypefaceReceiver.applyTypeface((TypefaceReceiver) this.target, (Typeface) o);
                return;
            case 2:
                ((AppCompatTextView) this.target).setTypeface((Typeface) o);
                return;
            case 3:
                ((abk) this.target).trySend_JP2dKIU((pk) o);
                return;
        }
    }
}
