/*
 * Holds a shared zero-length int array, created once during class initialization.
 */
package unnamed;

public abstract class EmptyInts {
	
		public static final int[] EMPTY_INTS;
	
		static {
				new Bootstrap(0);
				EMPTY_INTS = new int[0];
	   }
}
