/*
 * Builds one shared AppInfoSet when the class loads, derived from AppInfoSet.DEFAULT with zero
 * long arguments, null references, an ElevationSpec of (0.5, 0, 0) and a fixed integer mask.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final AppInfoSet defaultStyle = buildDefaultStyle();

    private static AppInfoSet buildDefaultStyle() {
        final ElevationSpec textShadow = ElevationSpec.DEFAULT;
        final float scaledRadius = ScaleUtil.scale(0.5f);
        final ElevationSpec cornerRoundRect = new ElevationSpec(0.5f, 0, 0);
        final int defaultsMask = 15204351;
        final AppInfoSet base = AppInfoSet.DEFAULT;
        // The result is stored once in defaultStyle, so every reader gets the same instance rather
        // than a new one.
        return AppInfoSet.create(
                base,
                0L,
                0L,
                null,
                null,
                0L,
                0L,
                cornerRoundRect,
                defaultsMask
        );
    }
}
