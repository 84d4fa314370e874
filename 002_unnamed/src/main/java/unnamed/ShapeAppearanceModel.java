/*
 * Describes the four corners and four edges of a shape and converts to and from an EventBuilder,
 * which carries the same twelve values under its own field names. Models are read from themed
 * attributes by fromAttributes and readShape, with getSize turning each size attribute into a
 * pixel or fractional size. scaled round-trips through the builder, while withState and withOffset
 * return the model itself, since it holds no state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class ShapeAppearanceModel implements ShapeModel {
    public static final PercentOfMin HALF_SIZE = new PercentOfMin(0.5F);

    public ChainSolver topLeft;
    public ChainSolver topRight;
    public ChainSolver bottomLeft;
    public ChainSolver bottomRight;
    public SizeValue topLeftSize;
    public SizeValue topRightSize;
    public SizeValue bottomLeftSize;
    public SizeValue bottomRightSize;
    public Logger7 edgeTop;
    public Logger7 edgeBottom;
    public Logger7 edgeLeft;
    public Logger7 edgeRight;

    /**
     * Defaults are rounded corners of zero pixels and plain Logger7 edges, a combination
     * isRoundRect accepts.
     */
    public ShapeAppearanceModel() {
        this.topLeft = new RoundedCornerTreatment();
        this.topRight = new RoundedCornerTreatment();
        this.bottomLeft = new RoundedCornerTreatment();
        this.bottomRight = new RoundedCornerTreatment();
        this.topLeftSize = new PxSize(0.0F);
        this.topRightSize = new PxSize(0.0F);
        this.bottomLeftSize = new PxSize(0.0F);
        this.bottomRightSize = new PxSize(0.0F);
        this.edgeTop = new Logger7((byte) 0);
        this.edgeBottom = new Logger7((byte) 0);
        this.edgeLeft = new Logger7((byte) 0);
        this.edgeRight = new Logger7((byte) 0);
    }

    /**
     * The builder receives the same objects, not copies. Corners go to transportName,
     * pseudonymousId, logSource and eventCode. Sizes go to productId, encodedPayload, eventMillis
     * and uptimeMillis. Edges go to autoMetadata, experimentIdsClear, complianceData and
     * experimentIds.
     */
    public final EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder(0);
        builder.transportName = this.topLeft;
        builder.pseudonymousId = this.topRight;
        builder.logSource = this.bottomLeft;
        builder.eventCode = this.bottomRight;
        builder.productId = this.topLeftSize;
        builder.encodedPayload = this.topRightSize;
        builder.eventMillis = this.bottomLeftSize;
        builder.uptimeMillis = this.bottomRightSize;
        builder.autoMetadata = this.edgeTop;
        builder.experimentIdsClear = this.edgeBottom;
        builder.complianceData = this.edgeLeft;
        builder.experimentIds = this.edgeRight;
        return builder;
    }

    public final boolean isRoundRect(RectF bounds) {
        // Edges must be exactly Logger7, since getClass().equals rejects subclasses, while corners
        // below only need to be RoundedCornerTreatment instances, subclasses included.
        boolean edgesDefault = this.edgeRight.getClass().equals(Logger7.class) && this.edgeBottom.getClass().equals(Logger7.class) && this.edgeTop.getClass().equals(Logger7.class) && this.edgeLeft.getClass().equals(Logger7.class);
        float cornerSize = this.topLeftSize.resolve(bounds);
        boolean sizesEqual;
        // Sizes are resolved against the bounds and compared with == to the top-left value, so
        // sizes of different kinds still count as equal when they resolve to the same float.
        if (this.topRightSize.resolve(bounds) == cornerSize && this.bottomRightSize.resolve(bounds) == cornerSize && this.bottomLeftSize.resolve(bounds) == cornerSize) {
            sizesEqual = true;
        } else {
            sizesEqual = false;
        }

        boolean result;
        if (edgesDefault && sizesEqual && this.topRight instanceof RoundedCornerTreatment && this.topLeft instanceof RoundedCornerTreatment && this.bottomLeft instanceof RoundedCornerTreatment && this.bottomRight instanceof RoundedCornerTreatment) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean isStateful() {
        return false;
    }

    @Override
    public final ShapeAppearanceModel scaled(float scale) {
        EventBuilder builder = this.toBuilder();
        builder.setUniformValue(scale);
        return builder.toBuilder();
    }

    @Override
    public final ShapeAppearanceModel withState(int[] stateSet) {
        return this;
    }

    @Override
    public final String toString() {
        return "[" + this.topLeftSize + ", " + this.topRightSize + ", " + this.bottomLeftSize + ", " + this.bottomRightSize + "]";
    }

    @Override
    public final ShapeAppearanceModel withOffset() {
        int i = 843120640 - 536870916;
        return this;
    }

    @Override
    public final ShapeAppearanceModel[] asArray() {
        ShapeAppearanceModel[] models = {this};
        int i = -20613 - 147818632;
        return models;
    }

    /**
     * Reads a theme resource at index 0 and an optional overlay at index 1, builds a themed
     * context from them, then reads the shape attributes there with a zero-pixel default corner
     * size.
     */
    public static EventBuilder fromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        SizeValue cornerSize = new PxSize(0.0F);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributeIds.attrIdsPairB, defStyleAttr, defStyleRes);
        int cornerFamily = a.getResourceId(0, 0);
        int cornerSizeOverlay = a.getResourceId(1, 0);
        a.recycle();
        Context overlayContext = new ContextThemeWrapper(context, cornerFamily);
        if (cornerSizeOverlay != 0) {
            // Applied with force true, so the overlay's values replace those already set by the
            // base theme.
            overlayContext.getTheme().applyStyle(cornerSizeOverlay, true);
        }

        // readShape recycles this array itself.
        TypedArray a1 = overlayContext.obtainStyledAttributes(StyleableAttributeIds.attrIdsTen);
        return readShape(a1, cornerSize);
    }

    public static EventBuilder readShape(TypedArray a, SizeValue defaultCornerSize) {
        EventBuilder builder;
        try {
            // Index 0 is the family shared by every corner; indices 3, 4, 2 and 1 override it for
            // top-left, top-right, bottom-left and bottom-right. For example, index 0 set to 1
            // with index 4 absent gives top-right family 1.
            int cornerFamily = a.getInt(0, 0);
            int cornerTopLeftFamily = a.getInt(3, cornerFamily);
            int cornerTopRightFamily = a.getInt(4, cornerFamily);
            int cornerBottomLeftFamily = a.getInt(2, cornerFamily);
            int cornerBottomRightFamily = a.getInt(1, cornerFamily);
            // Sizes cascade the same way: index 5 falls back to the passed default, and indices 8,
            // 9, 7 and 6 fall back to index 5.
            SizeValue cornerSize = getSize(a, 5, defaultCornerSize);
            SizeValue cornerTopLeftSize = getSize(a, 8, cornerSize);
            SizeValue cornerTopRightSize = getSize(a, 9, cornerSize);
            SizeValue cornerBottomLeftSize = getSize(a, 7, cornerSize);
            SizeValue cornerBottomRightSize = getSize(a, 6, cornerSize);
            builder = new EventBuilder();
            builder.transportName = CornerFamilies.fromInt(cornerTopLeftFamily);
            builder.productId = cornerTopLeftSize;
            builder.pseudonymousId = CornerFamilies.fromInt(cornerTopRightFamily);
            builder.encodedPayload = cornerTopRightSize;
            builder.logSource = CornerFamilies.fromInt(cornerBottomLeftFamily);
            builder.eventMillis = cornerBottomLeftSize;
            builder.eventCode = CornerFamilies.fromInt(cornerBottomRightFamily);
            builder.uptimeMillis = cornerBottomRightSize;
        } finally {
            a.recycle();
        }
        return builder;
    }

    public static SizeValue getSize(TypedArray a, int index, SizeValue defaultSize) {
        TypedValue value = a.peekValue(index);
        if (value != null) {
            int type = value.type;
            // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels for the current
            // display metrics; type 6 is TYPE_FRACTION, read with base 1, so 50% becomes 0.5.
            if (type == 5) {
                return new PxSize(TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
            }

            if (type == 6) {
                return new PercentOfMin(value.getFraction(1.0F, 1.0F));
            }
        }

        // A missing attribute or any other type, such as a plain float, keeps the default.
        return defaultSize;
    }

    /**
     * Leaves every corner, size and edge null, unlike the no-argument constructor, so they must be
     * set before isRoundRect or toString reads them.
     */
    public ShapeAppearanceModel(int marker) {
    }
}
