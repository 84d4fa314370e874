/*
 * Returns the shared CodecHolder.INSTANCE as the serializer, the same object on every call.
 */
package unnamed;

public final class SerializerHolder2 {
   public final Codec serializer() {
      return CodecHolder.INSTANCE;
   }
}
