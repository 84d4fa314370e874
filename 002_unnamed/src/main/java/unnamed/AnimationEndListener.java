/*
 * Animator end callback for a sheet container, with the behaviour picked by the kind byte given at
 * construction. Kind 0 finishes a hide: it resets translations, hides the container view and ends
 * its transition, clears the running animation, fires any deferred mode callback, and asks the
 * overlay to reapply insets. Any other kind only clears the animation and requests a new layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class AnimationEndListener extends AnimatorEndAdapter {
    public final byte kind;

    public final SheetContainer container;

    public AnimationEndListener(final SheetContainer container, final byte kind) {
        super();
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.kind) {
        default: {
            final SheetContainer container = this.container;
            container.currentAnimation = null;
            container.containerView.requestLayout();
            return;
        }
        case 0: {
            final SheetContainer container2 = this.container;
            // Translations are reset only when content animations are enabled and a content view
            // exists.
            if (container2.contentAnimationsEnabled) {
                final View contentView = container2.contentView;
                if (contentView != null) {
                    contentView.setTranslationY(0.0f);
                    container2.containerView.setTranslationY(0.0f);
                }
            }
            // 8 is View.GONE.
            container2.containerView.setVisibility(8);
            container2.containerView.setTransitioning(false);
            container2.currentAnimation = null;
            final CacheTileSettings callback = container2.deferredCallback;
            if (callback != null) {
                callback.onDestroyMode(container2.deferredMode);
                // Mode and callback are cleared after the call, so each deferred request is
                // delivered once.
                container2.deferredMode = null;
                container2.deferredCallback = null;
            }
            final View overlay = container2.overlayLayout;
            if (overlay != null) {
                final WeakHashMap map = ViewRegistry.views;
                overlay.requestApplyInsets();
            }
        }
        }
    }
}
