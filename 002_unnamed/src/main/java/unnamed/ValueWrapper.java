/*
 * Holds one TypefaceRequest, fixed at construction in a public final field.
 */
package unnamed;

import androidx.compose.ui.text.font.TypefaceRequest;

public final class ValueWrapper {
   public final TypefaceRequest value;

   public ValueWrapper(TypefaceRequest value) {
      this.value = value;
   }
}
