/*
 * Binds a ReferrerCallback to a fixed level and two flag settings, so each method supplies only
 * the message and up to three values. Each method forwards them to logger.log and fills the unused
 * value slots with null.
 */
package unnamed;

public final class LogEmitter {
    public final ReferrerCallback logger;
    public final byte level;
    public final boolean includeStack;
    public final boolean includeThrowable;

    public LogEmitter(ReferrerCallback callback, int i, boolean z, boolean z2) {
        this.logger = callback;
        // The level is narrowed to a byte, so the int passed in wraps outside -128..127.
        this.level = (byte) i;
        this.includeStack = z;
        this.includeThrowable = z2;
    }

    public final void logMessage(String str) {
        this.logger.log(this.level, this.includeStack, this.includeThrowable, str, null, null, null);
    }

    /**
     * The object is the first parameter here, but it reaches log after the message, in the first
     * value slot.
     */
    public final void logWithObject(Object obj, String str) {
        this.logger.log(this.level, this.includeStack, this.includeThrowable, str, obj, null, null);
    }

    public final void logWithThreeValues(String str, Object obj, Object obj2, Object obj3) {
        this.logger.log(this.level, this.includeStack, this.includeThrowable, str, obj, obj2, obj3);
    }

    public final void logWithTwoValues(String str, Object obj, Object obj2) {
        this.logger.log(this.level, this.includeStack, this.includeThrowable, str, obj, obj2, null);
    }
}
