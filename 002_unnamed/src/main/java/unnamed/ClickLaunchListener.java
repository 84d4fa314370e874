/*
 * Dialog click listener that, whichever button is pressed, hands a new BatchTaskCoroutine2 to
 * f34.a along with scope.b. The coroutine is built from the counter, option, index, scope and
 * total stored at construction. The dialog and the clicked button index are not used.
 */
package unnamed;

import dramerex.f34;
import dramerex.qm0;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickLaunchListener implements DialogInterface.OnClickListener {
    public final AtomicInteger counter;
    public final qm0 scope;
    public final int index;
    public final int option;
    public final int total;

    public ClickLaunchListener(qm0 scope, AtomicInteger counter,
            int option, int index, int total) {
        this.scope = scope;
        this.counter = counter;
        this.option = option;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        qm0 scope = this.scope;
        // The coroutine takes counter, option, index, scope, total and a trailing null in that
        // order, which differs from this constructor's order. The final 3 is passed to f34.a
        // unchanged.
        f34.a(
                scope.b,
                null,
                new BatchTaskCoroutine2(
                    this.counter,
                    this.option,
                    this.index,
                    this.scope,
                    this.total,
                    null
                ),
                3);
    }
}
