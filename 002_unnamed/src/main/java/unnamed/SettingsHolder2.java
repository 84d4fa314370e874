/*
 * Holds a list of settings and compares, hashes and prints by that list.
 */
package unnamed;

import java.util.List;

public final class SettingsHolder2 {
    public final List entries;

    public SettingsHolder2(List list) {
        this.entries = list;
        // Only an empty list lets construction finish; a non-empty list ends in an exception.
        if (list.size() <= 0) {
            return;
        }
        list.get(0).getClass();
        Assertions.fail();
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SettingsHolder2) && this.entries.equals(((SettingsHolder2) obj).entries);
        }
        return true;
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return "Settings(settings=" + this.entries + ")";
    }
}
