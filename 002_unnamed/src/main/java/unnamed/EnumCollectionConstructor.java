/*
 * Creates an empty EnumSet or EnumMap from a reflected generic type on each construct call, using
 * the type's first argument as the enum class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements LazyValue {
   public final byte kind;
   public final Type type;

   public EnumCollectionConstructor(Type type, byte kind) {
      this.kind = kind;
      this.type = type;
   }

   // Kind 0 builds an EnumSet, any other kind an EnumMap.
   @Override
   public final Object construct() {
      byte collectionKind = this.kind;
      Type collectionType = this.type;
      Object result = null;
      switch (collectionKind) {
         case 0:
            // The type must be parameterized and its first argument a plain Class, so
            // EnumSet<Color> gives EnumSet.noneOf(Color.class), an empty set. A raw type, wildcard
            // or type variable goes to TypeErrors.report instead, and the null result is returned
            // unless report ends the call.
            if (collectionType instanceof ParameterizedType) {
               Type elementType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
               if (elementType instanceof Class) {
                  result = EnumSet.noneOf((Class) elementType);
               } else {
                  TypeErrors.report(collectionType, "Invalid EnumSet type: ");
               }
            } else {
               TypeErrors.report(collectionType, "Invalid EnumSet type: ");
            }
            return result;
         default:
            if (collectionType instanceof ParameterizedType) {
               // Only the key type is read; the value type argument plays no part in building the
               // map.
               Type keyType = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
               if (keyType instanceof Class) {
                  result = new EnumMap<>((Class) keyType);
               } else {
                  TypeErrors.report(collectionType, "Invalid EnumMap type: ");
               }
            } else {
               TypeErrors.report(collectionType, "Invalid EnumMap type: ");
            }
            return result;
      }
   }
}
