/*
 * Static initialization installs a FlagType built with kind 2 as ArrayChecks.config if none is
 * set, under the ArrayChecks class lock, and leaves an existing configuration in place.
 */
package unnamed;

public abstract class SignatureVerifierSetup {

    public static final int CONFIG_ID;

    static {
        Class<ArrayChecks> ArrayChecksClass;
        Class<ArrayChecks> ArrayChecksClassRef = ArrayChecks.class;
        synchronized (ArrayChecksClassRef) {
            if (ArrayChecks.config == null) {
                FlagType flags = new FlagType((byte) 2);
                synchronized (ArrayChecksClass = ArrayChecksClassRef) {
                    // This check runs while the outer lock on the same class is still held, and
                    // throws IllegalStateException if a configuration is already present.
                    if (ArrayChecks.config != null) {
                        throw new IllegalStateException(
                                "Redundantly setting SignatureVerificationConfiguration");
                    }
                    ArrayChecks.config = flags;
                }
            }
        }
        // CONFIG_ID is always 0.
        CONFIG_ID = 0;
    }
}
