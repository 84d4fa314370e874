/*
 * Value object pairing a library name with its version and comparing both fields for equality.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is rejected at construction; a null libraryName is accepted but makes
        // equals and hashCode throw NullPointerException.
        if (version == null) {
            java.util.Objects.requireNonNull(version, "Null version");
            throw null;
        }
        this.version = version;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof LibraryVersion) && this.libraryName.equals(((LibraryVersion) obj).libraryName) && this.version.equals(((LibraryVersion) obj).version));
    }

    public final int hashCode() {
        // Mixes both string hashes with the constant 1000003, so equal objects, sharing both
        // strings, always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return TextUtils2.appendBoth(sb, this.version, "}");
    }
}
