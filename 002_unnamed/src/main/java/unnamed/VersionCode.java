/*
 * Stores a major and minor number narrowed to bytes plus a stable flag; the two-argument
 * constructor sets major to 2.
 */
package unnamed;

public final class VersionCode {
    public final byte major;
    public final byte minor;
    public final boolean stable;

    public VersionCode(int major, boolean stable, int minor) {
        // The cast keeps only the low 8 bits, so 300 becomes 44.
        this.major = (byte) major;
        this.minor = (byte) minor;
        this.stable = stable;
    }

    public VersionCode(int minor, boolean stable) {
        this.major = (byte) 2;
        this.minor = (byte) minor;
        this.stable = stable;
    }
}
