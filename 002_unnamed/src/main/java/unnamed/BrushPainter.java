/*
 * Paints with a shader that subclasses build for a given size, and caches it until the size
 * changes. applyTo first refreshes or clears that cache, then pushes color, shader and alpha onto
 * the paint, each only when it differs from what the paint already holds.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class BrushPainter extends BrushBase {
    public HolderWrapper cachedBrush;
    /**
     * Size the cached shader was built for; applyTo compares it on every call.
     */
    public long cachedSize;

    public abstract Shader createShader(long j);

    @Override
    public final void applyTo(float f, long size, PaintHolder paint) {
        HolderWrapper holderWrapper = this.cachedBrush;
        Shader shader = null;
        // Rebuild the cached shader only when the size changed
        if (holderWrapper == null || !PackedSize.same(this.cachedSize, size)) {
            if (PackedSize.isUnspecified(size)) {
                this.cachedBrush = null;
                // An unspecified size leaves no shader, so the paint's shader is cleared further
                // down.
                this.cachedSize = 9205357640488583168L;
                holderWrapper = null;
            } else {
                holderWrapper = this.cachedBrush;
                if (holderWrapper == null) {
                    holderWrapper = new HolderWrapper((byte) 24, false);
                    this.cachedBrush = holderWrapper;
                }
                holderWrapper.value = createShader(size);
                this.cachedBrush = holderWrapper;
                this.cachedSize = size;
            }
        }
        if (!PackedColor.same(paint.getColor(), -72057594037927936L)) {
            paint.setColor(-72057594037927936L);
        }
        if (!AppUtils4.equalsNullable((Shader) paint.shader, holderWrapper != null ? (Shader) holderWrapper.value : null)) {
            paint.setShader(holderWrapper != null ? (Shader) holderWrapper.value : shader);
        }
        // The paint stores alpha as 0-255 while f is a fraction: alpha 255 gives 1.0, so an f of
        // 1.0 returns here without calling setAlpha.
        if (((Paint) paint.nativePaint).getAlpha() / 255.0f == f) {
            return;
        }
        paint.setAlpha(f);
    }
}
