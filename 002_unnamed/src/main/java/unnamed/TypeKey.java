/*
 * A hashable key pairing a type with a qualifying annotation class. Keys built with of() use
 * NoAnnotation, and toString prints such keys as the bare type name and all others as "@annotation
 * type".
 */
package unnamed;

public final class TypeKey {
   public final Class annotation;
   public final Class type;

   public TypeKey(Class annotation, Class type) {
      this.annotation = annotation;
      this.type = type;
   }

   public static TypeKey of(Class type) {
      return new TypeKey(NoAnnotation.class, type);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && TypeKey.class == other.getClass()) {
         TypeKey key = (TypeKey) other;
         return this.type.equals(key.type) && this.annotation.equals(key.annotation);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines both fields, which keeps it consistent with equals.
      return this.type.hashCode() * 31 + this.annotation.hashCode();
   }

   @Override
   public final String toString() {
      Class type = this.type;
      Class annotation = this.annotation;
      if (annotation == NoAnnotation.class) {
         return type.getName();
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("@");
         builder.append(annotation.getName());
         builder.append(" ");
         builder.append(type.getName());
         return builder.toString();
      }
   }
}
