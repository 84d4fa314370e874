/*
 * Draws a full-size translucent overlay whose alpha depends on three state flags.
 */
package unnamed;

// рисует тёмную подложку: плотнее при isActive, слабее при нажатии или фокусе
public final class PulseEffectDrawer extends Node implements DrawInterceptor {

    public final Listener2 host;

    public PulseEffectDrawer(
            Listener2 host) {
        super();
        this.host = host;
    }

    public boolean isActive;
    public boolean isPressed;
    public boolean isFocused;

    @Override
    public final void startAnimation() {
        // Launches a coroutine in this node's scope that runs a SuspendBlock in mode 13 bound to
        // this drawer.
        AppUtils2.launchCoroutineDefault(getScope(), null, 0, new SuspendBlock(this, null, (byte) 13), 3);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        drawScope.prepare();
        RippleRenderer rippleRenderer = drawScope.context;
        // Active takes priority over pressed and focused: it draws at alpha 0.3 and returns, so
        // the weaker 0.1 overlay is never layered on top.
        if (isActive) {
            float v = 0.3f;
            long jc = -72057594037927936L;
            long j2 = PackedColor.copyWithAlpha(v, jc);
            long k = 0L;
            // Both branches use the same base color, drawn from offset 0 across the whole renderer
            // size.
            RippleRenderer.draw(drawScope, j2, k, rippleRenderer.getSize(), null, 122);
            return;
        }
        // When none of the three flags is set, nothing is drawn.
        if (isPressed || isFocused) {
            float f2 = 0.1f;
            long jc2 = -72057594037927936L;
            long j3 = PackedColor.copyWithAlpha(f2, jc2);
            long k2 = rippleRenderer.getSize();
            RippleRenderer.draw(drawScope, j3, 0L, k2, null, 122);
        }
    }
}
