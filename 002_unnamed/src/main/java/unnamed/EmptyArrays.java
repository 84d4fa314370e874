/*
 * Holds one shared zero-length int array to reuse instead of allocating.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS = new int[0];

}
