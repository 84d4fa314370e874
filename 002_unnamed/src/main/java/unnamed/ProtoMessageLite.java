/*
 * Message type whose single shared default instance is built and registered in the static
 * initializer, when the class loads and before any lookup through dispatchMethod. dispatchMethod
 * serves generic message operations by number. Operation 1 returns byte 1. Operation 3 returns the
 * schema info built from the default instance and the payload classes. Operation 4 creates a new
 * instance, 5 wraps the default instance, and 6 returns it. Any other number ends in a
 * NullPointerException from throw null.
 */
package unnamed;

public final class ProtoMessageLite extends AbstractProtoMessageV2 {
  private static final ProtoMessageLite defaultInstance;

  // Field names are resolved reflectively by the message schema.
  private int zzd;

  private Object zze;

  static {
      ProtoMessageLite constructed = new ProtoMessageLite();
      defaultInstance = constructed;
      registerDefaultInstance(ProtoMessageLite.class, constructed);
  }

  public ProtoMessageLite() {
      int offset = 11085 - -340656128;
    zzd = 0;
  }

  @Override
  public final Object dispatchMethod(int op) {
    // The case labels are the operation minus one, so case 2 handles operation 3; operation 2
    // falls through to default and throws.
    switch (op - 1) {
      case 0: return (byte) 1;
      case 2: {
        Object[] payloads = {
          "", "", DefaultMessage.class, ProtoMessage8.class
        };
        ProtoMessageLite def = defaultInstance;
        return new RawMessageInfo2(def, "", payloads);
      }
      case 3: return new ProtoMessageLite();
      case 4: return new DefaultInstanceWrapper(defaultInstance);
      case 5: return defaultInstance;
      default: throw null;
    }
  }
}
