/*
 * Exposes a FLAGS constant fixed at zero and no other state.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtils {
	public static final int FLAGS;

	static {
		FLAGS = 0;
		// Resolves libcore's Memory class when this class is initialized
		Class<Memory> memoryClass = Memory.class;
	}
}
