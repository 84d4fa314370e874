/*
 * Wraps a fixed value and a signal byte for the writer base; INTERSTITIAL is the shared instance
 * with signal 1.
 */
package unnamed;

import dramerex.ma3;

public final class InterstitialAdType extends AbstractWriter {
    public static final InterstitialAdType INTERSTITIAL = new InterstitialAdType(ma3.INTERSTITIAL, (byte) 1);

    public InterstitialAdType(Object value, byte signal) {
        super(value, signal);
    }
}
