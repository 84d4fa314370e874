/*
 * Immutable value pairing a user agent string with a list of dates, whose equality, hash and text
 * are built from both fields, so results with equal contents compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The output of a heartbeat request.
 */
public final class HeartBeatResult {

  /** The user agent string of this heartbeat result. */
  public final String userAgent;

  /** The dates recorded for this heartbeat result. */
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    if (userAgent == null) {
      java.util.Objects.requireNonNull(userAgent, "Null userAgent");
      throw null;
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      HeartBeatResult other = (HeartBeatResult) o;
      // List equality compares elements in order, so the same dates in a different order do not
      // match.
      if (userAgent.equals(other.userAgent) && usedDates.equals(other.usedDates)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixing userAgent's hash with the constant before multiplying makes the result depend on
    // which field holds which hash.
    return (userAgent.hashCode() ^ 1000003) * 1000003 ^ usedDates.hashCode();
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent="
        + userAgent
        + ", usedDates="
        + usedDates
        + "}";
  }
}
