/*
 * Holds a default InterstitialFormat spec and a begin flag set once when the interface
 * initializes.
 */
package unnamed;

public interface ThemeConstants {
    InterstitialFormat defaultSpec = InterstitialFormat.INTERSTITIAL_TYPE;
    boolean beginFlag = computeBeginFlag();

    static boolean computeBeginFlag() {
        // the computed value is never used; the flag is always true
        int mask = 0xfffffffc ^ 0xbb84a414;
        return true;
    }
}
