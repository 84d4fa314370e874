package unnamed;

import java.util.Map;

public final class ConfigRegistry {
    public static ConfigKind currentKind;

    public static final class ConfigKind {
    }

    /**
     * Maps lowercased folder names to their folder groups. Only the one-argument constructor yields an instance.
     */
    public static final class MapHolder {
        public final Map<String, LocalizedFolderName> entries;

        public MapHolder(Map entries) {
            this.entries = entries;
        }

        // Always throws.
        public MapHolder() {
            throw null;
        }
    }
}
