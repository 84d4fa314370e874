/*
 * Serializes a Boolean as a primitive boolean through the encoder and decoder, exposed as one
 * shared instance.
 */
package unnamed;

public final class BooleanSerializer implements ValueNode<Boolean> {

  public static final BooleanSerializer INSTANCE = new BooleanSerializer();
  /**
   * Describes a primitive whose serial name is "kotlin.Boolean".
   */
  public static final PrimitiveDescriptor descriptor =
      new PrimitiveDescriptor("kotlin.Boolean", SingletonKindBase.KindOne.INSTANCE);

  @Override
  public final void serialize(AppSizeDao encoder, Object obj) {
    encoder.encodeBoolean(((Boolean) obj).booleanValue());
  }

  @Override
  public final Object deserialize(ValueDecoder decoder) {
    return Boolean.valueOf(decoder.decodeBoolean());
  }

  @Override
  public final ClassMetadata getDescriptor() {
    return descriptor;
  }
}
