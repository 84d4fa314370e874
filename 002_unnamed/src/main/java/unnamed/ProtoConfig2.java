/*
 * Protobuf-lite message with two nested message fields. Its dynamicMethod answers runtime requests
 * by code, returning a flag byte, message info, a new instance, a factory, or the shared default
 * instance.
 */
package unnamed;

/**
 * A protobuf-lite message holding two nested messages.
 */
public final class ProtoConfig2 extends GeneratedMessageBase {

  private ProtoMessage9 config_;
  private ProtoMessage5 metadata_;
  private int bitField0_;

  /**
   * Created and registered once when the class loads; case 6 returns it, and cases 3 and 5 build
   * on it.
   */
  private static final ProtoConfig2 DEFAULT_INSTANCE;
  static {
    ProtoConfig2 defaultInstance = new ProtoConfig2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageBase.registerDefaultInstance(ProtoConfig2.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method) {
      case 1:
        {
          return (byte) 1;
        }
      case 3:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                ""
              };
          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 4:
        {
          return new ProtoConfig2();
        }
      case 5:
        {
          return new DefaultInstanceFactory(DEFAULT_INSTANCE);
        }
      case 6:
        {
          return DEFAULT_INSTANCE;
        }
      default:
        // Any other code, such as 0 or 2, ends in a NullPointerException, because throwing null
        // raises one.
        throw null;
    }
  }
}
