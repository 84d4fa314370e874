/*
 * Reports how many nanoseconds have passed since this class was initialized, using the monotonic
 * nanoTime clock.
 */
package unnamed;

public abstract class ElapsedTimer {
	public static final long startNanos;
	static {
		startNanos = System.nanoTime();
	}

	public static long elapsedNanos() {
		return System.nanoTime() - startNanos;
	}
}
