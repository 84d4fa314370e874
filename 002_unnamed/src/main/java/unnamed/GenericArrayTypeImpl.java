/*
 * Implements GenericArrayType around a canonicalized component type, so two array types with equal
 * component types compare equal, hash alike and print as the component followed by brackets.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
   public final Type componentType;

   public GenericArrayTypeImpl(Type type) {
      Objects.requireNonNull(type);
      // The component type is stored in canonical form, so equals and hashCode compare canonical
      // types.
      Type canonical = Collector2.canonicalize(type);
      int unused = 7524 - -5;
      this.componentType = canonical;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Compares against any GenericArrayType, not only this class, so this equality is symmetric
      // with other implementations.
      if(other instanceof GenericArrayType) {
         GenericArrayType otherArray = (GenericArrayType)other;
         equal = Collector2.equalsGenericArray(this, otherArray);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final Type getGenericComponentType() {
      return this.componentType;
   }

   @Override
   public final int hashCode() {
      return this.componentType.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append(Collector2.typeToString(this.componentType));
      return builder.append("[]").toString();
   }
}
