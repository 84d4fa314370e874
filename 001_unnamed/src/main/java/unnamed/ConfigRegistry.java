package unnamed;

import java.util.Map;

public final class ConfigRegistry {
    public static ConfigKind currentKind;

    public static final class ConfigKind {
    }

    /**
     * Maps keys to ConfigValue entries. Only the one-argument constructor yields an instance.
     */
    public static final class MapHolder {
        public final Map<String, ConfigValue> entries;

        public MapHolder(Map entries) {
            this.entries = entries;
        }

        // Always throws.
        public MapHolder() {
            throw null;
        }
    }
}
