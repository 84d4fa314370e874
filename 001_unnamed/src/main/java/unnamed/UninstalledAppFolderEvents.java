package unnamed;

import java.util.ArrayList;

/**
 * Sticky events of the scan for folders left by uninstalled apps: Cache marks a running scan,
 * Record carries its result.
 */
public final class UninstalledAppFolderEvents {
    public static Cache cache;

    public static final class Cache {
    }

    public static final class Record {
        public long timestamp;
        public ArrayList items;

        public Record(int unused) {
        }
    }
}
