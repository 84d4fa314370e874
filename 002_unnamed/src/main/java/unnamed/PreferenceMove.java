/*
 * Mutable record of an operation type, two positions and a preference. Its equals, hashCode and
 * toString are keyed mainly on opType and the positions.
 */
package unnamed;

import androidx.preference.Preference;

// Update operation record: type, positions and the affected preference
//
public final class PreferenceMove {
  public int fromPosition;
  public Preference object;
  public byte opType;
  public int toPosition;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PreferenceMove)) {
      return false;
    }
    PreferenceMove preferenceMove = (PreferenceMove) obj;
    if (this.opType != preferenceMove.opType) {
      return false;
    }
    byte b = this.opType;
    // For opType 8, a swap of adjacent positions equals its reverse. For example, from 3 to 4
    // matches from 4 to 3, and the preference is not compared.
    if (b == 8 && Math.abs(this.toPosition - this.fromPosition) == 1 && this.toPosition == preferenceMove.fromPosition && this.fromPosition == preferenceMove.toPosition) {
      return true;
    }
    // Every other case needs equal positions and equal preferences; two null preferences count as
    // equal.
    if (this.toPosition == preferenceMove.toPosition && this.fromPosition == preferenceMove.fromPosition) {
      Preference obj2 = this.object;
      Preference obj3 = preferenceMove.object;
      if (obj2 != null ? obj2.equals(obj3) : obj3 == null) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields in a fixed order and leaves the preference out. For example, opType 1,
    // from 2, to 5 gives (2 + 31) * 31 + 5 = 1028.
    return ((this.fromPosition + (this.opType * 31)) * 31) + this.toPosition;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    // Uses the identity hash in hex rather than hashCode(), so two equal records still print
    // differently.
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append("[");
    int i = this.opType;
    // opType 1 prints "add"; 2, 4 and 8 print an empty label; any other value prints "??".
    sb.append(i != 1 ? i != 2 ? i != 4 ? i != 8 ? "??" : "" : "" : "" : "add");
    sb.append("");
    sb.append(this.fromPosition);
    sb.append("");
    sb.append(this.toPosition);
    sb.append("");
    sb.append(this.object);
    sb.append("]");
    return sb.toString();
  }
}
