/*
 * Exposes one static int flags constant, DEFAULT_FLAGS, which is zero.
 */
package unnamed;

public abstract class Defaults9
{
    public static final int DEFAULT_FLAGS;
    
    static {
        DEFAULT_FLAGS = 0;
        final int noFlags = MemoryUtils.FLAGS;
    }
}
