/*
 * Looks up SQLiteDatabase's no-argument getThreadSession method by reflection and makes it
 * accessible. Any Throwable, including a missing method or a refused setAccessible, yields null,
 * so callers must handle null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.lang.reflect.AccessibleObject;

public final class ThreadSessionMethodGetter implements Supplier {
    @Override
    public final Object invoke() {
        FrameworkSQLiteDatabase.Companion companion = FrameworkSQLiteDatabase.Companion;
        try {
            AccessibleObject declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
            declaredMethod.setAccessible(true);
            return declaredMethod;
        } catch (Throwable unused) {
            return null;
        }
    }
}
