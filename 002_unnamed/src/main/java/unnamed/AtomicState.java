/*
 * Holds an initialization flag and a counter, both atomic so threads can share them, plus a shared
 * TaskFactory2 built with byte argument zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicState {
    public static final TaskFactory2 SENTINEL = new TaskFactory2((byte) 0);
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
}
