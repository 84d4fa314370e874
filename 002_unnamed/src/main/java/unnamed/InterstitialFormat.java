/*
 * BaseState subtype with one shared INTERSTITIAL_TYPE instance, built from ma3.INTERSTITIAL and
 * byte 1.
 */
package unnamed;

import dramerex.ma3;

public final class InterstitialFormat extends BaseState {
    public static final InterstitialFormat INTERSTITIAL_TYPE = new InterstitialFormat(ma3.INTERSTITIAL, (byte) 1);

    public InterstitialFormat(Object object, byte b) {
        super(object, b);
    }
}
