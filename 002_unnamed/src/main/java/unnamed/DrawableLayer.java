/*
 * Concrete LayerBase that passes its LayerSource to the superclass constructor unchanged.
 */
package unnamed;

public final class DrawableLayer extends LayerBase {
  public DrawableLayer(LayerSource engine) {
      super(engine);
  }
}
