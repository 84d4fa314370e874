/*
 * Packs the arguments of one of three composable render calls into a two-argument function so the
 * call can be replayed with a composer. Each constructor stores a fixed tag (0, 1 or 2) and
 * spreads its arguments over the same generic fields. invoke switches on that tag, casts the
 * fields back to the types that constructor stored, and calls ListItems.renderItems,
 * ComposeRenderer.renderMenuItem or FlowHelpers.renderSurface. A field therefore means different
 * things per tag, so read it together with the constructor that set it.
 */
package unnamed;

public final class ComposeLambda5 implements BinaryFunction {
    public final byte tag;
    public final Object first;
    public final Object fourth;
    public final Action fifth;
    public final Object second;
    public final boolean flag;
    public final int count;
    public final Object third;

    /**
     * Tag 2 is handled by the default branch of invoke; here the function goes to second and the
     * composable to first.
     */
    public ComposeLambda5(int i, ComposableLambda2 composableLambda2, zy function0, ComposeSource composeSource, blv composable, edu shape, boolean z) {
        this.tag = (byte) 2;
        this.count = i;
        this.first = composable;
        this.second = function0;
        this.flag = z;
        this.third = shape;
        this.fourth = composeSource;
        this.fifth = composableLambda2;
    }

    public ComposeLambda5(Item_Scope lazyListScope, ExpandedStateController lazyListItemPlacementAnimator, ResultProvider lazyListItemProvider, boolean z, ResultCallback5 lazyListBeyondBoundsInfo, ComposableLambda2 composableLambda2, int i) {
        this.tag = (byte) 0;
        this.count = i;
        this.first = lazyListScope;
        this.second = lazyListItemPlacementAnimator;
        this.third = lazyListItemProvider;
        this.flag = z;
        this.fourth = lazyListBeyondBoundsInfo;
        this.fifth = composableLambda2;
    }

    public ComposeLambda5(String str, boolean z, alr contextMenuColors, blv composable, ActionHandler actionHandler, zy function0, int i) {
        this.tag = (byte) 1;
        this.count = i;
        this.first = str;
        this.flag = z;
        this.second = contextMenuColors;
        this.third = composable;
        this.fourth = actionHandler;
        this.fifth = function0;
    }

    /**
     * p1 must be the composer and p2 a non-null Integer, otherwise the cast or getClass throws
     * before any rendering. Every branch ORs 1 into the stored count before Logger6.adjustFlags,
     * so a count of 6 is passed as 7 and a count of 7 stays 7.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.tag) {
            case 0:
                bvq composer = (bvq) p1;
                ((Integer) p2).getClass();
                int i = Logger6.adjustFlags(this.count | 1);
                ListItems.renderItems((Item_Scope) this.first, (ExpandedStateController) this.second, (ResultProvider) this.third, this.flag, (ResultCallback5) this.fourth, (ComposableLambda2) this.fifth, composer, i);
                return KotlinUnit.INSTANCE;
            case 1:
                bvq composer2 = (bvq) p1;
                ((Integer) p2).getClass();
                int i2 = Logger6.adjustFlags(this.count | 1);
                ComposeRenderer.renderMenuItem((String) this.first, this.flag, (alr) this.second, (blv) this.third, (ActionHandler) this.fourth, (zy) this.fifth, composer2, i2);
                return KotlinUnit.INSTANCE;
            default:
                bvq composer3 = (bvq) p1;
                ((Integer) p2).getClass();
                FlowHelpers.renderSurface(Logger6.adjustFlags(this.count | 1), (ComposableLambda2) this.fifth, (zy) this.second, composer3, (ComposeSource) this.fourth, (blv) this.first, (edu) this.third, this.flag);
                return KotlinUnit.INSTANCE;
        }
    }
}
