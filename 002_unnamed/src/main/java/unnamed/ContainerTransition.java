/*
 * Holds state for a transition on a container. Construction posts an action built from the
 * fragment, container and callback, so it runs later instead of at once.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContainerTransition {

    public ViewGroup container;
    public BannerAdView fragmentState;
    public NativeAdFrameLayout callback;
    public ValueHolder3 animator;

    public ContainerTransition(
            final androidx.fragment.app.blg fragment,
            final ViewGroup container,
            final NativeAdFrameLayout callback) {
        // The constructor does not store its arguments in the fields; they reach the posted action
        // only.
        AdLoader2.post(
                new ActionModeWrapper(
                        this,
                        fragment,
                        container,
                        callback, (byte) 29, false));
    }
}
