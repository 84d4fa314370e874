/*
 * Composable content lambda that draws a Switch from the captured checked and enabled flags. It
 * remembers a corner shape derived from the theme shape's padding and the density. It then picks
 * the accent or muted colour by the checked state and passes that colour to the label lambda.
 */
package unnamed;

public final class ToggleContentLambda implements SuspendFunction2 {
    public final boolean checked;
    public final boolean enabled;

    public ToggleContentLambda(boolean z, boolean z2) {
        this.checked = z;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Runs or skips through composer.shouldExecute, given bit 0 of the flags and whether the
        // low two bits differ from 2; e.g. flags 2 give 0 and false.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ThemeShape shape = (ThemeShape) composer.consume(DefaultTextStyles.defaultTextStyle);
            Density3 density = (Density3) composer.consume(LocalSpacing.density);
            boolean changed = composer.changed(shape) | composer.changedInt(density.ordinal());
            Object rememberedValue = composer.rememberedValue();
            // The shape is rebuilt only when the theme shape or the density ordinal changed, or
            // when nothing is remembered yet.
            if (changed || rememberedValue == ComposerCompanion.Empty) {
                CornerRadii padding = shape.padding;
                float end = CornerUtils.resolveEnd(padding, density);
                float top = padding.top;
                float bottom = padding.bottom;
                // The first radius is fixed at 16. Top and bottom come straight from the padding,
                // and the end value is resolved by CornerUtils for the density.
                rememberedValue = new CornerRadii(16.0f, top, end, bottom);
                composer.updateRememberedValue(rememberedValue);
            }
            MetricProvider metricProvider = (MetricProvider) rememberedValue;
            boolean z = this.checked;
            long j;
            if (z) {
                // Each colour branch opens a replace group with its own key, so the composer
                // tracks the two branches separately.
                composer.startReplaceGroup(1684380186);
                j = ((LayoutState) composer.consume(LayoutKey.local)).colors.accent;
            } else {
                composer.startReplaceGroup(1684381512);
                j = ((LayoutState) composer.consume(LayoutKey.local)).colors.muted;
            }
            composer.setSkipping(false);
            // Passes the checked flag, the remembered shape clipped onto a rectangle, a label
            // lambda keyed 823690381 carrying the chosen colour, and enabled.
            BuildChecker.Switch(z, CornerUtils.clip(ShapeDefaults.RectangleShape, metricProvider), ComposableLambdaKt.composableLambda(823690381, new ToggleLabelContent(j, z), composer), this.enabled, null, composer, 3120, 96);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
