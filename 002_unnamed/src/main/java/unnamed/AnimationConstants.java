/*
 * Holds fixed size and style values for animated items: width 240, height 40, padding gap 10,
 * corner radius and elevation 4, all set once in the static initializer.
 */
package unnamed;

public abstract class AnimationConstants {
    public static final float ANIM_HEIGHT;
    public static final float ANIM_PADDING_GAP;
    public static final float ANIM_WIDTH;
    public static final float CORNER_RADIUS;
    public static final float ELEVATION;
    public static final ValueHolder VALUE_HOLDER;

    static {
        AnimationSpecs.tween(500, 2, new Shape(0.0F, 0.0F, 1.0F, 1.0F));
        ANIM_HEIGHT = 40.0F;
        ANIM_PADDING_GAP = 10.0F;
        ANIM_WIDTH = 240.0F;
        CORNER_RADIUS = 4.0F;
        ELEVATION = 4.0F;
        VALUE_HOLDER = new ValueHolder((byte) 5);
    }
}
