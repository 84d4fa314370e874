package unnamed;

import androidx.room.BaseRoomConnectionManager;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class ReadOnlyConnectionFactory implements Supplier {
    public final BaseRoomConnectionManager.DriverWrapper wrapper;
    public final String name;

    public ReadOnlyConnectionFactory(BaseRoomConnectionManager.DriverWrapper driverWrapper, String str) {
        this.wrapper = driverWrapper;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        SQLiteConnection connection = this.wrapper.open(this.name);
        // query_only makes SQLite reject every write on this connection, so it can serve reads
        // only.
        SQLite.execSQL(connection, "PRAGMA query_only = 1");
        return connection;
    }
}
