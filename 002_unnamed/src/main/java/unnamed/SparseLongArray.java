/*
 * Keeps long keys and their values in two parallel arrays, sorted by key in the first count slots.
 * remove only swaps a value for the shared DELETED marker and sets dirty. size, keyAt, valueAt and
 * indexOfKey compact first, sliding live entries down and nulling the slots they leave, so indexes
 * are dense when read. put reuses a DELETED slot at the insertion point, compacts only when the
 * arrays are full, and grows capacity in (2^n - 12)-byte steps.
 */
package unnamed;

import java.util.Arrays;

/** A sparse array mapping long keys to object values. Keys are kept sorted and looked up
 * by binary search. Removed values are marked with the DELETED sentinel and compacted
 * lazily before index-based access, or on insert when the arrays are full. */
public final class SparseLongArray implements Cloneable {
  /** Sorted keys. */
  public long[] keys;
  /** Values, parallel to the keys. */
  public Object[] values;
  /** Number of entries in both arrays. */
  public int count;
  /** Whether removed entries are waiting to be compacted. */
  public boolean dirty;

  /** Creates a SparseLongArray with the default initial capacity of 10. */
  public SparseLongArray(Object unused) {
    // The argument is ignored. Capacity 10 gives 80 bytes, which rounds up to the 116 bucket, so
    // the arrays get 14 slots.
    this( 10 );
  }

  /** Creates a SparseLongArray with room for the given number of entries.
   * @param  initialCapacity Initial capacity of the SparseLongArray. */
  public SparseLongArray(int initialCapacity) {
    // A capacity of zero shares OrientationUtil's empty arrays; the first put then takes the
    // growth path.
    if( initialCapacity == 0 ) {
      keys   = OrientationUtil.EMPTY_LONGS;
      values = OrientationUtil.EMPTY_OBJECTS;
    } else {
      // Round the byte size up to the next (2^n - 12).
      int size = initialCapacity << 3;
      // Buckets run 4, 20, 52, 116, 244 and so on, and the first bucket at least as large as size
      // is chosen. For example, capacity 3 gives 24 bytes, which rounds to 52, so the arrays get 6
      // slots.
      for( int i = 4; i < 32; i++ ) {
        int bucket = (1 << i) - 12;
        if( size <= bucket ) {
          size = bucket;
          break;
        }
      }
      int newSize = size / 8;
      keys   = new long[newSize];
      values = new Object[newSize];
    }
  }

  @Override
  /** Returns a clone of the SparseLongArray. */
  public final Object clone() throws CloneNotSupportedException {
    // super.clone copies count and dirty, and the arrays are cloned so that later puts and removes
    // on either copy leave the other unchanged. The values themselves are still shared.
    SparseLongArray cloned = (SparseLongArray) super.clone();
    cloned.keys   = keys.clone();
    cloned.values = values.clone();
    return cloned;
  }

  @Override
  /** Returns a string containing all values and keys.
   * @return a string containing all values and keys. */
  public final String toString() {
    // size() compacts first, so only live entries are printed and count is current for the loop.
    if( size() <= 0 ) {
      return "{}";
    }
    StringBuilder buffer = new StringBuilder( count * 28 );
    buffer.append('{');
    int n = count;
    for( int i = 0; i < n; i++ ) {
      if( i > 0 ) {
        buffer.append(", ");
      }
      long k = keyAt(i);
      buffer.append(k);
      buffer.append('=');
      Object v = valueAt(i);
      // A value that is this map itself prints as a placeholder, which prevents endless recursion.
      if( v != this ) {
        buffer.append(v);
      } else {
        buffer.append("(this Map)");
      }
    }
    buffer.append('}');
    return buffer.toString();
  }

  /** Adds a value to the array.
   * @param  key   The key to add.
   * @param  value The value to add. */
  public final void put(long key, Object value) {
    Object DELETED = BaseSelector.DELETED;
    // A negative result is the bitwise complement of the insertion point.
    int i = OrientationUtil.binarySearch( keys, count, key );
    // An existing key, even one marked DELETED, is overwritten in place without changing count.
    if( i >= 0 ) {
      values[i] = value;
    } else {
      i = ~i;
      // At the insertion point keys[i] is larger than key and keys[i-1] is smaller, so reusing a
      // DELETED slot there keeps the keys sorted.
      if( i < count && values[i] == DELETED ) {
        keys[i] = key;
        values[i] = value;
      } else {
        // Compaction moves entries, so the insertion point has to be searched again afterwards.
        if( dirty && count >= keys.length ) {
          int newIndex = 0;
          int size = count;
          Object[] vals = values;
          for( int i2 = 0; i2 < size; i2++ ) {
            Object val = vals[i2];
            if( val != DELETED ) {
              if( i2 != newIndex ) {
                keys[newIndex] = keys[i2];
                vals[newIndex] = val;
                vals[i2] = null;
              }
              newIndex++;
            }
          }
          dirty = false;
          count = newIndex;
          i = ~OrientationUtil.binarySearch( keys, count, key );
        }
        // For example, a full array of 14 needs 15 * 8 = 120 bytes, which rounds to the 244
        // bucket, so the arrays grow to 30 slots.
        if( count >= keys.length ) {
          // Round the byte size up to the next (2^n - 12).
          int size = (count + 1) << 3;
          for( int i2 = 4; i2 < 32; i2++ ) {
            int bucket = (1 << i2) - 12;
            if( size <= bucket ) {
              size = bucket;
              break;
            }
          }
          int growSize = size / 8;
          keys   = Arrays.copyOf( keys,   growSize );
          values = Arrays.copyOf( values, growSize );
        }
        // When i is before the end, the tail from i onward moves up one slot to open slot i.
        if( count - i != 0 ) {
          long[] longs = keys;
          ArrayUtils.copyLongs( longs, longs, i + 1, i, count );
          Object[] objects = values;
          ArrayUtils.copyObjectRange( i + 1, i, count, objects, objects );
        }
        keys[i] = key;
        values[i] = value;
        count++;
      }
    }
  }

  /** Removes all key-value mappings from this SparseLongArray. */
  public final void clear() {
    // Only live slots are nulled so their values can be released. Keys and capacity stay, and
    // count 0 hides them.
    int n = count;
    Object[] vals = values;
    for( int i = 0; i < n; i++ ) {
      vals[i] = null;
    }
    count = 0;
    dirty = false;
  }

  /** Removes the mapping from the specified key, if there was any.
   * @param key Key (long) of the mapping to remove. */
  public final void remove( long key ) {
    int i = OrientationUtil.binarySearch( keys, count, key );
    // Removing an absent or already-removed key changes nothing and leaves dirty as it is.
    if( i >= 0 && values[i] != BaseSelector.DELETED ) {
      values[i] = BaseSelector.DELETED;
      this.dirty = true;
    }
  }

  /** Returns the value at the given index, compacting removed entries first. */
  public final Object valueAt( int index ) {
    // If fail returns, throw null raises a NullPointerException, so an out-of-range index never
    // reaches the arrays.
    if( index < 0 || index >= count ) {
      Failures.fail( "Expected index to be within 0..size()-1, but was " + index );
      throw null;
    }
    // Compaction example: keys [1,2,3] with values [a,DELETED,c] and count 3 become keys [1,3]
    // with values [a,c,null] and count 2.
    if( this.dirty ) {
      int n = count;
      int newIndex = 0;
      long[] keys = this.keys;
      Object DELETED = BaseSelector.DELETED;
      Object[] values = this.values;
      for( int i2 = 0; i2 < n; i2++ ) {
        Object val2 = values[i2];
        if( val2 != DELETED ) {
          if( i2 != newIndex ) {
            keys[newIndex] = keys[i2];
            values[newIndex] = val2;
              values[i2] = null;
          }
          newIndex++;
        }
      }
      dirty = false;
      count = newIndex;
    }
    return this.values[index];
  }

  /** Gets the value mapped from the specified key, or null
      if no such mapping has been made. */
  public final Object get( long key ) {
    // get does not compact. A removed key returns null, the same as a missing key or a stored
    // null.
    int i = OrientationUtil.binarySearch( keys, count, key );
    if( i < 0 ) return null;
    Object obj = values[i];
    return obj != BaseSelector.DELETED ? obj : null;
  }

  /** Returns the key (long) from the index (int). */
  public final long keyAt( int index ) {
    if( index < 0 || index >= count ) {
      Failures.fail( "Expected index to be within 0..size()-1, but was " + index );
      throw null;
    }
    if( this.dirty ) {
      int n = count;
      int newIndex = 0;
      long[] keys = this.keys;
      Object DELETED = BaseSelector.DELETED;
      Object[] values = this.values;
      for( int i2 = 0; i2 < n; i2++ ) {
        Object val2 = values[i2];
        if( val2 != DELETED ) {
          if( i2 != newIndex ) {
            keys[newIndex] = keys[i2];
            values[newIndex] = val2;
              values[i2] = null;
          }
          newIndex++;
        }
      }
      dirty = false;
      count = newIndex;
    }
    return keys[index];
  }

  /** Returns an index for which keyAt(index) yields the specified key. */
  public final int indexOfKey(long key) {
    // Compacting first makes the returned index valid for keyAt and valueAt; a missing key gives a
    // negative result.
    if( this.dirty ) {
      int n = count;
      int newIndex = 0;
      long[] keys = this.keys;
      Object DELETED = BaseSelector.DELETED;
      Object[] values = this.values;
      for( int i = 0; i < n; i++ ) {
        Object val2 = values[i];
        if( val2 != DELETED ) {
          if( i != newIndex ) {
            keys[newIndex] = keys[i];
            values[newIndex] = val2;
              values[i] = null;
          }
          newIndex++;
        }
      }
      dirty = false;
      count = newIndex;
    }
    return OrientationUtil.binarySearch( keys, count, key );
  }

  /** Returns the number of key-value mappings that this SparseLongArray currently stores.
   * @return the number of key-value mappings that this SparseLongArray currently stores. */
  public final int size() {
    // Compacting first means the count excludes removed entries.
    if( this.dirty ) {
      int n = count;
      int newIndex = 0;
      long[] keys = this.keys;
      Object DELETED = BaseSelector.DELETED;
      Object[] values = this.values;
      for( int i = 0; i < n; i++ ) {
        Object val2 = values[i];
        if( val2 != DELETED ) {
          if( i != newIndex ) {
            keys[newIndex] = keys[i];
            values[newIndex] = val2;
              values[i] = null;
          }
          newIndex++;
        }
      }
      dirty = false;
      count = newIndex;
    }
    return count;
  }
}
