/*
 * Layout container node with padding, spacing and measured size. layoutChildren resolves a layout
 * strategy from this node or its ancestors, runs it with reused scratch arguments, and copies the
 * results onto the child node. measureContent sizes the node from its padding and its first child
 * under measure-spec modes. markAllDirty flags each present child for relayout.
 */
package unnamed;

public abstract class LayoutGroup extends LayoutBase
{
	public int paddingTop;
	public int paddingBottom;
	public int spacingH;
	public int spacingV;
	public int paddingLeft;
	public int paddingRight;
	public boolean hasChildren;
	public int measuredWidth;
	public int measuredHeight;
	public final ScratchState layoutArgs;
	public LayoutStrategy cachedLayout;
	
	public LayoutGroup() {
		super();
		this.paddingTop = 0;
		this.paddingBottom = 0;
		this.spacingH = 0;
		this.spacingV = 0;
		this.paddingLeft = 0;
		this.paddingRight = 0;
		this.hasChildren = false;
		this.measuredWidth = 0;
		this.measuredHeight = 0;
		this.layoutArgs = new ScratchState();
	}
	
	public final void layoutChildren(final LayoutNode layoutNode, final LayoutPoint layoutPoint, final int width, final LayoutPoint layoutPoint2, final int length) {
		LayoutStrategy cachedLayout;
		LayoutNode parent = this.parent;
		// Walks up the ancestors until one has a strategy, storing it here so later calls skip the
		// walk. A strategy must exist here or on some ancestor before apply is called.
		while (true) {
			cachedLayout = this.cachedLayout;
			if (cachedLayout != null) {
				break;
			}
			if (parent == null) {
				break;
			}
			// take over the strategy of the enclosing container
			this.cachedLayout = ((LayoutItem) parent).layoutStrategy;
			parent = parent.parent;
		}
		
		// One ScratchState per group is overwritten on every call, so a call must finish before
		// the next one starts.
		final ScratchState layoutArgs = this.layoutArgs;
		layoutArgs.startPoint = layoutPoint;
		layoutArgs.endPoint = layoutPoint2;
		layoutArgs.width = width;
		layoutArgs.length = length;
		cachedLayout.apply(layoutNode, layoutArgs);
		// The strategy writes its results into the same scratch object, and these lines copy them
		// onto the node.
		layoutNode.applyWidth(layoutArgs.count);
		layoutNode.applyHeight(layoutArgs.offset);
		layoutNode.strokeEnabled = layoutArgs.hasStroke;
		layoutNode.setRadius(layoutArgs.radius);
	}
	
	@Override
	public final void markAllDirty() {
		for (int i = 0; i < this.childCount; ++i) {
			final LayoutNode layoutNode = this.children[i];
			if (layoutNode != null) {
				layoutNode.dirty = true;
			}
		}
	}
	
	public void measureContent(int widthMode, int widthSize, int heightMode, int heightSize) {
		int contentWidth = this.paddingLeft + this.paddingRight;
		int contentHeight = this.paddingTop + this.paddingBottom;
		// Only the first child counts. With padding 8+8, child width 100 and minWidth 50, the
		// desired width is 116: AT_MOST 80 gives 80, UNSPECIFIED gives 116, and EXACTLY keeps the
		// passed size.
		if (this.childCount > 0) {
			contentWidth += this.children[0].getWidth();
			contentHeight += this.children[0].getHeight();
		}
		final int desiredWidth = Math.max(this.minWidth, contentWidth);
		final int desiredHeight = Math.max(this.minHeight, contentHeight);
		// modes as in View.MeasureSpec: exactly, at most, unspecified
		if (widthMode != 1073741824) {
			if (widthMode == Integer.MIN_VALUE) {
				widthSize = Math.min(desiredWidth, widthSize);
			} else if (widthMode == 0) {
				widthSize = desiredWidth;
			} else {
				// Any unrecognized mode measures as 0.
				widthSize = 0;
			}
		}
		if (heightMode != 1073741824) {
			if (heightMode == Integer.MIN_VALUE) {
				heightSize = Math.min(desiredHeight, heightSize);
			} else if (heightMode == 0) {
				heightSize = desiredHeight;
			} else {
				heightSize = 0;
			}
		}
		this.measuredWidth = widthSize;
		this.measuredHeight = heightSize;
		this.applyWidth(widthSize);
		this.applyHeight(heightSize);
		this.hasChildren = this.childCount > 0;
	}
}
