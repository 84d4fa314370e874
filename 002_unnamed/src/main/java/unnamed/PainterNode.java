/*
 * Draws a border over a node's content. draw paints the content, builds an outline from shape for
 * the current size and layout direction, and converts strokeWidth to whole pixels. If that width
 * is positive, it strokes the outline with a cached drawer. BorderCache keeps the last brush and
 * outline, the drawer and reusable paths, so a drawer is rebuilt only when the brush or outline
 * changes. onReset releases the graphics layer and drops the lazily created draw modifier.
 */
package unnamed;

public final class PainterNode extends Node implements DrawInterceptor, NodeHooks {
    public ComposeState brush;
    /**
     * The width is in dp, converted on each draw, and starts at 2.
     */
    public float strokeWidth;
    public SessionFactory shape;
    public final BorderCache cache;
    public LayerHandle layer;
    public DbReadyRunnable drawModifier;

    public PainterNode(ComposeState brush, SessionFactory shape) {
        cache = new BorderCache();
        strokeWidth = 2.0F;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public void onReset() {
        LayerHandle current = layer;
        if (current != null) {
            // The layer is given back to the owner and the field nulled, so a later reset finds
            // nothing to release.
            FocusUtils.requireOwner(this).release(current);
            layer = null;
        }

        drawModifier = null;
    }

    @Override
    public void drawContent(NodeDrawScope scope) {
        OutlineDrawing.drawOutline(scope, shape);
    }

    @Override
    public void draw(DrawScope dc) {
        // The content is drawn first, so the border is painted on top of it.
        dc.drawContent();
        AesEaxUtils outline = shape.create(dc.context.getSize(), dc.getLayoutDirection(), dc);
        float width = strokeWidth;
        ComposeState currentBrush = brush;
        if (drawModifier == null) {
            drawModifier = new DbReadyRunnable(this, (byte) 18);
        }

        float strokePx;
        // A width of 0 draws a one-pixel hairline and NaN draws nothing. Other widths round up, so
        // 1.5 dp at density 2 gives 3 px and 1.2 px gives 2.
        if (DpMath.equal(width, 0.0F)) {
            strokePx = 1.0F;
        } else if (DpMath.equal(width, Float.NaN)) {
            strokePx = 0.0F;
        } else {
            strokePx = (float) Math.ceil(dc.toPx(width));
        }

        if (strokePx > 0.0F) {
            BorderCache cache = this.cache;
            SuspendFunction drawer;
            // rebuild the drawer when the brush or outline changed or none is cached yet
            if (!AppUtils4.equalsNullable(currentBrush, (ComposeState) cache.lastBrush)
                    || !AppUtils4.equalsNullable(outline, (AesEaxUtils) cache.lastOutline)
                    || (drawer = (SuspendFunction) cache.cachedDrawer) == null) {
                cache.lastBrush = currentBrush;
                cache.lastOutline = outline;
                if (outline instanceof PathShapeOutline) {
                    PathShapeOutline pathOutline = (PathShapeOutline) outline;
                    PathBuffer sourcePath = pathOutline.path;
                    IdRef bounds = sourcePath.getBounds();
                    // The clip path lives in the cache and is reset rather than recreated; the
                    // round-rect branch shares it.
                    PathBuffer clipPath = (PathBuffer) cache.clipPath;
                    if (clipPath == null) {
                        clipPath = PathFactory.create();
                        cache.clipPath = clipPath;
                    }
                    clipPath.reset();
                    PathBuffer.addRect(clipPath, bounds);
                    clipPath.combine(clipPath, sourcePath, 0);
                    // Width and height are rounded up and packed as width << 32 | height, so
                    // bounds of 10.2 × 5 give (11 << 32) | 5.
                    long size = (long) (int) (float) Math.ceil(bounds.right - bounds.left) << 32
                            | (int) (float) Math.ceil(bounds.bottom - bounds.top) & 4294967295L;
                    TintColorFilter filter;
                    int filterFlag;
                    if (currentBrush != null) {
                        // The brush colour, with alpha forced to 1, becomes the tint. Without a
                        // brush no filter is made and filterFlag is 0.
                        long tint = PackedColor.withAlpha(1.0F, currentBrush.color);
                        filter = new TintColorFilter(5, tint);
                        filterFlag = 1;
                    } else {
                        filter = null;
                        filterFlag = 0;
                    }

                    FloatHolder strokeHolder = new FloatHolder();
                    // Each rebuilt drawer gets a fresh holder starting at NaN and its own AdRef.
                    strokeHolder.value = Float.NaN;
                    AdRef ref = new AdRef();
                    drawer = new PathBorderDrawer(cache, bounds, pathOutline, currentBrush, strokeHolder, ref, size, filterFlag, clipPath, filter);
                } else if (outline instanceof SessionKey) {
                    SessionKey roundOutline = (SessionKey) outline;
                    RoundRectParams roundRect = roundOutline.roundRect;
                    IdRef bounds = roundOutline.getProvider();
                    // Simple round rects get a drawer that needs no paths; others use both the
                    // cached clip path and the cached stroke path.
                    if (Launcher.isSimple(roundRect)) {
                        drawer = new SimpleRoundRectDrawer(cache, bounds, roundRect, currentBrush);
                    } else {
                        PathBuffer clipPath = (PathBuffer) cache.clipPath;
                        if (clipPath == null) {
                            clipPath = PathFactory.create();
                            cache.clipPath = clipPath;
                        }
                        PathBuffer strokePath = (PathBuffer) cache.strokePath;
                        if (strokePath == null) {
                            strokePath = PathFactory.create();
                            cache.strokePath = strokePath;
                        }
                        FloatHolder strokeHolder = new FloatHolder();
                        strokeHolder.value = Float.NaN;
                        AdRef ref = new AdRef();
                        drawer = new RoundRectBorderDrawer(cache, bounds, strokeHolder, ref, clipPath, strokePath, roundRect, currentBrush);
                    }
                } else {
                    // Any other outline type calls Assertions.unreachable and returns with only
                    // the content drawn.
                    if (!(outline instanceof RectShapeOutline)) {
                        Assertions.unreachable();
                        return;
                    }

                    IdRef rect = ((RectShapeOutline) outline).rect;
                    drawer = new RectBorderDrawer(cache, rect, currentBrush);
                }

                // Caching the drawer lets the next draw with the same brush and outline skip the
                // rebuild.
                cache.cachedDrawer = drawer;
            }
            drawer.invoke(dc, strokePx);
            return;
        }
    }

    @Override
    public boolean usesIntrinsicSize() {
        return false;
    }
}
