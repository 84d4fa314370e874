/*
 * Function run with a SQLite connection that inserts the stored AppSizeHis row through the DAO's
 * insert adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ConnectionRunner implements Function1 {
    public final AppSizeHis param;
    public final AppSizeHisDao owner;

    public ConnectionRunner(AppSizeHisDao owner, AppSizeHis param) {
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // Returns the adapter's insertAndReturnId result as the function's result; any argument
        // that is not a SQLiteConnection fails the cast.
        return owner.__insertAdapterOfAppSizeHis.insertAndReturnId(connection, param);
    }
}
