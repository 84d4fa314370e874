/*
 * Measures a single child. When the inherited sessionTotal flag is on and a positive minimum size
 * is set, the layout grows to at least that size on both axes. In that case the offsets that
 * centre the child are stored in a cached map, and the map is passed to layout as alignment
 * values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OffsetMeasurePolicy extends BaseEvent implements RequestMarker, IntrinsicsModifier {
    public LinkedHashMap cache;

    @Override
    public final MeasureResult measure(final MeasureScope scope, IntrinsicMeasurable measurable, long constraints) {
        // A negative minimum is clamped to 0, which disables enforcement. NaN is not clamped; it
        // also disables enforcement and makes minPx 0.
        float minSize = ((Dimension) ResultKt.lookup(this, DefaultValues.DEFAULT_ANIMATION_SPEC)).value;
        if (minSize < 0.0F) {
            minSize = 0.0F;
        }
        final Placeable placeable = measurable.measureFor(constraints);
        boolean enforceMin;
        if (sessionTotal && !Float.isNaN(minSize) && Dimension.compareFloats(minSize, 0.0F) > 0) {
            enforceMin = true;
        } else {
            enforceMin = false;
        }

        int minPx;
        if (!Float.isNaN(minSize)) {
            minPx = scope.roundToPx(minSize);
        } else {
            minPx = 0;
        }
        int width = placeable.width;
        int height;
        if (enforceMin) {
            width = Math.max(width, minPx);
            height = Math.max(placeable.height, minPx);
        } else {
            height = placeable.height;
        }

        if (enforceMin) {
            LinkedHashMap lines = cache;
            if (lines == null) {
                lines = new LinkedHashMap(2);
                cache = lines;
            }

            AlignmentLine firstLine = DefaultValues.DEFAULT_SHAPE;
            // Example: minPx 48 and child width 30 give round(18 / 2) = 9. A child wider than the
            // minimum gives a negative offset, which is clamped to 0.
            int offsetX = Math.round((float) (minPx - placeable.width) / 2.0F);
            if (offsetX < 0) {
                offsetX = 0;
            }

            lines.put(firstLine, Integer.valueOf(offsetX));
            ThemedSlotHolder secondLine = DefaultValues.DEFAULT_COLOR_SCHEME;
            int offsetY = Math.round((float) (minPx - placeable.height) / 2.0F);
            if (offsetY < 0) {
                offsetY = 0;
            }

            lines.put(secondLine, Integer.valueOf(offsetY));
        }

        // Once the cache exists it is passed on later passes even when enforcement is off, so
        // offsets from an earlier pass stay in the map.
        Map alignments = cache;
        if (alignments == null) {
            alignments = (Map) Alignment.EMPTY_ALIGNMENTS;
        }

        MeasureResult result = scope.layout(width, height, alignments, new PlacementBlock(width, placeable, height));
        return result;

    }
}
