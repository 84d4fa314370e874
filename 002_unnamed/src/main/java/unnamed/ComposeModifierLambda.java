/*
 * Wraps a composable with a modifier function that uses the current selection handle colour. That
 * function is kept in the Composer's remembered slot. The colour is read again from the
 * composition through LiteCodecRegistry.CODEC on every call.
 */
package unnamed;

public final class ComposeModifierLambda implements ActionHandler {
    public final boolean $drawSelectionHandle;
    public final StateProvider $modifierState;

    public ComposeModifierLambda(StateProvider stateProvider, boolean z) {
        this.$modifierState = stateProvider;
        this.$drawSelectionHandle = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composable composableFunction = (Composable) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        // This startGroup must be matched by the endGroup below before the method returns.
        composer.startGroup(-196777734);
        long handleColor = ((SelectionColors) composer.consume(LiteCodecRegistry.CODEC)).selectionHandleColor;
        // every changed() call must run, so the checks are not short-circuited
        boolean changed = composer.changed(handleColor) | composer.changed(this.$modifierState) | composer.changed(this.$drawSelectionHandle);
        Object objRememberedValue = composer.rememberedValue();
        // A new ModifierStateFunction is made only when the colour, the state or the flag changed,
        // or when nothing is stored yet. Otherwise the stored function is reused.
        if (changed || objRememberedValue == ComposerConstants.EMPTY) {
            objRememberedValue = new ModifierStateFunction(handleColor, this.$modifierState, this.$drawSelectionHandle);
            composer.updateRememberedValue(objRememberedValue);
        }
        Composable composeModifier = CornerFamilies.composeWith(composableFunction, (ObjectFunction) objRememberedValue);
        composer.endGroup(false);
        return composeModifier;
    }
}
