/*
 * Describes one preference list change as a type code, a preference and two positions. Equality
 * and hashing treat a one-step move and its reverse as the same operation. toString labels codes
 * 1, 2, 4 and 8 and prints "??" for any other code.
 */
package unnamed;

import androidx.preference.Preference;

public final class PreferenceOperation {

    public byte opType;
    public Preference preference;
    public int toPosition;
    public int fromPosition;

    /**
     * The reversed adjacent-move case ignores the preference, so two such moves are equal even for
     * different preferences.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PreferenceOperation)) {
            return false;
        }
        PreferenceOperation preferenceOperation = (PreferenceOperation) object;
        byte b = this.opType;
        byte b1 = preferenceOperation.opType;
        if (b != b1) {
            return false;
        }
        // a move by one position equals the reversed move
        if (b == 8 && Math.abs(this.toPosition - this.fromPosition) == 1
                && this.toPosition == preferenceOperation.fromPosition && this.fromPosition == preferenceOperation.toPosition) {
            return true;
        }
        // Otherwise both positions must match exactly and the preferences must be equal, with two
        // nulls counting as equal; a non-adjacent move from 2 to 5 never equals one from 5 to 2.
        if (this.toPosition == preferenceOperation.toPosition && this.fromPosition == preferenceOperation.fromPosition) {
            Preference preference0 = this.preference;
            Preference preference1 = preferenceOperation.preference;
            return preference0 != null ? preference0.equals(preference1) : preference1 == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int from = this.fromPosition;
        int to = this.toPosition;
        // An adjacent move hashes the same as its reversed move, matching equals.
        if (this.opType == 8 && Math.abs(to - from) == 1) {
            from = Math.min(this.fromPosition, this.toPosition);
            to = Math.max(this.fromPosition, this.toPosition);
        }
        // The preference is left out of the hash, so equal operations hash alike: type 8 moves 3
        // to 4 and 4 to 3 both give (8*31+3)*31+4 = 7785.
        return (((this.opType * 0x1F) + from) * 0x1F) + to;
    }

    @Override
    public final String toString() {
        String s;
        StringBuilder sb = new StringBuilder();
        // The identity hash in hex tells apart instances that compare equal.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        byte b = this.opType;
        if (b != 1) {
            if (b != 2) {
                if (b != 4) {
                    s = b == 8 ? "mv" : "??";
                } else {
                    s = "up";
                }
            } else {
                s = "rm";
            }
        } else {
            s = "add";
        }
        sb.append(s);
        // s prints fromPosition and c prints toPosition, with no separator before c.
        sb.append(",s:" + this.fromPosition + "c:" + this.toPosition);
        sb.append(",p:" + this.preference);
        sb.append("]");
        return sb.toString();
    }
}
