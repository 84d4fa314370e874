/*
 * Modifier node that owns an OverscrollHost layer and forwards reset and update calls to it. Scan
 * results set its visible flag, and getClipPadding packs four density-converted padding amounts
 * into one long.
 */
package unnamed;

public final class VeilNode extends EdgeEffectBase implements LayoutModifier, ScanListener, TaskMarker {
    public final OverscrollHost layer;
    public boolean visible;
    public Producer provider;
    /**
     * provider is stored for later use; the layer's own supplier receives this node with type 2.
     */
    public VeilNode(Producer provider) {
        this.provider = provider;
        OverscrollHost layer = new OverscrollHost(null, null, new LayerSupplier(this, (byte) 2));
        // The layer is attached to the node before the field is set, inside the constructor.
        this.attachLayer(layer);
        this.layer = layer;
    }

    @Override
    public final void reset() {
        this.layer.reset();
    }

    @Override
    public final void onScanResult(ScanResult scan) {
        // visible mirrors the latest scan result; it is overwritten on every callback.
        this.visible = scan.isVisible();
    }

    @Override
    public final void update(MotionEventInfo type2, LoadState overscrollEffect, long toClear) {
        this.layer.update(type2, overscrollEffect, toClear);
    }

    @Override
    public final long getClipPadding() {
        FloatRounder rounder = FloatMath.ROUNDER;
        Density2 density = FocusUtils.findDensityHolder(this).density;
        rounder.getClass();
        // Alternating amounts of 10 and 40, each converted by the node's density, are packed as
        // four shorts into the returned long.
        return AppUtils2.packFourShorts(
                density.toPx(10.0f),
                density.toPx(40.0f),
                density.toPx(10.0f),
                density.toPx(40.0f));
    }

}
