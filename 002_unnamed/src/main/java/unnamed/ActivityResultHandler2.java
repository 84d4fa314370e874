/*
 * Adapts the wrapped function next to five callback shapes, chosen by the kind byte. Each branch
 * casts the argument to its own type, calls next with a value derived from it, and returns
 * whatever that branch's caller expects: Unit, a Boolean, the new snapshot, or next's own result.
 */
package unnamed;

import androidx.core.content.IntentCompat;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActivityResultHandler2 implements Function1 {
    public final byte kind;
    public final Function1 next;

    public ActivityResultHandler2(Function1 function, byte b) {
        this.kind = b;
        this.next = function;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Function1 next = this.next;
        switch (kind) {
            case 0:
                ActivityResult message = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK, so a cancelled or failed result never reaches next.
                if (message.getResultCode() == -1) {
                    Intent intent = message.getData();
                    Uri tone = intent == null ? null : IntentCompat.getParcelableExtra(intent, "android.intent.extra.ringtone.PICKED_URI", Uri.class);
                    next.invoke(tone == null ? "" : tone.toString());
                }
                return Unit.INSTANCE;
            case 1:
                ValueSupplier4 node = (ValueSupplier4) obj;
                if (node instanceof ConstantSupplier2) {
                    Labeled item = ((ConstantSupplier2) node).source;
                    // A null source returns true without calling next.
                    if ((item != null ? item : null) == null) {
                        return true;
                    }
                    return ((Boolean) next.invoke(item)).booleanValue();
                }
                KeyDispatcher.throwState("Node is not a GestureNode instance");
                return null;
            case 2:
                ((Holder) obj).getClass();
                next.invoke(0);
                return Unit.INSTANCE;
            case 3:
                // next builds the snapshot first; its id is then added to GlobalSnapshots.current
                // while GlobalSnapshots.lock is held.
                Snapshot newSnapshot = (Snapshot) next.invoke((StateScope) obj);
                synchronized (GlobalSnapshots.lock) {
                    GlobalSnapshots.current = GlobalSnapshots.current.plus(newSnapshot.getId());
                }
                return newSnapshot;
            default:
                // Any kind other than 0–3 lands here and hands the Long to next unchanged.
                Long backoff = (Long) obj;
                backoff.longValue();
                return next.invoke(backoff);
        }
    }
}
