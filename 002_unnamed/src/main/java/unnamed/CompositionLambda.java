/*
 * Composable body that emits one layout node and runs content inside it. When the composer does
 * not skip, it resolves a value from pointerId and density and converts weight to pixels with the
 * current Density. It then builds a modifier chain from the background modifier, a remembered
 * fetch request and a remembered pointer handler. Finally it writes the local state, composition
 * locals, key hash and materialized modifier into the node before invoking content.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class CompositionLambda implements Function2 {
    public final long pointerId;
    public final Config modifier;
    public final NodeOwner state;
    public final float density;
    public final gb alignment;
    public final float weight;
    public final ContentBlock content;

    public CompositionLambda(final Config config, final NodeOwner nodeOwner, final long j, final float f, final gb borderStroke, final float f2, final ContentBlock function2) {
        this.modifier = config;
        this.state = nodeOwner;
        this.pointerId = j;
        this.density = f;
        this.alignment = borderStroke;
        this.weight = f2;
        this.content = function2;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final ActionEvent composer = (ActionEvent) obj;
        final int intValue = (Integer) obj2;
        // The low two bits of the changed flags decide the second argument. Flags 2 pass false,
        // while flags 0, 1 or 3 pass true.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            final long n = BackgroundUtils.resolveOffsetColor(this.pointerId, this.density, composer);
            final Object o = composer.consume(ComposeLocals.LocalDensity);
            final float n2 = ((Density) o).toPx(this.weight);
            final Config reference = BackgroundUtils.applyBackgroundModifier(this.modifier, this.state, n, this.alignment, n2);
            Object rememberedValue;
            // The slot is filled only on first composition; later recompositions reuse the same
            // ParamConverter.
            if ((rememberedValue = composer.rememberedValue()) == EmptyMarker.EMPTY) {
                rememberedValue = new ParamConverter((byte) 24);
                composer.updateRememberedValue(rememberedValue);
            }
            final Config modifier = Fetch.fetch(reference, false, (AsyncRequest) rememberedValue);
            Object rememberedValue2;
            // Remembered slots are read in call order, so this second slot must always follow the
            // first to get back the same handler.
            if ((rememberedValue2 = composer.rememberedValue()) == EmptyMarker.EMPTY) {
                rememberedValue2 = PointerHandlers.ALT_HANDLER;
                composer.updateRememberedValue(rememberedValue2);
            }
            final Config o2 = PointerModifiers.pointerInput(modifier, Unit.INSTANCE, (PointerInputEventHandler) rememberedValue2);
            final LocalState localState = ComposableSupport.lookupSpec(ContentFlag.TopStart, true);
            // The key hash, current locals and materialized modifier are gathered before the node
            // starts so they can be written into it.
            final int hashCode = Long.hashCode(composer.compositeKeyHash);
            final PerformanceState currentCompositionLocalScope = composer.currentCompositionLocalScope();
            final Config computedModifier = ModifierResolver.materialize(composer, o2);
            UiNodeDefaults.instance.getClass();
            composer.startReplaceGroup();
            // While inserting, a new node is created from the factory; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(Measurement.FACTORY);
            }
            else {
                composer.useNode();
            }
            CacheKeys.set(MutationPolicies.SET_LOCAL_STATE, composer, localState);
            CacheKeys.set(MutationPolicies.SET_PERFORMANCE, composer, currentCompositionLocalScope);
            CacheKeys.set(MutationPolicies.SET_HASH, composer, Integer.valueOf(hashCode));
            CacheKeys.endNode(composer);
            CacheKeys.set(MutationPolicies.SET_MODIFIER, composer, computedModifier);
            // Content is invoked with changed flags 0.
            this.content.invoke(composer, 0);
            composer.endRestartGroup(true);
        }
        else {
            // Skipping leaves the previously emitted node and its content as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
