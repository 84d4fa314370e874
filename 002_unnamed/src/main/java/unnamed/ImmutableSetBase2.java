/*
 * Base for immutable sets. Its factory deduplicates elements with an open-addressed hash table and
 * returns the empty set, a singleton or a table-backed RegularSet. tableSizeFor picks a
 * power-of-two table kept under 70% full. equals compares against any Set by size and containment,
 * and rejects two RegularSets with different hashes early.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase2 extends ReadOnlyCollection implements Set {

  /**
   * Reads the first n entries of contents and rewrites them in place, with the unique elements
   * moved to the front in first-seen order and the rest nulled. A null element fails through
   * Errors.throwNullElement with its index.
   */
  public static ImmutableSetBase2 construct(int n, Object... contents) {
    switch (n) {
      case 0:
        return RegularSet.EMPTY;
      case 1: {
        final Object element = contents[0];
        Objects.requireNonNull(element);
        return new SingletonSet(element);
      }
    }
    
    int tableSize = tableSizeFor(n);
    Object[] table = new Object[tableSize];
    int mask = tableSize - 1;
    int hashSum = 0;
    int uniques = 0;
    for (int i = 0; i < n; i++) {
      Object element = contents[i];
      if (element == null) {
        Errors.throwNullElement(IndexMessages.format(i, "at index "));
        return null;
      }
      int hash = element.hashCode();
      // Smear the hash code before probing the open-addressed table.
      for (int j = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L); ; j++) {
        // Linear probing steps to the next slot on a collision with a different element; the loop
        // always finds a free slot because the table stays under 0.7 load.
        int index = j & mask;
        Object ref = table[index];
        if (ref == null) {
          contents[uniques] = element;
          table[index] = element;
          // Only unique elements add to hashSum, so duplicates do not change the set's hash.
          hashSum += hash;
          uniques++;
          break;
        } else if (ref.equals(element)) {
          break;
        }
      }
    }
    Arrays.fill(contents, uniques, n, null);
    if (uniques == 1) {
      Object element = contents[0];
      Objects.requireNonNull(element);
      return new SingletonSet(element);
    } else if (tableSizeFor(uniques) < (tableSize / 2)) { // Rebuild with a smaller table when half of it would be empty.
      // For example, n=8 gives a table of 16; with only 2 uniques, tableSizeFor(2)=4 is below 8,
      // so the compacted front of contents is rebuilt with a 4-slot table.
      return construct(uniques, contents);
    } else {
      // With fewer than 3 uniques the array is trimmed to the exact length; otherwise contents is
      // kept with its trailing nulls.
      Object[] constructedContents = uniques < 3 ? Arrays.copyOf(contents, uniques) : contents;
      return new RegularSet(hashSum, mask, uniques, constructedContents, table);
    }
  }

  public static final int HASH_VERSION = 0;
  
  /**
   * Doubles from the highest power of two below the size until 70% of the table covers it; for
   * example, 8 gives 4, then 8 (5.6 is too small), then 16.
   */
  public static int tableSizeFor(int size) {
    int halfTableSize = Math.max(size, 2);
    if (halfTableSize < 751619276) {
      int table = Integer.highestOneBit(halfTableSize - 1);
      do {
        table <<= 1;
      } while (table * 0.7 < halfTableSize);
      return table;
    } else {
      // Sizes too big for the loop are capped at 2^30; sizes at or above 2^30 fail through
      // PreviewMode.throwIllegal.
      if (halfTableSize < (1 << 30)) {
        return (1 << 30);
      }
      PreviewMode.throwIllegal("collection too large");
      return 0;
    }
  }
  
  @Override public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (object instanceof ImmutableSetBase2 && this instanceof RegularSet && object instanceof RegularSet
        && hashCode() != object.hashCode()) {
      return false;
    }
    if (object == this) {
      return true;
    }
    if (object instanceof Set) {
      Set set = (Set) object;
      // A NullPointerException or ClassCastException from the other set's size or contents counts
      // as not equal instead of propagating.
      try {
        if (size() == set.size()) {
          return containsAll(set);
        }
      } catch (NullPointerException | ClassCastException ignored) {
      }
    }
    return false;
  }
  
  @Override 
  public abstract int hashCode();
  
  @SuppressWarnings("serial")
  public transient ImmutableList2 cachedAsList;
  
  public ImmutableSetBase2(byte dummy) { super(dummy); }

}
