/*
 * Bundles a text field's state and input session with a float holder created at 0.0 and the shared
 * default scroll value, all fixed at construction.
 */
package unnamed;

public final class TextFieldStateHolder {
   public final FieldState state;

   public final InputSession session;

   public final FloatHolder selection;

   public final ScrollSpec scrollState;

   public TextFieldStateHolder(FieldState state, InputSession session) {
      FieldStyle defaultStyle = FieldDefaults.DEFAULT_STYLE;
      ScrollSpec defaultScroll = FieldDefaults.DEFAULT_SCROLL;
      this.state = state;
      this.session = session;
      this.selection = androidx.compose.runtime.cej.鸐(0.0F);
      this.scrollState = defaultScroll;
   }
}
