/*
 * Shared matcher instance NONE, built with type byte 8, which prints as CharMatcher.none().
 */
package unnamed;

public final class NoneCharMatcher extends BillingResults {
    public static final NoneCharMatcher NONE = new NoneCharMatcher((byte) 8);

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }

    public NoneCharMatcher(byte b) {
        super(b);
    }
}
