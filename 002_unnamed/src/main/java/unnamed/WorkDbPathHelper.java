/*
 * Logs its initialization under a tag, then holds SQLite's journal, shared-memory and
 * write-ahead-log file suffixes.
 */
package unnamed;

public abstract class WorkDbPathHelper {
    public static final String[] SUFFIXES;

    static {
        androidx.work.Logger.tagWithPrefix("WrkDbPathHelper");

        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
