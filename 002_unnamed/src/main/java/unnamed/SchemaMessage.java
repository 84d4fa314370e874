/*
 * Protobuf-lite message holding a flags word and two longs. dispatchOperation answers the
 * runtime's numbered requests with a constant byte, message info, a fresh instance, a builder
 * wrapper or the shared default instance.
 */
package unnamed;

public final class SchemaMessage extends AbstractProtoMessageV2 {

  private int flags;

  private long firstValue;

  private long secondValue;
  
  @Override
  public final Object dispatchOperation(int method) {
    // Codes 1 and 3 to 6 are handled; code 2 and any other value end in a NullPointerException
    // from throw null.
    switch (method) {
      case 1: {
        return (byte) 1;
      }

      case 3:
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 4:
        return new SchemaMessage();

      case 5:
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;

      default:
        throw null;
    }
  }

  private static final SchemaMessage DEFAULT_INSTANCE = new SchemaMessage();
  

  static {
    // DEFAULT_INSTANCE is initialized above this block, so a built instance is registered for the
    // class.
    AbstractProtoMessageV2.registerDefaultInstance(SchemaMessage.class, DEFAULT_INSTANCE);
  }
}
