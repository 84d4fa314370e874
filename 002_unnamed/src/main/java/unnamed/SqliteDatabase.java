/*
 * Closeable database handle exposing its name, a write-ahead logging switch and its
 * DatabaseHolder.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteDatabase
        extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DatabaseHolder visible();
}
