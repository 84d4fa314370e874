/*
 * Composable body that either skips its group or runs one effect keyed by tag, with text styling
 * taken from the current theme.
 */
package unnamed;

public final class PlaybackInvoker implements BinaryFunction {
    public final String tag;
    public final long startTime;

    public PlaybackInvoker(String tag, long startTime) {
        this.tag = tag;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final ComposerHandle composer2 = (ComposerHandle) composer;
        final int intValue = ((Number) changed).intValue();
        // checkState receives bit 0 of changed and whether the low two bits differ from 2; when it
        // returns false, the group is skipped.
        if (!composer2.checkState(intValue & 1, (intValue & 3) != 2)) {
            composer2.skipToEnd();
        } else {
            // The style combines the theme colors read through LocalKeys2.themeKey, startTime
            // wrapped as a PackedUnitValue, and weight 700.
            ComposeEffects.runEffect(
                    tag,
                    null,
                    new TextStyleHolder(
                            ((ThemeTokens) composer2.get(LocalKeys2.themeKey)).colors,
                            new PackedUnitValue(this.startTime), new FontWeight2(700),
                            new FontVariationSettings(), 40),
                    1,
                    composer2,
                    3072, 2);
        }
        return KotlinUnit.INSTANCE;
    }
}
