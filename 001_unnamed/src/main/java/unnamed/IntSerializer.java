/*
 * Singleton serializer for Int values, described by a primitive "kotlin.Int" descriptor. serialize
 * accepts any Number and writes its intValue, so a wider value such as a Long is narrowed.
 * deserialize returns the decoded int boxed.
 */
package unnamed;

public final class IntSerializer implements ValueNode<Integer> {
   public static final IntSerializer INSTANCE;
   public static final PrimitiveDescriptor descriptor;

   @Override
   public final void serialize(Encoder encoder, Object value) {
      encoder.encodeInt(((Number)value).intValue());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeInt();
   }

   @Override
   public final ClassMetadata getDescriptor() {
      return descriptor;
   }

   static {
      INSTANCE = new IntSerializer();
      descriptor = new PrimitiveDescriptor("kotlin.Int", SingletonKindBase.KindThree.INSTANCE);
   }
}
