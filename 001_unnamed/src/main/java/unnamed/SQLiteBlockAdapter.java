/*
 * Adapts a stored block to a function of a SQLite connection: apply runs it through the DAO's
 * helper on that connection and returns the helper's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class SQLiteBlockAdapter implements Transform {
    public final BlockDao dao;
    public final AppPackageInfo block;

    public SQLiteBlockAdapter(BlockDao dao, AppPackageInfo block) {
        this.dao = dao;
        this.block = block;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteConnection connection = (SQLiteConnection) input;
        return dao.helper.execute(connection, this.block);
    }
}
