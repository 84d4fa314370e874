/*
 * Collects window insets on a platform WindowInsets.Builder. Each setter converts a SpacingRequest
 * with toPlatformInsets and forwards it. build turns the result into a WindowInsetsWrapper
 * carrying the state kept by InsetsBuilderBase.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilder extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    /**
     * Creates an {@link InsetsBuilder} instance.
     */
    public InsetsBuilder() {
        builder = InsetsCompatApi.newBuilder();
    }

    /**
     * Creates an {@link InsetsBuilder} instance with an initial {@link WindowInsetsWrapper} value.
     *
     * @param insets the initial {@link WindowInsetsWrapper} to set
     */
    public InsetsBuilder(WindowInsetsWrapper insets) {
        super(insets);
        // Seeds the builder from the wrapped platform insets when they exist, otherwise starts
        // with an empty builder.
        WindowInsets src = insets.toWindowInsets();
        if (src != null) {
            builder = InsetsCompatApi.builderFrom(src);
        } else {
            builder = InsetsCompatApi.newBuilder();
        }
    }

    @Override
    public void setTappableElement(SpacingRequest crop) {
        builder.setTappableElementInsets(crop.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(SpacingRequest crop) {
        builder.setSystemWindowInsets(crop.toPlatformInsets());
    }

    @Override
    public void setMandatoryGestureInsets(SpacingRequest insets) {
        builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(SpacingRequest crop) {
        builder.setStableInsets(crop.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(SpacingRequest crop) {
        builder.setSystemGestureInsets(crop.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper build() {
        // applyInsetTypes runs first so that whatever it applies is in place before the builder is
        // read.
        applyInsetTypes();
        WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(builder.build(), null);
        // The wrapper is made without root-window insets. The base's overridden insets, extra
        // insets and source state are then copied onto its impl.
        insets.impl.setOverriddenInsets(overriddenInsets);
        insets.impl.setRootWindowInsets(null);
        insets.impl.setExtraInsets(extraInsets);
        insets.impl.setSourceState(sourceState);
        return insets;
    }
}
