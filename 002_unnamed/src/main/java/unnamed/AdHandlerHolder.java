/*
 * Pairs the ad request state, handed to AdStateComponent, with a settable AdHandler.
 */
package unnamed;

public final class AdHandlerHolder extends AdStateComponent {

    public AdHandler handler;

    public AdHandlerHolder(final AdRequestState adRequestState) {
        super(adRequestState);
    }
}
