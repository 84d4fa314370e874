/*
 * Map entry view over parallel key and value arrays at a fixed index. Reads and writes go straight
 * to the arrays, so the entry both reflects and changes the backing storage.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMutableMap;

public final class ArrayMapEntry implements Map.Entry, KMutableMap.Entry {
   public final int index;
   public final Object[] keys;
   public final Object[] values;

   public ArrayMapEntry(int index, Object[] keys, Object[] values) {
      this.keys = keys;
      this.values = values;
      this.index = index;
   }

   @Override
   public final Object getKey() {
      return this.keys[this.index];
   }

   @Override
   public final Object getValue() {
      return this.values[this.index];
   }

   @Override
   public final Object setValue(Object newValue) {
      Object[] values = this.values;
      int index = this.index;
      Object oldValue = values[index];
      // Writes into the shared array and returns the replaced value.
      values[index] = newValue;
      return oldValue;
   }
}
