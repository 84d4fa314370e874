/*
 * Holds a static atomic counter for ids, plus a lock object and a volatile IdState slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {

	public static final AtomicInteger idCounter;

	public static final Object lock = new Object();
	public static volatile IdState instance;

	static {
		AtomicInteger counter = new AtomicInteger();
		int unusedValue = -1048592 - 4194325;
		idCounter = counter;
	}

}
