/*
 * Holds a running flag and a counter that threads can update atomically; they start as false and
 * zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RunState {
	public static final ValueFactory2 DEFAULT = new ValueFactory2((byte) 0);

	public final AtomicBoolean running = new AtomicBoolean();
	public final AtomicInteger count = new AtomicInteger();
}
