/*
 * Adapts a MultiLambda to SQLiteDatabase.CursorFactory: each cursor request passes its database,
 * driver, edit table and query to the function, and the result is cast to Cursor. A result that is
 * not a Cursor makes the cast throw ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final MultiLambda protoDataStore;

    public CursorFactoryAdapter(MultiLambda protoDataStore) {
        this.protoDataStore = protoDataStore;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        return (Cursor) this.protoDataStore.apply(db, masterQuery, editTable, query);
    }
}
