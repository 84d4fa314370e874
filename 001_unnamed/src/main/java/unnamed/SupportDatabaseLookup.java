/*
 * Two lazily evaluated values chosen by type code. Code 0 uses reflection to find a
 * beginTransaction method taking an int, a transaction listener, an int and a cancellation signal.
 * It searches the class returned by the database's thread-session method and yields null if
 * anything is missing or fails. Every other code yields TRUE.
 */
package unnamed;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.lang.reflect.Method;

public final class SupportDatabaseLookup implements Supplier {
    public final int type;

    public SupportDatabaseLookup(int i) {
        this.type = i;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        switch (this.type) {
            case 0:
                try {
                    FrameworkSQLiteDatabase.Companion.getClass();
                    Method threadSessionMethod = (Method) ((LazyValue) FrameworkSQLiteDatabase.getThreadSessionMethod$delegate).getValue();
                    // Without a thread-session method there is no class to search, so the result
                    // is null.
                    Class sessionClass = threadSessionMethod == null ? null : threadSessionMethod.getReturnType();
                    if (sessionClass == null) {
                        return null;
                    }
                    Class intType = Integer.TYPE;
                    return sessionClass.getDeclaredMethod("beginTransaction", new Class[]{intType, SQLiteTransactionListener.class, intType, CancellationSignal.class});
                } catch (Throwable unused) {
                    return null;
                }
            default:
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
                return Boolean.TRUE;
        }
    }
}
