/*
 * Transform that inserts the stored CacheGroup through the owner DAO's insert adapter on the
 * SQLiteConnection it receives, and returns the generated row id.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class ConnectionAction implements Transform {

    public final AppGroupDaoImpl owner;
    public final CacheGroup query;

    public ConnectionAction(AppGroupDaoImpl daoImpl, CacheGroup cacheGroup) {
        this.owner = daoImpl;
        this.query = cacheGroup;
    }

    @Override
    public final Object apply(Object it) {
        return owner.__insertAdapter.insertAndReturnId((SQLiteConnection) it, query);
    }
}
