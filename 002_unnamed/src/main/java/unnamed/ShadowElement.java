/*
 * Describes a shadow layer by elevation, shape and clip flag, with ambient and spot colours fixed
 * to one packed constant. create wraps a LayerBlock for this element in a new ShadowLayerNode, and
 * update swaps a fresh block into an existing node. If that node is attached, update also pushes
 * the block to its layer at once. equals and hashCode depend on elevation, shape and clip; the
 * fixed colours only add constant terms.
 */
package unnamed;

public final class ShadowElement extends BaseSerializer  {
    public final float elevation;
    public final SessionFactory shape;
    public final boolean clip;

    public ShadowElement(float f, SessionFactory shape, boolean clip) {
        this.elevation = f;
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final boolean equals( Object obj) {
        // ambient and spot colors are both fixed to the same packed value
        boolean colorsEqual = ColorValue.areEqual(-72057594037927936L, -72057594037927936L);
        if (this == obj) {
            return true;
        }
		if(!(obj instanceof ShadowElement)){
			return false;
		}
		ShadowElement other=(ShadowElement)obj;
		if(!(DpValue.areEqual(this.elevation,other.elevation))){
			return false;
		}
		// equals and hashCode call methods on shape directly, so a null shape makes them throw.
		if(!(this.shape.equals(other.shape))){
			return false;
		}
		if(this.clip!=other.clip){
			return false;
		}
		return colorsEqual && colorsEqual;
    }

    @Override
    public final int hashCode() {
        int m = Float.hashCode(this.elevation) * 31;
        SessionFactory sessionFactory = this.shape;
        int m2 = (sessionFactory.hashCode() + m) * 31;
        return ((Boolean.hashCode(this.clip) + m2) * 31 - 16777216) * 31 - 16777216;
    }

    @Override
    public final String toString() {
        String elevationText = DpValue.format(this.elevation);
        String ambientText = PackedColor.format(-72057594037927936L);
        String spotText = PackedColor.format(-72057594037927936L);
        return StringBuilders.finish(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevationText).append(", shape=")
                .append(this.shape).append(", clip=").append(this.clip).append(", ambientColor=").append(ambientText).append(", spotColor="),
                spotText, ")");
    }

    @Override
    public final Node create() {
        return new ShadowLayerNode(new LayerBlock(this, (byte) 20));
    }

    @Override
    public final void update( Node node) {
        ShadowLayerNode multiParagraphDrawModifierNode = (ShadowLayerNode) node;
        LayerBlock imgVar = new LayerBlock(this, (byte) 20);
        multiParagraphDrawModifierNode.layerBlock = imgVar;
        // A detached node only stores the new block; an attached one also pushes it to the layer
        // of the coordinator returned by requireCoordinator(node, 2), when that layer exists.
        if (multiParagraphDrawModifierNode.node.isAttached) {
            LayerUpdater layer = FocusUtils.requireCoordinator(multiParagraphDrawModifierNode, 2).layer;
            if (layer != null) {
                layer.updateBlock(imgVar, true);
            }
        }
    }
}
