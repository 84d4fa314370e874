/*
 * Protobuf lite message with a presence bit field and one int field. dispatchGeneratedMethod
 * answers the library's generated-method codes, and the static block registers the shared default
 * instance.
 */
package unnamed;

public final class IntSettingsMessage extends AbstractProtoMessageV2 {
		
   private static final IntSettingsMessage DEFAULT_INSTANCE;
   private int flags;
   private int mode;

   @Override
   public final Object dispatchGeneratedMethod(int method) {
      // Codes are shifted by one. Unhandled codes, including 2, throw a NullPointerException.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            // The field info pairs the schema strings with the verifier object that
            // RawMessageInfo2 receives for the int field.
            Object[] fieldInfo = new Object[]{"", "", Logger7.ENUM_VERIFIER};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new IntSettingsMessage();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      IntSettingsMessage instance = new IntSettingsMessage();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(IntSettingsMessage.class, instance);
   }
}
