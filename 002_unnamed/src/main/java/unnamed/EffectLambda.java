/*
 * Two-argument composable callback whose three constructors pick a variant and store an id with
 * two objects. invoke casts those objects back according to the variant and forwards them along
 * with the composer. Variant 0 collects a Channel2 into a Composable. Variant 1 builds a padded
 * label using the AppInfoSet read from the composition. Variant 2 installs an AppInfoSet with its
 * content.
 */
package unnamed;

public final class EffectLambda implements BinaryFunction {
    public final byte variant;
    public final long id;
    public final Object first;
    public final Object second;

    public EffectLambda(long id, AppInfoSet appInfoSet, ComposableLambda2 composableLambda, int unused) {
        this.variant = 2;
        this.id = id;
        this.first = appInfoSet;
        this.second = composableLambda;
    }

    public EffectLambda(long id, Padding padding, ComposableLambda2 composableLambda) {
        this.variant = 1;
        this.id = id;
        this.first = padding;
        this.second = composableLambda;
    }

    public EffectLambda(Channel2 channel, Composable composable, long id, int unused) {
        this.variant = 0;
        this.first = channel;
        this.second = composable;
        this.id = id;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.variant;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0: {
                Channel2 channel = (Channel2) first;
                Composable composable = (Composable) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The changed-flags argument is only cast to Integer, which fails on null. Its
                // value is replaced by computeChanged(1).
                Collector2.collect(channel, composable, this.id, composer, Logger6.computeChanged(1));
                return kotlinUnit;
            }
            case 1: {
                Padding padding = (Padding) first;
                ComposableLambda2 content = (ComposableLambda2) second;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Runs the body when shouldExecute allows it, given bit 0 and whether the low two
                // bits differ from 2. Otherwise the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reads the AppInfoSet from the ColorStateHolder that the composer provides
                    // under BoxLayout.LOCAL_KEY.
                    AppInfoSet appInfoSet = ((ColorStateHolder) composer.consume(BoxLayout.LOCAL_KEY)).state.appInfoSet;
                    ComposableLambda2 label = ComposableLambdas.create(417635459, new PaddedContent(padding, content, (byte) 11), composer);
                    SecurityUtils.ComposeLabel(this.id, appInfoSet, label, composer, 384);
                } else {
                    composer.skipCurrentGroup();
                }
                return kotlinUnit;
            }
            default: {
                AppInfoSet appInfoSet = (AppInfoSet) first;
                ComposableLambda2 content = (ComposableLambda2) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in variant 0, the incoming flags are ignored in favour of
                // computeChanged(385).
                ServiceLocator.install(this.id, appInfoSet, content, composer, Logger6.computeChanged(385));
                return kotlinUnit;
            }
        }
    }
}
