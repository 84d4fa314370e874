/*
 * Supplier that either runs a captured Callable (code 0) or builds a raw work-info DAO over a
 * captured work database (any other code). Exceptions, checked ones included, leave invoke
 * unwrapped through rethrow.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import java.util.concurrent.Callable;

public final class SwitchCallable implements Supplier {
    public final int type;
    public final Object arg;

    public SwitchCallable(int n, Object object) {
        this.type = n;
        this.arg = object;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.type) {
                case 0: {
                    Callable callable = (Callable)this.arg;
                    int n = RoomDatabase.MAX_BIND_PARAMETER_CNT;
                    return callable.call();
                }
            }
            WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl)this.arg;
            int n = WorkDatabase_Impl.INIT_MARKER;
            return new RawWorkInfoDao_Impl(workDatabase_Impl);
        } catch (Throwable throwable) {
            // rethrow always throws; the throw keyword here only means no return is needed after
            // the call.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from Callable.call() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
