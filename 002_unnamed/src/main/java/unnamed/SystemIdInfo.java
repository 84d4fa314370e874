/*
 * Immutable value holding a work spec id, its generation and a system id, with field-by-field
 * equality, a matching hash and a readable toString.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    @Override
    public final String toString() {
        // Builds SystemIdInfo(workSpecId=..., generation=..., systemId=...) from the literal
        // pieces passed to the helpers.
        StringBuilder sb = StringBuilderUtils.begin("SystemIdInfo(workSpecId=", this.workSpecId, ", generation=", this.generation, ", systemId=");
        int v = this.systemId;
        return HashUtils.appendTail(v, ")", sb);
    }

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo that = (SystemIdInfo) other;
        // The id is compared null-tolerantly, while generation and systemId must match exactly.
        if (!AppUtils4.equalsNullable(this.workSpecId, that.workSpecId)) {
            return false;
        }
        if (this.generation != that.generation) {
            return false;
        }
        int thisVal1 = this.systemId;
        int thisVal2 = that.systemId;
        return thisVal1 == thisVal2;
    }

    @Override
    public final int hashCode() {
        String str = this.workSpecId;
        int strHash = str.hashCode();
        int multiplied = strHash * 31;
        // The string hash times 31 is combined with generation, then systemId is added.
        // Integer.hashCode returns systemId itself, so all three fields compared in equals feed
        // the hash.
        int combined = HashUtils.combineHash(this.generation, multiplied, 31);
        int systemHash = Integer.hashCode(this.systemId);
        return combined + systemHash;
    }

}
