/*
 * A protocol-buffer lite message whose single default instance is created and registered when the
 * class loads. dispatchMethod answers the base class's requests for an initialization marker, raw
 * message info, new instances and that default.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLiteBase {

  private static final ProtoMessage4 DEFAULT_INSTANCE;
  private int bitField0;
  private int bitField1;
  private boolean flagA;
  private boolean flagB;
  private int count;
  private int size;
  private int limit;

  static {
    ProtoMessage4 defaultInstance = new ProtoMessage4();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLiteBase.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
  }

  // Selects the message-lite operation by its index.
  @Override
  public final Object dispatchMethod(int i) {
    byte b = 1;
    // The index is shifted down by one. Value 1 returns byte 1, 3 returns the raw message info, 4
    // a fresh message, 5 a ProtoNewMessage over the default, and 6 the default itself. Value 2 and
    // every other value throw a NullPointerException through throw null.
    switch (i - 1) {
         case 0:
              return Byte.valueOf(b);
         case 2:
              Object[] objArr = new Object[11];
              objArr[0] = "";
              objArr[1] = "";
              objArr[2] = MutationPolicies.ARRAY_EQUAL;
              objArr[3] = "";
              objArr[4] = "";
              objArr[5] = "";
              objArr[6] = KeyTemplateType.MESSAGE_TYPE;
              objArr[7] = "";
              objArr[8] = Logger7.ENUM_TYPE;
              objArr[9] = "";
              objArr[10] = AdUtils.kindNineteen;
              return new ProtoRawInfo(DEFAULT_INSTANCE, "", objArr);
         case 3:
              return new ProtoMessage4();
         case 4:
              return new ProtoNewMessage(DEFAULT_INSTANCE);
         case 5:
              return DEFAULT_INSTANCE;
         default:
              throw null;
    }
  }
}
