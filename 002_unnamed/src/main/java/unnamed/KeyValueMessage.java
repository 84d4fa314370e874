/*
 * A protobuf-lite message with an int version (field 1) and a ByteString keyValue (field 3). The
 * static block creates and registers DEFAULT_INSTANCE, which parseFrom, newBuilder and parser all
 * go through. dynamicMethod is the runtime's single dispatch point for building instances,
 * builders, message info and the shared parser.
 */
package unnamed;

/**
 * Protobuf lite message with a version and a key value payload.
 */
public final class KeyValueMessage extends Owner {


  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public final int getVersion() {
    return this.version_;
  }


  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  /**
   * This starts as ByteString.EMPTY rather than null, so an unset message returns an empty
   * payload.
   */
  private ByteString keyValue_ = ByteString.EMPTY;

  public final ByteString getKeyValue() {
    return this.keyValue_;
  }

  public final void setKeyValue(ByteStringLiteral value) {
    this.keyValue_ = value;
  }

  public static KeyValueMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return (KeyValueMessage) Owner.parseFromBytes(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyValueMessageBuilder newBuilder() {
    return (KeyValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Values passed in are first mapped to an ordinal, and only ordinals 0 and 2 to 6 are handled.
    int methodIndex = RuntimeHelpers.ordinalOf(method);
    switch (methodIndex) {
      case 0:
        return (byte) 1;
      case 2: {
        // The field names must stay in the same order as the descriptor string that goes with
        // them.
        return new MessageInfoData(DEFAULT_INSTANCE,
            "",
            new Object[]{
                "version_",
                "keyValue_",
            });
      }
      case 3:
        return new KeyValueMessage();
      case 4:
        return new KeyValueMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      // This uses double-checked locking on the volatile PARSER, so concurrent callers share a
      // single parser instance.
      case 6: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (KeyValueMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        // Any unhandled ordinal throws NullPointerException.
        throw new NullPointerException();
    }
  }

  private static volatile Parser PARSER;

  private static final KeyValueMessage DEFAULT_INSTANCE;

  static {
    KeyValueMessage defaultInstance = new KeyValueMessage();
    DEFAULT_INSTANCE = defaultInstance;
    KeyValueMessage.registerDefaultInstance(KeyValueMessage.class, defaultInstance);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
