/*
 * Chooses which animation state drives a transition and keeps a GestureHost in step with it. The
 * selected Options is primaryState when useSecondary is true and secondaryState otherwise.
 * refreshAnimator attaches that state's event as activeAnimator if the event has not finished.
 * updateParams, context changes and layout changes detach the old animator and rebuild it when the
 * selection changes. They also push the current values to previewController, which onAttached
 * creates only once.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransitionHost extends ColorPickerBase implements RequestMarker, ColorPickerCallbacks {
    public boolean edgeSwipeable;
    public GestureHost previewController;
    public ContextKey navigator;
    public LifecycleCallbacks2 activeAnimator;
    public Options primaryState;
    public boolean useSecondary;
    public Options secondaryState;
    public TransitionSpec transitionSpec;
    public boolean predictive;
    public ColorState scope;
    public Source source;
    public GestureParams gestureParams;
    public Orientation orientation;

    /**
     * With an animator already held, this only re-attaches it while it is unfinished. Without one,
     * it takes the unfinished event of the selected state. A finished event, or a null state,
     * leaves activeAnimator null.
     */
    public void refreshAnimator() {
        LifecycleCallbacks2 animator = activeAnimator;
        if (animator == null) {
            if (useSecondary) {
                Callbacks2.register(this, new SwitchInvoker(this, (byte) 4));
            }
            Options state = useSecondary ? primaryState : secondaryState;
            if (state != null) {
                BaseEvent event = state.event;
                if (!event.state.finished) {
                    attach(event);
                    activeAnimator = event;
                    return;
                }
            }
        } else if (!((BaseEvent) animator).state.finished) {
            attach(animator);
        }
    }

    public void updateParams(Options state, Source src, ColorState scope,
                             Orientation or, TransitionSpec transitionSpec, GestureParams params, boolean useSecondary, boolean predictive) {
        this.transitionSpec = transitionSpec;
        this.orientation = or;
        boolean secondaryChanged = false;
        boolean stateChanged = false;
        if (this.useSecondary != useSecondary) {
            this.useSecondary = useSecondary;
            secondaryChanged = true;
        }
        if (!Intrinsics.areEqual(this.secondaryState, state)) {
            this.secondaryState = state;
            stateChanged = true;
        }
        // The animator is rebuilt only when the selection itself can change. For example, a new
        // secondaryState while useSecondary is true causes no rebuild, because primaryState is
        // still the one selected.
        if (secondaryChanged || (stateChanged && !useSecondary)) {
            LifecycleCallbacks2 animator = activeAnimator;
            if (animator != null) {
                detach(animator);
            }
            activeAnimator = null;
            refreshAnimator();
        }

        this.predictive = predictive;
        this.source = src;
        this.scope = scope;
        this.gestureParams = params;
        // edgeSwipeable is recomputed after orientation is stored, so the push below uses the new
        // value.
        this.edgeSwipeable = isEdgeSwipeable();
        if (previewController != null) {
            previewController.update(useSecondary ? primaryState : secondaryState, src, scope, or, transitionSpec, params, predictive, edgeSwipeable);
        }
    }

    @Override
    public void onContextUpdated() {
        ContextKey key = (ContextKey) ResultUtils.getValue(this, ContextKeys.KEY);
        // A new context key makes primaryState stale. It is cleared, the animator is rebuilt, and
        // the host is refreshed.
        if (!Intrinsics.areEqual(key, navigator)) {
            navigator = key;
            primaryState = null;
            LifecycleCallbacks2 animator = activeAnimator;
            if (animator != null) {
                detach(animator);
            }
            activeAnimator = null;
            refreshAnimator();
            if (previewController != null) {
                previewController.update(useSecondary ? primaryState : secondaryState, source, scope, orientation, transitionSpec, gestureParams, predictive, edgeSwipeable);
            }
        }
    }

    @Override
    public void onAttached() {
        edgeSwipeable = isEdgeSwipeable();
        refreshAnimator();
        if (previewController == null) {
            GestureHost controller = new GestureHost(useSecondary ? primaryState : secondaryState, source, scope, orientation, transitionSpec, gestureParams, predictive, edgeSwipeable);
            attach(controller);
            previewController = controller;
        }
    }

    /**
     * This is false only in right-to-left layout with a non-vertical orientation. When rtlMode is
     * off, the direction is treated as Ltr without a lookup.
     */
    public boolean isEdgeSwipeable() {
        AppStorage layoutDirection = rtlMode ? AdSdkInitializer.instanceFor(this).layoutDirection : AppStorage.Ltr;
        return layoutDirection != AppStorage.Rtl || orientation == Orientation.Vertical;
    }

    @Override
    public void onLayoutChanged() {
        boolean newEdgeSwipeable = isEdgeSwipeable();
        // updateParams runs only when the computed value flips, and it then recomputes the value
        // itself.
        if (edgeSwipeable != newEdgeSwipeable) {
            edgeSwipeable = newEdgeSwipeable;
            updateParams(useSecondary ? primaryState : secondaryState, source, scope, orientation, transitionSpec, gestureParams, useSecondary, predictive);
        }
    }

    @Override
    public void onDetached() {
        // The reference stays in activeAnimator, so refreshAnimator can attach the same animator
        // again after reattachment if it is still unfinished.
        LifecycleCallbacks2 animator = activeAnimator;
        if (animator != null) {
            detach(animator);
        }
    }

    @Override
    public boolean canHandleBack() {
        return false;
    }
}
