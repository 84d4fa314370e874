/*
 * Builds window insets on top of the platform WindowInsets.Builder. Each inset setter is forwarded
 * to that builder, and build then copies the extra data kept in the base builder onto the result.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderCompat extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public InsetsBuilderCompat() {
        this.builder = AndroidGraphicsHelper.createWindowInsetsBuilder();
    }

    @Override
    public WindowInsets3 build() {
        // Runs applyInsetTypes before the platform build, so whatever it writes to the builder
        // ends up in the built insets.
        applyInsetTypes();
        WindowInsets3 windowInsets3 = WindowInsets3.toWindowInsetsCompat(this.builder.build(), null);
        // The platform result does not carry the base builder's side insets, exclusion rects or
        // touchable regions, so they are set on the wrapper here, and its animation listener is
        // cleared.
        WindowInsets2[] windowInsetsArr = this.sideInsets;
        InsetsCompat insetsCompat = windowInsets3.insets;
        insetsCompat.setSideInsets(windowInsetsArr);
        insetsCompat.setAnimationListener(null);
        insetsCompat.setPrivateExclusionRects(this.exclusionRects);
        insetsCompat.setTouchableRegions(this.touchableRegions);
        return windowInsets3;
    }

    @Override
    public void setMandatoryGestureInsets(WindowInsets2 windowInsets2) {
        this.builder.setMandatorySystemGestureInsets(windowInsets2.toPlatformInsets());
    }

    @Override
    public void setStableInsets(WindowInsets2 windowInsets2) {
        this.builder.setStableInsets(windowInsets2.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(WindowInsets2 windowInsets2) {
        this.builder.setSystemGestureInsets(windowInsets2.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(WindowInsets2 windowInsets2) {
        this.builder.setSystemWindowInsets(windowInsets2.toPlatformInsets());
        int i = -321585152 - 5;
    }

    @Override
    public void setTappableElementInsets(WindowInsets2 windowInsets2) {
        this.builder.setTappableElementInsets(windowInsets2.toPlatformInsets());
    }

    public InsetsBuilderCompat(WindowInsets3 windowInsets3) {
        super(windowInsets3);
        // Starts from the source's platform insets when it has them, and otherwise from an empty
        // builder, so a source without platform insets gives blank starting insets.
        WindowInsets platformInsets = windowInsets3.getPlatformInsets();
        if (platformInsets != null) {
            this.builder = AndroidGraphicsHelper.createWindowInsetsBuilderFrom(platformInsets);
        } else {
            this.builder = AndroidGraphicsHelper.createWindowInsetsBuilder();
        }
    }
}
