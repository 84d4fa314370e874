/*
 * Base class for statements bound to a connection and SQL text. reset goes through checkNotClosed,
 * which raises SQL error 21 once the closed flag is set.
 */
package unnamed;

public abstract class StatementBase implements Cursor3 {
    public final DbConnection connection;
    public boolean closed;
    public final String sql;

    public StatementBase(DbConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    @Override
    public void reset() {
        checkNotClosed();
    }

    public final void checkNotClosed() {
        if (this.closed) {
            SdkUtils.throwSqlError(21, "statement is closed");
            throw null;
        }
    }
}
