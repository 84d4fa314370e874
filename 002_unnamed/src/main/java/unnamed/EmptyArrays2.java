/*
 * One shared zero-length int array that callers can reuse instead of allocating empty arrays.
 */
package unnamed;

public abstract class EmptyArrays2 {
   public static final int[] EMPTY_INTS = new int[0];
}
