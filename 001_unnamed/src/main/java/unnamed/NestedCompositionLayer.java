/*
 * Animation layer that draws its model's shapes through one content group built from them.
 * Drawing, key path resolution and bounds are all handed to that group. When its own model has no
 * transform or alpha, the layer uses the ones from the model of the composition layer that owns
 * it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Layer that draws the shapes of its layer model through a content group.
 */
public final class NestedCompositionLayer extends BaseLayer {
	/**
	 * Composition layer.
	 */
	public final CompositionLayer compositionLayer;
	/**
	 * Content.
	 */
	public final ContentGroup contentGroup;

	public NestedCompositionLayer(final LottieDrawable lottieDrawable,
	                              final LayerModel layerModel,
	                              final CompositionLayer compositionLayer) {
		super(lottieDrawable, layerModel);
		this.compositionLayer = compositionLayer;
		// The model's shapes are wrapped in a single group named "__container", so one
		// ContentGroup owns all of them.
		final ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.shapes, false);
		this.contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
		// Dependencies are resolved once, right after the group is built, with an empty list for
		// both arguments.
		final List list = Collections.EMPTY_LIST;
		this.contentGroup.resolveDependencies(list, list);
	}

	@Override
	public final void drawLayer(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha) {
		this.contentGroup.draw(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public final void resolveKeyPath(final KeyPath keyPath,
	                                 final int depth,
	                                 final ArrayList accumulator,
	                                 final KeyPath currentPartialKeyPath) {
		this.contentGroup.onMeasure(keyPath, depth, accumulator, currentPartialKeyPath);
	}

	@Override
	public final ComponentSet getTransform() {
		// This layer's own transform wins; if there is none, the composition layer's transform is
		// returned, and that one may also be null.
		final ComponentSet componentSet = this.layerModel.componentSet;
		if (componentSet != null) {
			return componentSet;
		} else {
			return this.compositionLayer.layerModel.componentSet;
		}
	}

	@Override
	public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		// The base class fills the bounds first, and then the content group lays them out with
		// this layer's matrix.
		super.getBounds(outBounds, parentMatrix, applyParents);
		this.contentGroup.layout(outBounds, this.matrix, applyParents);
	}

	@Override
	public final ImaHolder getAlpha() {
		// This follows the same fallback as getTransform: the layer's own alpha first, otherwise
		// the composition layer's alpha.
		ImaHolder alpha = this.layerModel.alpha;
		return null != alpha ? alpha : this.compositionLayer.layerModel.alpha;
	}
}
