/*
 * Holds one static table, filled once when the class loads, that maps each key 0 to 20 to a
 * distinct value 1 to 21.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class AttrIndexMap {
   public static final SparseIntArray map = new SparseIntArray();

   public AttrIndexMap() {
      super();
   }

   static {
      // Keys arrive unsorted; SparseIntArray.append falls back to a normal insert for such keys,
      // so lookups still work.
      map.append(13, 1);
      map.append(11, 2);
      map.append(14, 3);
      map.append(10, 4);
      map.append(19, 5);
      map.append(17, 6);
      map.append(16, 7);
      map.append(20, 8);
      map.append(0, 9);
      map.append(9, 10);
      map.append(5, 11);
      map.append(6, 12);
      map.append(7, 13);
      map.append(15, 14);
      map.append(3, 15);
      map.append(4, 16);
      map.append(1, 17);
      map.append(2, 18);
      map.append(8, 19);
      map.append(12, 20);
      map.append(18, 21);
   }
}
