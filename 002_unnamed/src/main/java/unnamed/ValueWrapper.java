/*
 * Holds one TypefaceRequest, fixed at construction in a public final field.
 */
package unnamed;

public final class ValueWrapper {
   public final TypefaceRequest value;

   public ValueWrapper(TypefaceRequest value) {
      this.value = value;
   }
}
