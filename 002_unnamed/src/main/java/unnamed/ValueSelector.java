/*
 * Maps an integer index to a Shape from a LayoutState2. The result is a stored shape, a
 * ShapeBuilder variant derived from one, or a fixed default. selectFromContext takes the layout
 * state from the Composer's local color state. Loading the class registers a DefaultValueProvider
 * with ColorUtils2 under key 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ValueSelector {

    static {
        ColorUtils2.registerValueProvider(1, new DefaultValueProvider((byte) 29));
    }

    public static final Shape selectByIndex(LayoutState2 colorProvider, int index) {
        // Index 13 and any index not matched below, such as a negative one or one above 14, return
        // this default.
        Shape shape = DefaultColorSpec.DEFAULT_SHAPE;
        if (index == 1) {
            shape = colorProvider.topShape;
        } else if (index == 2) {
            shape = colorProvider.rightShape;
        } else if (index == 0) {
            shape = colorProvider.leftShape;
        } else if (index == 3) {
            // Indices 3, 5 and 11 pass the top, bottom and corner shapes through asNullable.
            shape = asNullable(colorProvider.topShape);
        } else if (index == 4) {
            shape = colorProvider.bottomShape;
        } else if (index == 5) {
            shape = asNullable(colorProvider.bottomShape);
        } else if (index == 6) {
            shape = ShapeResolver.DEFAULT;
        } else if (index == 7) {
            shape = colorProvider.cornerShape;
        } else if (index == 9) {
            shape = colorProvider.fillShape;
        } else if (index == 8) {
            // Indices 8 and 10 both derive from cornerShape, placing ShapeDefaults.DEFAULT_PARAMS
            // in different argument slots with flags 6 and 9.
            shape = ShapeBuilder.create(colorProvider.cornerShape, ShapeDefaults.DEFAULT_PARAMS, null, null, ShapeDefaults.DEFAULT_PARAMS, 6);
        } else if (index == 11) {
            shape = asNullable(colorProvider.cornerShape);
        } else if (index == 12) {
            shape = colorProvider.outlineShape;
        } else if (index != 13) {
            if (index == 14) {
                shape = colorProvider.innerShape;
            } else if (index == 10) {
                shape = ShapeBuilder.create(colorProvider.cornerShape, null, ShapeDefaults.DEFAULT_PARAMS, ShapeDefaults.DEFAULT_PARAMS, null, 9);
            }
        }
        return shape;
    }

    public static ShapeBuilder asNullable(ShapeBuilder shapeBuilder) {
        // Builds from the given shape with ShapeDefaults.DEFAULT_PARAMS in the third and fourth
        // slots, null in the second and third-from-last positions, and flag 3.
        return ShapeBuilder.create(shapeBuilder, null, null, ShapeDefaults.DEFAULT_PARAMS, ShapeDefaults.DEFAULT_PARAMS, 3);
    }

    public static final Shape selectFromContext(int shapeType, Composer composer) {
        // The cast assumes the composition local holds a ColorStateHolder, and it throws
        // ClassCastException otherwise.
        return selectByIndex(((ColorStateHolder) composer.getLocal(BoxLayout.LOCAL_COLOR_STATE)).layoutState, shapeType);
    }
}
