/*
 * Represents a single fixed version code: ordering, equality and hashing all use versionCode,
 * while toString returns a fixed display string that is not derived from that code.
 */
package unnamed;

public final class Version2 implements Comparable<Version2> {
    public static final Version2 INSTANCE = new Version2();
    public final int versionCode = 132117;

    @Override
    public int compareTo(Version2 other) {
        return this.versionCode - other.versionCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version2 v2 = other instanceof Version2 ? (Version2) other : null;
        if (v2 == null) {
            return false;
        }
        return this.versionCode == v2.versionCode;
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public String toString() {
        return "2.4.21";
    }

}
