/*
 * Supplier whose behaviour is picked by kind: 0 reports whether the payload application's
 * resumedCount is above zero, and any other kind runs the payload Runnable and returns Unit.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class LazyInvoker implements Supplier {
    public final int kind;
    public final Object payload;

    public LazyInvoker(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((BaseApplication) this.payload).resumedCount > 0;
            default:
                Runnable runnable = (Runnable) this.payload;
                int i = RoomDatabase.MAX_BIND_PARAMETER_CNT;
                runnable.run();
                return Unit.INSTANCE;
        }
    }
}
