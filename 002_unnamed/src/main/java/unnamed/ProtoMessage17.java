/*
 * Protobuf-lite message whose single default instance is created and registered when the class
 * loads. dispatchMethod serves the runtime's requests from that instance.
 */
package unnamed;

public final class ProtoMessage17 extends AbstractProtoMessageV2 {
  private int zzd;
  private ProtoConfiguration zze;
  private ProtoMessageLite3 zzf;
  private static final ProtoMessage17 DEFAULT_INSTANCE;
  private String zzg = "";
  private String zzh = "";

  @Override
  public final Object dispatchMethod(int methodToInvoke) {
    // The request code is offset by one. It maps to a constant byte, message-info construction, a
    // fresh instance, a wrapper around the default instance, or the default instance itself.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{"", "", "", "", ""};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage17();
      case 4:
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 1:
      default:
        throw null;
    }
  }

  static {
    ProtoMessage17 instance = new ProtoMessage17();
    DEFAULT_INSTANCE = instance;
    AbstractProtoMessageV2.registerDefaultInstance(ProtoMessage17.class, instance);
  }
}
