package unnamed;

import java.util.List;

/**
 * Holds a static Placeholder reference and Snapshot2, a mutable record pairing a time with a list
 * of MimeFileInfo entries.
 */
public final class SnapshotHolder {
    public static Placeholder placeholder;

    public static final class Placeholder {

    }

    public static final class Snapshot2 {
        public long time;
        public List<MimeFileInfo> entries;

        public Snapshot2() {
            throw null;
        }

        public Snapshot2(int unused) {
        }
    }
}
