/*
 * Protobuf lite message with a single string field, empty by default, plus a presence bit field.
 * The static block creates the default instance and registers it with GeneratedMessageLite.
 * dynamicMethod is the dispatch the protobuf runtime calls to get that default instance, a new
 * instance, a builder or the message schema.
 */
package unnamed;

public final class ProtoEnvelope extends GeneratedMessageLite {
   private static final ProtoEnvelope DEFAULT_INSTANCE;
   private int bitField;
   private String value = "";

   static {
      ProtoEnvelope instance = new ProtoEnvelope();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(ProtoEnvelope.class, instance);
   }

   @Override
   public final Object dynamicMethod(int i) {
      // Cases are shifted by one from i. Case 0 reports the message as initialized, while cases 1
      // and 6 and any unknown value raise a NullPointerException through throw null.
      switch (i - 1) {
         case 0:
            return (byte) 1;
         case 1:
         case 6:
         default:
            throw null;
         case 2:
            Object[] objArr = {"", ""};
            ProtoEnvelope defaultInstance = DEFAULT_INSTANCE;
            return new ProtoMessageInfo(defaultInstance, "", objArr);
         case 3:
            return new ProtoEnvelope();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
