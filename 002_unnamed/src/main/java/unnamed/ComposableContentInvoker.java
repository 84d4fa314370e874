/*
 * Composes a toggle row whose padding and color follow its selected and enabled flags. The
 * composer decides from the changed flags whether the body runs at all. The padding is remembered
 * and rebuilt only when the config snapshot or layout direction changes. The color comes from the
 * local color state for the current selection. Both go, together with a ToggleIconPainter lambda,
 * into BytesUtil.renderToggle.
 */
package unnamed;

public final class ComposableContentInvoker implements BinaryFunction {
    public final boolean enabled;
    public final boolean selected;

    public ComposableContentInvoker(boolean z, boolean z2) {
        this.selected = z;
        this.enabled = z2;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low flag bits allow skipping, skipToGroupEnd keeps the previous composition in
        // place.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            SessionSnapshot snapshotVar = (SessionSnapshot) composer.consume(ConfigLocals.LocalConfig);
            AppStorage layoutDirection = (AppStorage) composer.consume(ComposeLocals.LocalLayoutDirection);
            boolean changed = composer.changed(snapshotVar) | composer.changed(layoutDirection.ordinal());
            Object rememberedValue = composer.rememberedValue();
            // Recomputed only when the snapshot or direction changed or nothing has been
            // remembered yet, so recomposition reuses the same padding object.
            if (changed || rememberedValue == ComposerConstants.EMPTY) {
                snapshotVar.getClass();
                ContentPadding rVar = snapshotVar.config;
                float endPadding = GlanceWidgetUtils.calculateEndPadding(rVar, layoutDirection);
                // Start padding is fixed at 16, top and bottom come from the config, and the end
                // comes from calculateEndPadding for the current direction.
                rememberedValue = new ContentPadding(16.0f, rVar.top, endPadding, rVar.bottom);
                composer.updateValue(rememberedValue);
            }
            LayoutMeasure paddingModifier = (LayoutMeasure) rememberedValue;
            long color;
            if (this.selected) {
                // Each branch opens its own replace group key so the two consume calls get
                // separate slots; endReplaceGroup closes whichever one was opened.
                composer.startReplaceGroup(1684380186);
                color = ((ColorStateHolder) composer.consume(BoxLayout.LocalColorState)).colors.selectedColor;
            } else {
                composer.startReplaceGroup(1684381512);
                color = ((ColorStateHolder) composer.consume(BoxLayout.LocalColorState)).colors.unselectedColor;
            }
            composer.endReplaceGroup(false);
            BytesUtil.renderToggle(this.selected, GlanceWidgetUtils.applyDensityModifier(NoOpModifier.INSTANCE, paddingModifier), ComposableLambdas.composableLambda(823690381, new ToggleIconPainter(color, this.selected), composer), this.enabled, null, composer, 3120, 96);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }
}
