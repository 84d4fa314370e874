/*
 * A two-argument function that captures an ActionController, an offset pair, an ImageVector and a
 * Handler2. When invoked, it draws a bordered box with them into the ActionEvent given as first
 * argument and returns Unit.
 */
package unnamed;

public final class DrawStep implements Function2 {
    public final ActionController renderer;
    public final float offsetX;
    public final float offsetY;
    public final ImageVector brush;
    public final Handler2 bounds;

    public DrawStep(ActionController renderer, float offsetX, float offsetY, ImageVector brush, Handler2 bounds, int flags) {
        this.renderer = renderer;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.brush = brush;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object composerRaw, Object flagsRaw) {
        ActionEvent composer = (ActionEvent) composerRaw;
        ((Integer) flagsRaw).getClass();
        int flags = KeyServer.lookup(35841);
        renderer.drawBorderedBox(offsetX, offsetY, brush, bounds, composer, flags);
        return Unit.INSTANCE;
    }
}
