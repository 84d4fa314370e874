/*
 * A hash set held in an open-addressed table. Elements go in slots, and a parallel run of one-byte
 * control codes, packed eight to a long, marks each slot as empty, deleted or full and keeps 7
 * hash bits for full slots. Each lookup mixes hashCode, uses the high bits to choose a starting
 * slot and the low 7 bits as a tag, and tests eight control bytes at once. It probes group by
 * group until it finds the element or reaches an empty byte. findSlotFor is the only insertion
 * path; when growthLeft runs out it either clears deleted markers in place or grows the table
 * through allocate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public final class OpenHashSet {
   /**
    * Number of full slots. add and addAll spot a real insertion by comparing this count before and
    * after findSlotFor.
    */
   public int size;
   /**
    * One byte per slot, lowest byte first in each long. Values below 128 are full and hold the
    * tag, 128 is empty, 254 is deleted and 255 is the sentinel placed just after the last slot. A
    * copy of the first group follows the sentinel, so an unaligned eight-byte read near the end
    * still sees valid bytes.
    */
   public long[] controlBytes = HashTables.EMPTY_CONTROL_BYTES;
   /**
    * Number of empty slots that may still be filled before findSlotFor has to rehash or grow.
    * Reusing a deleted slot does not use any of it.
    */
   public int growthLeft;
   /**
    * Element references, indexed like the control bytes. A slot's content counts only while its
    * control byte is below 128.
    */
   public Object[] slots = EmptyArrays.EMPTY_ARRAY;
   /**
    * Number of slots. It also serves as the AND mask that wraps probe positions back into the
    * table.
    */
   public int bucketMask;
    /**
     * Starts with room for 6 elements and ignores its argument.
     */
    public OpenHashSet(Object unused){
        this(6);
    }
   /**
    * Cached view returned by both keySet and valueSet, created on the first request.
    */
   public SetHolder setView;
   public OpenHashSet() {
      this((null));
   }

    /**
     * Sets are equal when their sizes match and every full slot here is found in the other set.
     * Because neither table holds duplicates, equal sizes make one-way containment enough.
     */
    @Override
    public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof OpenHashSet)) {
         return false;
      }
      OpenHashSet that = (OpenHashSet) other;
      if (that.size != this.size) {
         return false;
      }
      Object[] elements = this.slots;
      long[] metadata = this.controlBytes;
      // Index of the last word that holds real slots; the word after it is the cloned group. A
      // table with fewer than two words has no slots to visit.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         while (true) {
            long group = metadata[groupIndex];
            // skip groups that hold no full slot
            if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
               // Eight slots per word, except the last real word, whose top byte is the sentinel.
               // With lastGroup 1, groupIndex 0 gives 8 - 0 = 8, while groupIndex 1 gives ~0 >>>
               // 31 = 1, so 7.
               int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotsInGroup; slot++) {
                  // The low byte of group belongs to the current slot, and a value below 128 means
                  // full. The shift right by 8 after each slot brings the next byte down.
                  if ((0xffL & group) < 128L && !that.contains(elements[(groupIndex << 3) + slot])) {
                     return false;
                  }
                  group >>= 8;
               }
               if (slotsInGroup != 8) {
                  return true;
               }
            }
            if (groupIndex == lastGroup) {
               return true;
            }
            groupIndex++;
         }
      }
      return true;
   }

   public OpenHashSet(int initialCapacity){
       if (initialCapacity < 0) {
           ArgumentErrors.throwNegativeCapacity("Capacity must be a positive value.");
           throw null;
       }
       allocate(HashTables.capacityFor(initialCapacity));
   }

    /**
     * Sums element hash codes, counting null as 0. The result therefore does not depend on slot
     * order, and equal sets get equal hashes.
     */
    @Override
    public final int hashCode() {
      Object[] elements = this.slots;
      long[] metadata = this.controlBytes;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         int hash = 0;
         while (true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
               int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotsInGroup; slot++) {
                  if ((0xffL & group) < 128L) {
                     Object element = elements[(groupIndex << 3) + slot];
                     hash += element != null ? element.hashCode() : 0;
                  }
                  group >>= 8;
               }
               if (slotsInGroup != 8) {
                  return hash;
               }
            }
            if (groupIndex == lastGroup) {
               return hash;
            }
            groupIndex++;
         }
      }
      return 0;
   }

    /**
     * Lists full slots in table order, so the order follows the hashes and not the order of
     * insertion.
     */
    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      Object[] elements = this.slots;
      long[] metadata = this.controlBytes;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         int count = 0;
         outer: while (true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
               int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotsInGroup; slot++) {
                  if ((0xffL & group) < 128L) {
                     Object element = elements[(groupIndex << 3) + slot];
                     if (count != 0) {
                        builder.append((CharSequence) ", ");
                     }
                     if (count == -1) {
                        builder.append((CharSequence) "...");
                        break outer;
                     }
                     // A set that contains itself prints (this) instead of recursing into its own
                     // toString.
                     builder.append(element == this ? "(this)" : (CharSequence) String.valueOf(element));
                     count++;
                  }
                  group >>= 8;
               }
               if (slotsInGroup != 8) {
                  break;
               }
            }
            if (groupIndex == lastGroup) {
               break;
            }
            groupIndex++;
         }
      }
      return builder.append((CharSequence) "]").toString();
   }

    /**
     * Each element goes through findSlotFor, so elements already present keep their slot and leave
     * size unchanged.
     */
    public final void addEach(Iterable elements) {
      for (Object element : elements) {
         this.insertNew(element);
      }
   }

    /**
     * Resets every control byte, the cloned group included, to empty, then rewrites the sentinel
     * that the fill overwrote.
     */
    public final void clear() {
      this.size = 0;
      long[] metadata = this.controlBytes;
      if (metadata != HashTables.EMPTY_CONTROL_BYTES) {
         LongArrays.fillLongs(metadata, 0x8080808080808080L);
         long[] current = this.controlBytes;
         int capacity = this.bucketMask;
         int sentinelWord = capacity >> 3;
         long bits = current[sentinelWord];
         long sentinelMask = 255L << ((capacity & 7) << 3);
         current[sentinelWord] = bits & ~sentinelMask | sentinelMask;
      }

      // Nulls the references so removed elements are no longer reachable. Since size is now 0,
      // growthLeft returns to the full limit.
      Arrays.fill(this.slots, 0, this.bucketMask, null);
      this.growthLeft = HashTables.growthLimit(this.bucketMask) - this.size;
   }

    /**
     * Returns true only when findSlotFor claimed a new slot. For an element already present, the
     * argument is stored over the equal element and the result is false.
     */
    public final boolean add(Object element) {
      int previousSize = this.size;
      int index = this.findSlotFor(element);
      this.slots[index] = element;
       return this.size != previousSize;
   }

    /**
     * True when at least one element was new.
     */
    public final boolean addAll(Iterable elements) {
      int previousSize = this.size;
      this.addEach(elements);
       return previousSize != this.size;
   }

    /**
     * Uses the same lookup as contains, then calls removeAt on a match. A missing element is
     * ignored.
     */
    public final void discard(Object element) {
      int probeOffset = 0;
      int hash;
      if (element != null) {
         hash = element.hashCode();
      } else {
         hash = 0;
      }
      // Spreads the hash: the high half is folded into the low half, the result is multiplied by a
      // fixed constant and folded again, so both the tag and the probe start depend on every input
      // bit.
      int scrambled = (hash ^ hash >>> 16) * -862048943;
      int mixed = scrambled ^ scrambled >>> 16;
      // The low 7 bits become the tag stored in a full control byte, and the bits above them
      // choose where probing starts.
      int tag = mixed & 0x7f;
      int mask = this.bucketMask;
      int probeStart = mixed >>> 7;
      while (true) {
         int start = probeStart & mask;
         long[] metadata = this.controlBytes;
         int word = start >> 3;
         int shift = (start & 7) << 3;
         // Reads eight control bytes starting at an unaligned slot by joining two words. When
         // shift is 0, the mask -(long) shift >> 63 is zero and drops the second word; a Java
         // shift by 64 would otherwise leave that word unchanged. For example, start 11 gives word
         // 1 and shift 24, so slots 11 to 18 land in group.
         long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
         // The multiplication repeats the tag in all eight bytes, so after the XOR a matching byte
         // becomes zero, and the subtract-and-mask sets the top bit of each zero byte. A candidate
         // can be a false match, so each one is checked with Equality.areEqual.
         long matches = tag * 72340172838076673L ^ group;
         long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
         while (true) {
            int found;
            if (candidates != 0L) {
               // The lowest set bit gives the byte's position in the group; that position is added
               // to start and wrapped by the mask.
               found = (Long.numberOfTrailingZeros(candidates) >> 3) + start & mask;
               if (!Equality.areEqual(this.slots[found], element)) {
                  candidates &= candidates - 1L;
                  continue;
               }
            } else {
               // no empty slot in this group: keep probing
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeOffset += 8;
                  probeStart = start + probeOffset;
                  break;
               }
               // An empty byte shows the element is absent, because insertion takes the first
               // empty or deleted slot along this same probe sequence.
               found = -1;
            }
            if (found >= 0) {
               this.removeAt(found);
            }
            return;
         }
      }
   }

    /**
     * Follows the probe sequence from the hash-chosen start until it finds the element or reaches
     * a group that contains an empty byte. Deleted bytes do not stop the search.
     */
    public final boolean contains(Object element) {
      int hash;
      if (element != null) {
         hash = element.hashCode();
      } else {
         hash = 0;
      }
      int scrambled = (hash ^ hash >>> 16) * -862048943;
      int mixed = scrambled ^ scrambled >>> 16;
      int tag = mixed & 0x7f;
      int mask = this.bucketMask;
      int start = mixed >>> 7 & mask;
      int probeOffset = 0;
      while (true) {
         long[] metadata = this.controlBytes;
         int word = start >> 3;
         int shift = (start & 7) << 3;
         long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
         long matches = tag * 72340172838076673L ^ group;
         long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
         while (true) {
            int found;
            if (candidates != 0L) {
               found = (Long.numberOfTrailingZeros(candidates) >> 3) + start & mask;
               if (!Equality.areEqual(this.slots[found], element)) {
                  candidates &= candidates - 1L;
                  continue;
               }
            } else {
               // Bit 7 set with bit 1 clear matches only empty bytes (128). Deleted (254) and the
               // sentinel (255) have bit 1 set, so probing goes on past them.
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeOffset += 8;
                  // The step grows by 8 each round. With mask 31 and start 3, later groups start
                  // at 11, then 27, then 51 & 31 = 19.
                  start = start + probeOffset & mask;
                  break;
               }
               found = -1;
            }
            return found >= 0;
         }
      }
   }

    public final boolean isEmpty() {
      return this.size == 0;
   }

    /**
     * Same lookup as discard, but reports whether an element was removed.
     */
    public final boolean remove(Object element) {
      boolean removed = false;
      int hash;
      if (element != null) {
         hash = element.hashCode();
      } else {
         hash = 0;
      }
      int scrambled = (hash ^ hash >>> 16) * -862048943;
      int mixed = scrambled ^ scrambled >>> 16;
      int tag = mixed & 0x7f;
      int mask = this.bucketMask;
      int start = mixed >>> 7 & mask;
      int probeOffset = 0;
      while (true) {
         long[] metadata = this.controlBytes;
         int word = start >> 3;
         int shift = (start & 7) << 3;
         long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
         long matches = tag * 72340172838076673L ^ group;
         long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L;
         while (true) {
            int found;
            if (candidates != 0L) {
               found = (Long.numberOfTrailingZeros(candidates) >> 3) + start & mask;
               if (!Equality.areEqual(this.slots[found], element)) {
                  candidates &= candidates - 1L;
                  continue;
               }
            } else {
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeOffset += 8;
                  start = start + probeOffset & mask;
                  break;
               }
               found = -1;
            }
            if (found >= 0) {
               removed = true;
            }
            if (removed) {
               this.removeAt(found);
            }
            return removed;
         }
      }
   }

    /**
     * Returns the cached SetHolder over this table, creating it on first use.
     */
    public final Set keySet() {
      SetHolder view = this.setView;
      if (view == null) {
         view = new SetHolder(this);
         this.setView = view;
      }

       return view;
   }

    /**
     * Returns the same cached view as keySet.
     */
    public final Set valueSet() {
      SetHolder view = this.setView;
      if (view == null) {
         view = new SetHolder(this);
         this.setView = view;
      }

       return view;
   }

   /**
    * Returns the slot that holds an element equal to key, or claims a new slot and returns it. The
    * caller must then store the element there, as add and insertNew do. This method updates the
    * control bytes, size and growthLeft, but never writes slots.
    */
   public final int findSlotFor(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }
      int scrambled = (hash ^ hash >>> 16) * -862048943;
      int mixed = scrambled ^ scrambled >>> 16;
      // The bits above the tag choose the probe start. findEmptySlot receives the same value, so a
      // new key lands on the sequence its later lookups will follow.
      int probeHash = mixed >>> 7;
      int tagBits = mixed & 0x7f;
      int mask = this.bucketMask;
      int start = probeHash & mask;
      int probeOffset = 0;
      while (true) {
         long[] metadata = this.controlBytes;
         int word = start >> 3;
         int shift = (start & 7) << 3;
         long group = metadata[word] >>> shift | metadata[word + 1] << 64 - shift & -(long) shift >> 63;
         long tag = tagBits;
         long matches = group ^ tag * 72340172838076673L;
         for (long candidates = matches - 72340172838076673L & ~matches & 0x8080808080808080L; candidates != 0L; candidates &= candidates - 1L) {
            int found = start + (Long.numberOfTrailingZeros(candidates) >> 3) & mask;
            if (Equality.areEqual(this.slots[found], key)) {
               return found;
            }
         }
         // A group with an empty byte ends the search: the key is absent, so it is inserted at the
         // first empty or deleted slot on its probe sequence.
         if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
            int target = this.findEmptySlot(probeHash);
            // no growth left and the target is not a deleted slot: make room first
            if (this.growthLeft == 0 && (this.controlBytes[target >> 3] >> ((target & 7) << 3) & 0xffL) != 254L) {
               // Tables above 8 slots are rehashed in place while they are at most 25/32 full;
               // otherwise the table grows. With 15 slots the limit is 15 * 25 = 375, so size 11
               // (352) rehashes and size 12 (384) grows.
               int capacity = this.bucketMask;
               // unsigned comparison of size * 32 against capacity * 25
               if (capacity > 8
                       && Long.compare((long) this.size << 5 ^ 0x8000000000000000L, capacity * 25L ^ 0x8000000000000000L) <= 0) {
                  // rehash in place, dropping deleted markers
                  long[] table = this.controlBytes;
                  int tableCapacity = this.bucketMask;
                  Object[] elements = this.slots;
                  // Number of words that cover real slots, rounded up.
                  int groupCount = tableCapacity + 7 >> 3;
                  for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                     long full = table[groupIndex] & 0x8080808080808080L;
                     // In each byte, a value with bit 7 set (empty, deleted or sentinel) becomes
                     // 128, and a full byte becomes 254. From here on, 254 marks an element still
                     // waiting to be placed.
                     table[groupIndex] = ~full + (full >>> 7) & 0xfefefefefefefefeL;
                  }
                  int length = table.length;
                  int lastWord = length - 2;
                  // Restores the sentinel in the top byte of the last real word, then recopies the
                  // first group into the final word, since the conversion overwrote or skipped
                  // both.
                  table[lastWord] = table[lastWord] & 0xffffffffffffffL | 0xff00000000000000L;
                  table[length - 1] = table[0];
                  int index = 0;
                  while (index != tableCapacity) {
                     int indexWord = index >> 3;
                     long indexBits = table[indexWord];
                     int indexShift = (index & 7) << 3;
                     long control = indexBits >> indexShift & 0xffL;
                     // Only bytes marked 254, the elements not yet placed, are moved; empty bytes
                     // are skipped.
                     if (control != 128L && control == 254L) {
                        Object moving = elements[index];
                        int movingHash;
                        if (moving != null) {
                           movingHash = moving.hashCode();
                        } else {
                           movingHash = 0;
                        }
                        int movingScrambled = (movingHash ^ movingHash >>> 16) * -862048943;
                        int movingMixed = movingScrambled ^ movingScrambled >>> 16;
                        int movingProbeHash = movingMixed >>> 7;
                        int destination = this.findEmptySlot(movingProbeHash);
                        int movingStart = movingProbeHash & tableCapacity;
                        // If the free slot lies in the same probe group as the current slot,
                        // lookups reach either equally fast, so the element stays and only gets
                        // its tag back. For example, mask 15, probe start 3, index 5 and
                        // destination 9 give (9-3)/8 = 0 and (5-3)/8 = 0.
                        if ((destination - movingStart & tableCapacity) / 8 == (index - movingStart & tableCapacity) / 8) {
                           table[indexWord] = table[indexWord] & ~(255L << indexShift) | (long) (movingMixed & 0x7f) << indexShift;
                           table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                           index++;
                           continue;
                        }
                        int destinationWord = destination >> 3;
                        long destinationBits = table[destinationWord];
                        int destinationShift = (destination & 7) << 3;
                        // An empty destination receives the element, and the slot it left becomes
                        // empty.
                        if ((destinationBits >> destinationShift & 0xffL) == 128L) {
                           table[destinationWord] = destinationBits & ~(255L << destinationShift) | (long) (movingMixed & 0x7f) << destinationShift;
                           table[indexWord] = table[indexWord] & ~(255L << indexShift) | 128L << indexShift;
                           elements[destination] = elements[index];
                           elements[index] = null;
                        } else {
                           // A destination marked 254 holds another unplaced element. The two are
                           // swapped, and index is decremented so the element now at index is
                           // handled on the next round.
                           table[destinationWord] = destinationBits & ~(255L << destinationShift) | (long) (movingMixed & 0x7f) << destinationShift;
                           Object swapped = elements[destination];
                           elements[destination] = elements[index];
                           elements[index] = swapped;
                           index--;
                        }
                        table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        index++;
                        continue;
                     }
                     index++;
                  }
                  // Every deleted marker has been cleared, so the budget is recomputed as the
                  // limit minus the live count.
                  this.growthLeft = HashTables.growthLimit(this.bucketMask) - this.size;
               } else {
                  // grow the table and reinsert every element
                  int newCapacity = HashTables.nextCapacity(this.bucketMask);
                  long[] oldMetadata = this.controlBytes;
                  Object[] oldElements = this.slots;
                  int oldCapacity = this.bucketMask;
                  // allocate replaces both arrays and sets growthLeft to the new limit minus the
                  // unchanged size, which already accounts for the elements reinserted below.
                  this.allocate(newCapacity);
                  long[] newMetadata = this.controlBytes;
                  Object[] newElements = this.slots;
                  int currentCapacity = this.bucketMask;
                  // Only full bytes (below 128) are carried over; deleted and empty ones are
                  // dropped. Each element goes to the first free slot on its new probe sequence
                  // without an equality check, because the elements are already distinct.
                  for (int oldIndex = 0; oldIndex < oldCapacity; oldIndex++) {
                     if ((oldMetadata[oldIndex >> 3] >> ((oldIndex & 7) << 3) & 0xffL) < 128L) {
                        Object moving = oldElements[oldIndex];
                        int movingHash;
                        if (moving != null) {
                           movingHash = moving.hashCode();
                        } else {
                           movingHash = 0;
                        }
                        int movingScrambled = (movingHash ^ movingHash >>> 16) * -862048943;
                        int movingMixed = movingScrambled ^ movingScrambled >>> 16;
                        int destination = this.findEmptySlot(movingMixed >>> 7);
                        int destinationWord = destination >> 3;
                        int destinationShift = (destination & 7) << 3;
                        // Writes the tag into its word and copies that word to the mirror
                        // position, so a slot in the first group also updates the cloned group.
                        newMetadata[(destination - 7 & currentCapacity) + (currentCapacity & 7) >> 3] = newMetadata[destinationWord] = newMetadata[destinationWord] & ~(255L << destinationShift)
                                | (long) (movingMixed & 0x7f) << destinationShift;
                        newElements[destination] = moving;
                     }
                  }
               }
               // The table has changed, so the insertion slot for key is found again.
               target = this.findEmptySlot(probeHash);
            }
            ++this.size;
            int remaining = this.growthLeft;
            long[] current = this.controlBytes;
            int targetWord = target >> 3;
            long targetBits = current[targetWord];
            int targetShift = (target & 7) << 3;
            // Filling an empty slot uses one unit of growth. Reusing a deleted slot uses none,
            // because that slot was counted when it was first filled.
            this.growthLeft = remaining - ((targetBits >> targetShift & 0xffL) == 128L ? 1 : 0);
            int currentMask = this.bucketMask;
            // Mirror example with 15 slots: target 3 gives ((3 - 7) & 15) + 7 = 19, which is word
            // 2, the cloned group. Target 10 gives 3 + 7 = 10, which is word 1, its own word, so
            // the second assignment rewrites the same value.
            current[(target - 7 & currentMask) + (currentMask & 7) >> 3] = current[targetWord] = targetBits & ~(255L << targetShift) | tag << targetShift;
            return target;
         }
         // This group has no empty byte, so probing moves to the next group on the sequence.
         probeOffset += 8;
         start = start + probeOffset & mask;
      }
   }

   /**
    * Returns the first slot on the probe sequence whose byte is empty or deleted: bit 7 set with
    * bit 0 clear matches 128 and 254 but not 255 or full bytes. It loops until it finds one, so
    * the table must contain such a slot.
    */
   public final int findEmptySlot(int probeHash) {
      int mask = this.bucketMask;
      int start = probeHash & mask;
      int probeOffset = 0;
      while (true) {
         long[] metadata = this.controlBytes;
         int word = start >> 3;
         int shift = (start & 7) << 3;
         long low = metadata[word] >>> shift;
         word++;
         long group = low | metadata[word] << 64 - shift & -(long) shift >> 63;
         long empties = group & ~group << 7 & 0x8080808080808080L;
         if (empties != 0L) {
            return start + (Long.numberOfTrailingZeros(empties) >> 3) & mask;
         }
         probeOffset += 8;
         start = start + probeOffset & mask;
      }
   }

    /**
     * Stores element at the slot findSlotFor returns, replacing any equal element already there.
     */
    public final void insertNew(Object element) {
      int index = this.findSlotFor(element);
      this.slots[index] = element;
   }

    public final boolean isNotEmpty() {
       return this.size != 0;
   }

   /**
    * Walks the other table's full slots the same way equals does and inserts each one into this
    * set.
    */
   public final void addAllFrom(OpenHashSet other) {
      Object[] elements = other.slots;
      long[] metadata = other.controlBytes;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;
         while (true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
               int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
               for (int slot = 0; slot < slotsInGroup; slot++) {
                  if ((0xffL & group) < 128L) {
                     this.insertNew(elements[(groupIndex << 3) + slot]);
                  }
                  group >>= 8;
               }
               if (slotsInGroup != 8) {
                  return;
               }
            }
            if (groupIndex == lastGroup) {
               return;
            }
            groupIndex++;
         }
      }
   }

   /**
    * Marks the slot deleted (254) rather than empty, so probes for other elements that passed
    * through this slot keep going. A later insertion can reuse the slot, but growthLeft is not
    * given back.
    */
   public final void removeAt(int index) {
      --this.size;
      long[] metadata = this.controlBytes;
      int capacity = this.bucketMask;
      int word = index >> 3;
      int shift = (index & 7) << 3;
      // mark the slot as deleted, mirroring the cloned group at the end
      metadata[(index - 7 & capacity) + (capacity & 7) >> 3] = metadata[word] = metadata[word] & ~(255L << shift) | 254L << shift;
      this.slots[index] = null;
   }

   /**
    * Builds fresh empty arrays for the given capacity and leaves size as it is. Callers that hold
    * elements must reinsert them afterwards, as the growth path in findSlotFor does.
    */
   public final void allocate(int capacity) {
      int newCapacity;
      if (capacity > 0) {
         // Any positive request is raised to at least 7 slots.
         newCapacity = Math.max(7, HashTables.roundUpCapacity(capacity));
      } else {
         newCapacity = 0;
      }

      this.bucketMask = newCapacity;
      long[] metadata;
      if (newCapacity == 0) {
         metadata = HashTables.EMPTY_CONTROL_BYTES;
      } else {
         // Makes room for the slots, one sentinel byte and a cloned group, rounded to whole words:
         // 7 slots need 2 words and 15 need 3.
         int words = (newCapacity + 15 & ~7) >> 3;
         metadata = new long[words];
         Arrays.fill(metadata, 0, words, 0x8080808080808080L);
      }

      this.controlBytes = metadata;
      // The sentinel sits in the byte right after the last slot; for 15 slots that is word 1 at
      // shift 56.
      int sentinelWord = newCapacity >> 3;
      long bits = metadata[sentinelWord];
      long sentinelMask = 255L << ((newCapacity & 7) << 3);
      metadata[sentinelWord] = bits & ~sentinelMask | sentinelMask;
      this.growthLeft = HashTables.growthLimit(this.bucketMask) - this.size;
      Object[] elements;
      if (newCapacity == 0) {
         elements = EmptyArrays.EMPTY_ARRAY;
      } else {
         elements = new Object[newCapacity];
      }
      this.slots = elements;
   }
}
