/*
 * Holds one constant, MISSING, which the static initializer sets to zero.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants {
    public static final int MISSING;

    static {
        MISSING = 0;
        // Refers to Memory so that the class is loaded together with this one
        Class<Memory> clazz = Memory.class;
    }
}
