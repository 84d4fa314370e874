/*
 * Function object that takes a matrix box and transforms its float values to screen coordinates
 * through the node's current layout coordinates. The super call records arity 1, an owner class, a
 * name and a signature for the referenced function. invoke returns UnitResult whether or not the
 * matrix changed.
 */
package unnamed;

public final class LegacyLocalToScreen extends FunctionReferenceBase implements UnaryFunction {
   public final TextInputModifierNode node;

   public LegacyLocalToScreen(TextInputModifierNode node) {
      super(1, AsyncUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
      this.node = node;
   }

   @Override
   public final Object invoke(Object arg) {
      float[] matrix = ((MatrixBox) arg).values;
      TextInputModifierNode current = this.node;
      NodeCoordinates coordinates = (NodeCoordinates) ((ObservableValue) current.focusState).getValue();
      // A null coordinates value and a detached one are handled alike: the matrix is left exactly
      // as it came in.
      if (coordinates != null) {
         NodeCoordinates attached = coordinates;
         if (!coordinates.isAttached()) {
            attached = null;
         }

         if (attached != null) {
            attached.transformToScreen(matrix);
         }
      }

      return UnitResult.INSTANCE;
   }
}
