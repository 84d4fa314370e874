/*
 * Places the measured children of a column during layout. It is invoked with the placement scope
 * and walks the placeables in array order. Each child gets its x from the policy's horizontal
 * alignment within containerSize and its y from the matching entry in offsets. offsets must
 * therefore hold at least one entry per placeable.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlaceChildren implements Function1 {
    public final Placeable[] placeables;
    public final ColumnMeasurePolicy measurePolicy;
    public final int containerSize;
    public final MeasureScope measureScope;
    public final int[] offsets;

    public PlaceChildren(Placeable[] placeables, ColumnMeasurePolicy measurePolicy, int containerSize, MeasureScope measureScope, int[] offsets) {
        this.placeables = placeables;
        this.measurePolicy = measurePolicy;
        this.containerSize = containerSize;
        this.measureScope = measureScope;
        this.offsets = offsets;
    }

    @Override
    public final Object invoke(Object obj) {
        ScrollMetricsBase scope = (ScrollMetricsBase) obj;
        Placeable[] placeables = this.placeables;
        int i = 0;
        for (Placeable placeable : placeables) {
            placeable.prepare();
            LayoutDirection layoutDirection = measureScope.getLayoutDirection();
            // The layout direction is read again for every child. offsets[i] is used unchanged as
            // y, so i must stay in step with the loop over placeables.
            ScrollMetricsBase.placeChild(scope, placeable, measurePolicy.horizontalAlignment.align(placeable.width, containerSize, layoutDirection), offsets[i]);
            i++;
        }
        return Unit.INSTANCE;
    }
}
