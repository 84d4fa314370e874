/*
 * Fills the canvas size with one base color at alpha factor 0.3 while hovered, or 0.1 when pressed
 * or focused, and draws nothing otherwise. launchAnimation starts a coroutine in this event's
 * scope that runs ActionCoroutine kind 13 for this painter.
 */
package unnamed;

public final class ShadowOverlayPainter extends BaseEvent implements ResultCallback2 {
    public final ColorState host;
    public boolean hovered;
    public boolean pressed;
    public boolean focused;

    @Override
    public final void onResult(DrawScope2 result) {
        result.beginDraw();
        CanvasScope canvas = result.canvas;
        // Hover takes precedence: with all three flags set, only the 0.3 overlay is drawn, never
        // both.
        if (hovered) {
            CanvasScope.drawRoundRect(
                    result,
                    ColorUtil.withAlpha(0.3f, -72057594037927936L),
                    0L,
                    canvas.getSize(),
                    null,
                    122
            );
        } else if (pressed || focused) {
            CanvasScope.drawRoundRect(
                    result,
                    ColorUtil.withAlpha(0.1f, -72057594037927936L),
                    0L,
                    canvas.getSize(),
                    null,
                    122
            );
        }
    }

    public ShadowOverlayPainter(ColorState fill) {
        host = fill;
    }

    @Override
    public final void launchAnimation() {
        CoroutineLauncher.launch(getScope(), null, 0, new ActionCoroutine(this, null, (byte) 13), 3);
    }
}
