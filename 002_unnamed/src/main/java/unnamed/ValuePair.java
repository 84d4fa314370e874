/*
 * Immutable pair whose equality compares both slots, with null-tolerant checks, against any
 * PairMatcher, not only another ValuePair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePair implements PairMatcher {
  public final Object first;
  public final Object second;

  public ValuePair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof PairMatcher) {
      PairMatcher other2 = (PairMatcher) other;
      return Intrinsics.areEqual(first, other2.getFirst())
          && Intrinsics.areEqual(second, other2.getSecond());
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Computes first*31+second, counting a null slot as 0, so (null, null) hashes to 0.
    return (first != null ? first.hashCode() : 0) * 31 + (second != null ? second.hashCode() : 0);
  }

  @Override
  public Object getFirst() {
    return first;
  }

  @Override
  public Object getSecond() {
    return second;
  }
}
