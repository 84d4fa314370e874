/*
 * Two-argument function that replays one of two stored composable render calls. Each constructor
 * records a tag and spreads its arguments over shared fields; invoke casts them back by tag and
 * calls StringUtils3.renderNode for tag 0 or SharedHelpers.renderEmitter for any other tag,
 * returning Unit either way.
 */
package unnamed;

public final class LambdaAdapter implements BinaryFunction {
    public final byte tag;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final boolean flag;
    public final ObjectFunction seventh;
    public final Object sixth;
    public final blv owner;
    public final Object third;

    /**
     * Tag 0: the ObjectFunction goes to seventh and the composable to owner, the remaining objects
     * to first through sixth in argument order.
     */
    public LambdaAdapter(ChainedNodeWrapper chainedNodeWrapper, ObjectFunction objectFunction, blv composable, LayoutProvider layoutProvider, SlotProvider dialogInterface, BinaryFunction snackbar, AppUtils beam, boolean z, ComposableLambda2 composableLambda, int i) {
        this.tag = (byte) 0;
        this.first = chainedNodeWrapper;
        this.seventh = objectFunction;
        this.owner = composable;
        this.second = layoutProvider;
        this.third = dialogInterface;
        this.fourth = snackbar;
        this.fifth = beam;
        this.flag = z;
        this.sixth = composableLambda;
    }

    /**
     * Tag 1 fills the same fields in another order, so first through sixth hold different types
     * than under tag 0 and invoke must cast by tag.
     */
    public LambdaAdapter(blv composable, Emitter2 emitter2, Padding settings, Arrangeable closureIsland, Clock postSurvivalAction, Source promotedModuleDescriptor, boolean z, Options infoBarTargetSettings, ObjectFunction infoBarResponse, int i) {
        this.tag = (byte) 1;
        this.owner = composable;
        this.first = emitter2;
        this.second = settings;
        this.third = closureIsland;
        this.fourth = postSurvivalAction;
        this.fifth = promotedModuleDescriptor;
        this.flag = z;
        this.sixth = infoBarTargetSettings;
        this.seventh = infoBarResponse;
    }

    /**
     * p2 must be a non-null Integer or the cast or getClass throws before rendering. Unlike
     * ComposeLambda5, the values passed to Logger6.adjustFlags are fixed per tag rather than read
     * from a stored count.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.tag) {
            case 0:
                bvq composer = (bvq) p1;
                ((Integer) p2).getClass();
                int i = Logger6.adjustFlags(822083585);
                StringUtils3.renderNode((ChainedNodeWrapper) this.first, this.seventh, this.owner, (LayoutProvider) this.second, (SlotProvider) this.third, (BinaryFunction) this.fourth, (AppUtils) this.fifth, this.flag, (ComposableLambda2) this.sixth, composer, i);
                break;
            default:
                bvq composer2 = (bvq) p1;
                ((Integer) p2).getClass();
                int i2 = Logger6.adjustFlags(1);
                SharedHelpers.renderEmitter(this.owner, (Emitter2) this.first, (Padding) this.second, (Arrangeable) this.third, (Clock) this.fourth, (Source) this.fifth, this.flag, (Options) this.sixth, this.seventh, composer2, i2);
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
