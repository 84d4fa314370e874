/*
 * Packs many composable bodies into one BinaryFunction: kind picks the branch and content is the
 * lambda each branch runs or hands on. invoke always receives a Composer and a boxed changed-flags
 * Integer and returns KotlinUnit.INSTANCE. The layout branches (0, 1, 2, 5, 11) share one
 * sequence: check whether the group may run, build a modifier and measure policy, create or reuse
 * a node, set its properties, emit the content and end the group. The remaining kinds pass content
 * and the composer to a single helper.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PreviewLambda implements BinaryFunction {
    /**
     * Selects the invoke branch; any value outside 0 to 11, including a negative byte, goes to the
     * default branch.
     */
    public final byte kind;
    public final ComposableLambda2 content;

    /**
     * Stores kind and content only; neither field changes after construction.
     */
    public PreviewLambda(ComposableLambda2 content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    public PreviewLambda(ComposableLambda2 content, int extra, byte kind) {
        this.kind = kind;
        this.content = content;
        int unusedValue = 780963114 - (0xfffffff8 ^ 0xfffffff9);
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                // $changed is the boxed second argument; a null or non-Integer value throws before
                // any composing starts.
                int $changed = ((Integer) arg2).intValue();
                NoOpModifier outerModifier = NoOpModifier.INSTANCE;
                CodecOptions outerKey = Direction.DEFAULT_CODEC;
                // The second argument is false only when ($changed & 3) equals 2, that is bit 0
                // clear and bit 1 set; for example 2 gives false while 0, 1 or 3 give true, and
                // when shouldExecute returns false the group is skipped to its end.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The paddings 24, 24, 24 and 16 are applied to springFast, and the
                    // materialized modifier is built from that padded value.
                    Composable modifier = GlanceWidgetUtils.applyPaddingEdges(Modifiers.springFast, (float) 24, (float) 24, (float) 24, (float) 16);
                    LocalState measurePolicy = ComposableSupport.lookupSpec(ConsentState.TopStart, false);
                    // Long.hashCode folds the 64-bit key to an int by XOR of its halves; for
                    // 0x100000002 it gives 1 ^ 2 = 3.
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState density = composer.getCurrentCompositionLocalMap();
                    Composable materialized = AdSdkInitializer.create(composer, modifier);
                    // Calling getClass only throws if INSTANCE is null; nothing else is done with
                    // it.
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    // While inserting, a fresh node is created with outerKey; on recomposition the
                    // existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(outerKey);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy is written under the SetModifier policy and the local map
                    // under SetDensity, before the key and the content are set.
                    ComposerOps.set(MutationPolicies.SetModifier, composer, measurePolicy);
                    ComposerOps.set(MutationPolicies.SetDensity, composer, density);
                    int key = hash;
                    // The key is recorded only when inserting or when the remembered value
                    // differs, so an unchanged hash records nothing on recomposition.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(key))) {
                        composer.updateRememberedValue(Integer.valueOf(key));
                        composer.recordState(Integer.valueOf(key), MutationPolicies.SetKey);
                    }
                    ComposerOps.set(MutationPolicies.SetContent, composer, materialized);
                    content.invoke(composer, 0);
                    // Ends the replaceable group once the node's properties and content are
                    // emitted; the skip path instead jumps to the group end.
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                NoOpModifier outerModifier = NoOpModifier.INSTANCE;
                CodecOptions outerKey = Direction.DEFAULT_CODEC;
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Same layout as kind 0 but with paddings 24, 16, 24, 24 and the CenterEnd
                    // alignment.
                    Composable modifier = GlanceWidgetUtils.applyPaddingEdges(Modifiers.springFast, (float) 24, (float) 16, (float) 24, (float) 24);
                    LocalState measurePolicy = ComposableSupport.lookupSpec(ConsentState.CenterEnd, false);
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState density = composer.getCurrentCompositionLocalMap();
                    Composable materialized = AdSdkInitializer.create(composer, modifier);
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(outerKey);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(MutationPolicies.SetModifier, composer, measurePolicy);
                    ComposerOps.set(MutationPolicies.SetDensity, composer, density);
                    int key = hash;
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(key))) {
                        composer.updateRememberedValue(Integer.valueOf(key));
                        composer.recordState(Integer.valueOf(key), MutationPolicies.SetKey);
                    }
                    ComposerOps.set(MutationPolicies.SetContent, composer, materialized);
                    // Instead of calling content directly, it wraps it in a kind 7 PreviewLambda
                    // composed under a fixed key and hands that to ServiceLocator.provide with
                    // flags 6 | 432, which is 438.
                    ServiceLocator.provide(ComposableLambdas.compose(722613736, new PreviewLambda(content, (byte) 7), composer), composer, 6 | 432);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                NoOpModifier outerModifier = NoOpModifier.INSTANCE;
                CodecOptions outerKey = Direction.DEFAULT_CODEC;
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2 ? true : false)) {
                    // Here the modifier slot receives a Box made from the FACTORY lambda and
                    // CenterVertically with flags 6 | 48 (54), while the materialized modifier
                    // uses the plain NoOpModifier.
                    Box box = ComposableFactory.create(ComposableLambdas.FACTORY, ConsentState.CenterVertically, composer, 6 | 48);
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState density = composer.getCurrentCompositionLocalMap();
                    Composable materialized = AdSdkInitializer.create(composer, outerModifier);
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(outerKey);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(MutationPolicies.SetModifier, composer, box);
                    ComposerOps.set(MutationPolicies.SetDensity, composer, density);
                    int key = hash;
                    // Unlike kinds 0 and 1, the key is always written through ComposerOps.set,
                    // followed by ComposerOps.apply, before the content is set.
                    ComposerOps.set(MutationPolicies.SetKey, composer, Integer.valueOf(key));
                    ComposerOps.apply(composer);
                    ComposerOps.set(MutationPolicies.SetContent, composer, materialized);
                    // Content is called with three arguments here: an EmptyContent receiver, the
                    // composer and flags 6.
                    content.invoke(EmptyContent.INSTANCE, composer, Integer.valueOf(6));
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The boxed argument is unboxed and discarded, so a non-Integer still fails; kinds
                // 3, 4, 6 and 10 and the default differ only in which helper gets content, the
                // composer and Logger3.getInt(7).
                ServiceLocator.provideValue(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                CompatUtils.setInitialContent(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                NoOpModifier outerModifier = NoOpModifier.INSTANCE;
                CodecOptions outerKey = Direction.DEFAULT_CODEC;
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Kind 5 pads only the top, by 24, and otherwise follows the kind 2 key
                    // handling.
                    Composable modifier = Modifiers.paddingTop((float) 24);
                    LocalState measurePolicy = ComposableSupport.lookupSpec(ConsentState.TopStart, false);
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState density = composer.getCurrentCompositionLocalMap();
                    Composable materialized = AdSdkInitializer.create(composer, modifier);
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(outerKey);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(MutationPolicies.SetModifier, composer, measurePolicy);
                    ComposerOps.set(MutationPolicies.SetDensity, composer, density);
                    int key = hash;
                    ComposerOps.set(MutationPolicies.SetKey, composer, Integer.valueOf(key));
                    ComposerOps.apply(composer);
                    ComposerOps.set(MutationPolicies.SetContent, composer, materialized);
                    content.invoke(composer, 0);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                RunContent.run(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                // Kind 7 is the body that kind 1 wraps; when it runs, it provides an animation
                // spec made with a NaN Dimension around content, with flags 8.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2 ? true : false)) {
                    SharedHelpers.provideValue(DefaultValues.DEFAULT_ANIMATION_SPEC.create(new Dimension(Float.NaN)), this.content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Kind 8 alone passes Logger3.getInt(439) rather than 7.
                ServiceLocator.provide(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                // Kind 9 creates no node; it only gates content behind the skip check.
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ItemHelpers.apply(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) arg1;
                int $changed = ((Integer) arg2).intValue();
                NoOpModifier outerModifier = NoOpModifier.INSTANCE;
                CodecOptions outerKey = Direction.DEFAULT_CODEC;
                if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Kind 11 tags NoOpModifier with the name Container and asks lookupSpec for
                    // TopStart with true rather than false.
                    Composable modifier = Callbacks2.named(outerModifier, "Container");
                    LocalState measurePolicy = ComposableSupport.lookupSpec(ConsentState.TopStart, true);
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    PerformanceState density = composer.getCurrentCompositionLocalMap();
                    Composable materialized = AdSdkInitializer.create(composer, modifier);
                    Logger4.INSTANCE.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(outerKey);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(MutationPolicies.SetModifier, composer, measurePolicy);
                    ComposerOps.set(MutationPolicies.SetDensity, composer, density);
                    int key = hash;
                    ComposerOps.set(MutationPolicies.SetKey, composer, Integer.valueOf(key));
                    ComposerOps.apply(composer);
                    ComposerOps.set(MutationPolicies.SetContent, composer, materialized);
                    content.invoke(composer, 0);
                    composer.endReplaceableGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached by every kind not listed above, and hands content to DefaultHelpers.apply.
            default:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                DefaultHelpers.apply(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
