/*
 * Supplies shared shape constants set up once in a static block, and a per-layout-node color set.
 * The colors are built the first time shapeCacheFor sees a node and are then returned from the
 * node.
 */
package unnamed;

public abstract class ComponentDefaults {

    public static final ShapeSpec shapeSpec = new ShapeSpec(30, true);

    public static final CornerRadii fontWeightLight;

    static {
        CornerUtils.create(12F, 4F, 0F, 10);
        int defaultRes = ResourceIds.DEFAULT_RES;
        fontWeightLight =
                new CornerRadii(12F, 0.0f, 12F,0f);
    }

    // Builds the colors once per layout node and keeps them there.
    public static ShapeCache shapeCacheFor(Composer composer) {
        LayoutNode layoutNode = ((LayoutState) composer.get(LayoutKey.LAYOUT_KEY)).state;
        ShapeCache shapeCache = layoutNode.shapeCache;

        if (shapeCache == null) {
            // The first three colors read slots 17, 18 and 18 directly; the last three are slot 17
            // copied with alpha 0.38.
            shapeCache = new ShapeCache(
                    Colors.colorOf(layoutNode, 17),

                    Colors.colorOf(layoutNode, 18),

                    Colors.colorOf(layoutNode, 18),

                    PackedColor.copyWithAlpha(0.38F, Colors.colorOf(layoutNode, 17)),

                    PackedColor.copyWithAlpha(0.38F, Colors.colorOf(layoutNode, 17)),

                    PackedColor.copyWithAlpha(0.38F, Colors.colorOf(layoutNode, 17))
            );
            layoutNode.shapeCache = shapeCache;
        }

        return shapeCache;
    }
}
