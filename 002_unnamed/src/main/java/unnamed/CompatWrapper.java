/*
 * Passes its listener straight to the AdInterstitialController constructor.
 */
package unnamed;

public final class CompatWrapper extends AdInterstitialController {
    public CompatWrapper(ResultListener2 contentListener) {
        super(contentListener);
    }
}
