/*
 * Comparable version value whose only constructor sets the same code each time, so any two
 * instances compare as 0, are equal and share a hash code. toString returns a fixed string, not
 * the code.
 */
package unnamed;

public final class Version implements Comparable {
    public static final Version DEFAULT_VERSION = new Version();
    public final int code;

    public Version() {
        this.code = 131349;
    }

    @Override
    public final int compareTo(Object otherObj) {
        Version other = (Version) otherObj;
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version = other instanceof Version ? (Version) other : null;
        if (version == null) {
            return false;
        }
        return this.code == version.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "2.1.21";
    }
}
