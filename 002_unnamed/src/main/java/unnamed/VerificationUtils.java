/*
 * Holds one shared Logger5, built with a fixed tag when the class loads.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final Logger5 TAG;

    static {
        TAG = new Logger5("PhoneskyVerificationUtils");
    }
}
