/*
 * Builds a modifier from the given state inside a composable call, using the composer's slots to
 * keep three objects across recompositions. The direction counts as natural when the orientation
 * value is Vertical or the layout direction is not Rtl. The resulting modifier is enabled only
 * when enabled is true and the state's 齴 value is non-zero.
 */
package unnamed;

public final class ModifierLambda implements CoroutineScope3 {

    public final gey state;
    public final boolean enabled;
    public final Listener2 alignment;

    public ModifierLambda(gey scrollState, boolean enabled, Listener2 alignment) {
        this.state = scrollState;
        this.enabled = enabled;
        this.alignment = alignment;
    }

    @Override  // unnamed.CoroutineScope3
    public final Object invoke(Object object, Object object1, Object object2) {
        Channel2 orientationState = this.state.鑢;
        Bounds2 modifier = (Bounds2)object;
        fji composer = (fji)object1;
        ((Integer)object2).getClass();
        composer.ギ(-2137546592);
        int rtlFlag = composer.న(LocalSpacing.曮) == Density3.Rtl ? 1 : 0;
        boolean naturalDirection = ((fjz)orientationState).getValue() == ecb.Vertical || rtlFlag == 0;
        boolean stateChanged = composer.鑢(this.state);
        Object rememberedLambda = composer.ص();
        // The cached object is rebuilt and stored back when the state changed or the slot holds
        // the empty marker; otherwise the earlier instance is reused.
        if(stateChanged || rememberedLambda == ComposerCompanion.鰤) {
            rememberedLambda = new ActionDispatcher(this.state, (byte) 2);
            composer.鬟(rememberedLambda);
        }
        Channel2 lambdaState = androidx.compose.runtime.cej.曮(((hql)rememberedLambda), composer);
        Object rememberedHolder = composer.ص();
        // The holder is created only when its slot is empty and is never rebuilt on later changes.
        if(rememberedHolder == ComposerCompanion.鰤) {
            fn holder = new fn(new fjx(lambdaState, (byte) 11));
            composer.鬟(holder);
            rememberedHolder = holder;
        }
        bey remembered = (bey)rememberedHolder;
        // The non-short-circuit | makes both change checks always run, so each input is checked
        // even when the first has changed.
        boolean inputsChanged = composer.鑢(remembered) | composer.鑢(this.state);
        Object rememberedScrollable = composer.ص();
        if(inputsChanged || rememberedScrollable == ComposerCompanion.鰤) {
            rememberedScrollable = new avn(remembered, this.state);
            composer.鬟(rememberedScrollable);
        }
        Bounds2 result = IconResource.鐪(((avn)rememberedScrollable), (ecb)((fjz)orientationState).getValue(), (!this.enabled || this.state.齴.鷙() == 0.0f ? false : true), naturalDirection, this.alignment);
        composer.籦(false);
        return result;
    }
}
