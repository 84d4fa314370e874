package unnamed;

/**
 * Progress of the scan of top-level folders: the count within a folder group as text, posted on
 * the shared bus and reused through a pool.
 */
public final class FolderScanProgress {
    public static ObjectPool<FolderScanProgress> pool;
    public String value;
}
