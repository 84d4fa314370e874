/*
 * Adapts five composable lambdas and a size calculator into a two-argument function that renders
 * them through StringUtils3.process. The constructor used fixes kind, and invoke then either
 * consults the composer before rendering or renders on every call.
 */
package unnamed;

public final class ContentSlotsLambda implements BinaryFunction {
    // Selects which constructor's behaviour invoke() follows.
    public final byte kind;
    public final byte mode;
    public final ComposableLambda2 first;
    public final ComposableLambda2 second;
    public final ComposableLambda2 third;
    public final ComposableLambda2 fourth;
    public final SizeCalculator sizeCalculator;
    public final ComposableLambda2 fifth;

    /**
     * Sets kind 0. The size calculator must be a LazyDelegate, because invoke casts it back to
     * that type.
     */
    public ContentSlotsLambda(int i, ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, ComposableLambda2 composableLambda23, ComposableLambda2 composableLambda24, LazyDelegate runnablePublisher, ComposableLambda2 composableLambda25) {
        this.kind = 0;
        this.mode = (byte) i;
        this.first = composableLambda2;
        this.second = composableLambda22;
        this.third = composableLambda23;
        this.fourth = composableLambda24;
        this.sizeCalculator = runnablePublisher;
        this.fifth = composableLambda25;
    }

    /**
     * Sets kind 1, under which invoke renders on every call and accepts any SizeCalculator.
     */
    public ContentSlotsLambda(int i, ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, ComposableLambda2 composableLambda23, ComposableLambda2 composableLambda24, SizeCalculator dragger, ComposableLambda2 composableLambda25, int i2) {
        this.kind = 1;
        this.mode = (byte) i;
        this.first = composableLambda2;
        this.second = composableLambda22;
        this.third = composableLambda23;
        this.fourth = composableLambda24;
        this.sizeCalculator = dragger;
        this.fifth = composableLambda25;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerState composer = (ComposerState) obj;
                int intValue = ((Integer) obj2).intValue();
                // The int is read as flags: bit 0, and whether the low two bits differ from 2, are
                // passed to shouldProceed. For 2 that gives (0, false), and for 3 it gives (1,
                // true). When shouldProceed refuses, the composer skips instead of rendering.
                if (composer.shouldProceed(intValue & 1, (intValue & 3) != 2)) {
                    StringUtils3.process(this.mode, this.first, this.second, this.third, this.fourth, (LazyDelegate) this.sizeCalculator, this.fifth, composer, 0);
                } else {
                    composer.skip();
                }
                return KotlinUnit.INSTANCE;
            default:
                ComposerState composer2 = (ComposerState) obj;
                ((Integer) obj2).intValue();
                // Here the int has no effect, and the last argument comes from
                // Logger6.computeIndex(1) instead of the 0 used by kind 0.
                StringUtils3.process(this.mode, this.first, this.second, this.third, this.fourth, this.sizeCalculator, this.fifth, composer2, Logger6.computeIndex(1));
                return KotlinUnit.INSTANCE;
        }
    }
}
