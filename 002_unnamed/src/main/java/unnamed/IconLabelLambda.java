/*
 * Composable lambda that emits one layout node with a padded modifier and TopStart alignment. It
 * then composes content with two values provided: tag wrapped in ColorUtils, and defaults from
 * ProviderDefaults.create.
 */
package unnamed;

import kotlin.Unit;

public final class IconLabelLambda implements BinaryFunction {
    public final float size;
    public final long tag;
    public final ComposableLambda2 content;

    public IconLabelLambda(float size, long tag, ComposableLambda2 content) {
        this.size = size;
        this.tag = tag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer localComposer = (Composer) composerArg;
        int j = (Integer) changedArg;
        // The changed flags decide whether the body runs; when it does not, the composer skips to
        // the group's end.
        if (localComposer.shouldExecute(j & 0x1, (j & 0x3) != 2)) {
            Composable localModifier = GlanceWidgetUtils.applyDensityModifier(
                    Modifiers.paddingStartEnd(NoOpModifier.INSTANCE, 40.0F, 24.0F, size, 8),
                    TooltipComposables.TooltipPadding);
            LocalState localState = ComposableSupport.lookupSpec(ConsentState.TopStart, false);
            // The composer's current key is hashed to an int and stored on the node below.
            int k = Long.hashCode(localComposer.currentKey);
            PerformanceState localPerformanceState1 = localComposer.getPerformanceState();
            Composable localModifier2 = ComposedModifiers.materialize(localComposer, localModifier);
            localComposer.startRestartGroup();
            // A fresh node is emitted only while inserting; otherwise the existing one is updated.
            if (localComposer.inserting) {
                localComposer.emitNode(Direction.FACTORY);
            } else {
                localComposer.updateNode();
            }
            // Applies layout state, performance state and key to the node, then the materialized
            // modifier after endNode.
            ComposerOps.apply(MutationPolicies.LOCAL_STATE, localComposer, localState);
            ComposerOps.apply(MutationPolicies.PERFORMANCE_STATE, localComposer, localPerformanceState1);
            Integer key = k;
            ComposerOps.apply(MutationPolicies.KEY, localComposer, key);
            ComposerOps.endNode(localComposer);
            ComposerOps.apply(MutationPolicies.MODIFIER, localComposer, localModifier2);
            ProviderValue[] arrayOfProviderValue = new ProviderValue[2];
            AppInfoSet providerDefaults = ProviderDefaults.create(2, localComposer);
            arrayOfProviderValue[0] = LocalProvider.INSTANCE.provide(new ColorUtils(tag));
            arrayOfProviderValue[1] = Dialog2.INSTANCE.provide(providerDefaults);
            SharedHelpers.provideValues(arrayOfProviderValue, content, localComposer, 0);

            // Closes the group opened by startRestartGroup.
            localComposer.endGroup(true);

        } else {
            localComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
