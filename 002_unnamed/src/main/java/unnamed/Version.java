/*
 * An immutable major.minor.patch version with a pre-release tag. Equality and hashing use only the
 * three numbers. Ordering compares a BigInteger sort key that each instance computes lazily
 * through SwitchInvoker.
 */
package unnamed;

import java.math.BigInteger;

public final class Version implements Comparable {

  public static final Version DEFAULT;

  public final int major;

  public final int minor;

  public final int patch;

  public final String preRelease;

  public final SynchronizedLazy sortKey;

  static {
    new Version(0, 0, 0, "");
    DEFAULT = new Version(0, 1, 0, "");
    new Version(1, 0, 0, "");
  }

  public Version(int i, int i2, int i3, String str) {
    this.major = i;
    this.minor = i2;
    this.patch = i3;
    this.preRelease = str;
    this.sortKey = new SynchronizedLazy(new SwitchInvoker(this, (byte) 20));
  }

  @Override
  public final int compareTo(Object obj) {
    // Both sort keys are computed on first use, and obj must be a Version or a ClassCastException
    // follows.
    return ((BigInteger) this.sortKey.getValue()).compareTo((BigInteger) ((Version) obj).sortKey.getValue());
  }

  public final boolean equals(Object obj) {
    if (!(obj instanceof Version)) {
      return false;
    }
    Version other = (Version) obj;
    return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
  }

  public final int hashCode() {
    // For example, 1.2.3 hashes to ((527 + 1) * 31 + 2) * 31 + 3 = 507473, and versions that
    // differ only in preRelease share a hash.
    return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
  }

  public final String toString() {
    String str = this.preRelease;
    // A non-empty preRelease is joined with "-" and appended after the patch number.
    String str2 = !StringUtils2.isEmpty(str) ? HashCombiner.join("-", str) : "";
    StringBuilder sb = new StringBuilder();
    sb.append(this.major);
    sb.append('.');
    sb.append(this.minor);
    sb.append('.');
    return HashCombiner.format(this.patch, str2, sb);
  }
}
