package unnamed;

/**
 * Equality and hash depend only on packageVersion, which starts null and is set only by direct
 * assignment.
 */
public final class PlayStoreSignals {
    @JsonKey("package_version")
    public String packageVersion = null;

    public PlayStoreSignals() {
        this(0);
    }

    public PlayStoreSignals(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStoreSignals)) {
            return false;
        }
        PlayStoreSignals playStoreSignals = (PlayStoreSignals) obj;
        return AppUtils4.equalsNullable(this.packageVersion, playStoreSignals.packageVersion);
    }

    @Override
    public final int hashCode() {
        // A null version hashes to 0, so instances that are equal with null versions share a hash.
        if (this.packageVersion == null) {
            return 0;
        }
        return this.packageVersion.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.format("PlayStoreSignals(playStoreVersion=", this.packageVersion, ")");
    }
}
