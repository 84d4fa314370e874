/*
 * Count that starts at 1, paired with a fixed capacity set at construction.
 */
package unnamed;

public final class IntCounter {

   public int count;
   public final int capacity;

   public IntCounter(int capacity) {
      this.capacity = capacity;
      this.count = 1;
   }
}
