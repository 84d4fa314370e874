/*
 * Immutable description of a rectangle shape, with animated position, size and roundness plus a
 * reversed flag. createContent turns it into a RectContent bound to the given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShapeModel implements ShapeContentModel {
	public final String name;
	public final KeyframesWrapper<PointF, PointF> position;
	public final KeyframesWrapper<PointF, PointF> size;
	public final AnimatedFloat roundness;
	public final boolean reversed;

	public RectangleShapeModel(String name, KeyframesWrapper position, AnimatedPoint size, AnimatedFloat roundness, boolean reversed) {
		this.name = name;
		this.position = position;
		this.size = size;
		this.roundness = roundness;
		this.reversed = reversed;
	}

	@Override
	public final String toString() {
		// Only position and size appear here; name, roundness and reversed are left out.
		return "RectangleShape{position=" + position + ", size=" + size + "}";
	}

	@Override
	public final NamedElement createContent(AnimDrawable drawable, AnimLayer layer) {
		return new RectContent(drawable, layer, this);
	}
}
