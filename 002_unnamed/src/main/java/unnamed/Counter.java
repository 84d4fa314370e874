package unnamed;

/**
 * Mutable int holder starting at zero, with no synchronization of its own.
 */
public final class Counter {
	
	public int value = 0;
}
