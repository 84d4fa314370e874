/*
 * Protobuf lite message with several int fields, a presence bit field, two repeated fields and an
 * Object payload slot. dispatchGeneratedMethod answers the library's generated-method codes,
 * shifted by one. It returns the memoized initialized flag, schema info, a new instance, a builder
 * or the shared default instance, which the static block creates and registers.
 */
package unnamed;

public final class ScheduleConfigMessage extends AbstractProtoMessageV2 {
   private static final ScheduleConfigMessage DEFAULT_INSTANCE;
   private int state;
   private int startHour;
   private int endHour;
   private int interval;
   private int flags;
   private RepeatedField startTime;
   private RepeatedField endTime;
   private Object payload;

   public ScheduleConfigMessage() {
      super();
      state = 0;
   }

   @Override
   public final Object dispatchGeneratedMethod(int method) {
      // Codes not handled by a case, such as 2 or anything above 6, throw a NullPointerException
      // through throw null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            // The field info interleaves schema strings with the objects that the schema refers
            // to: two verifier objects, ConsentState.Kind22, and TimingInfo.class as a message
            // type.
            Object[] fieldInfo = new Object[]{"",
                  "",
                  "",
                  "",
                  EnumVerifierHolder.VERIFIER,
                  "",
                  ConsentState.Kind22,
                  "",
                  "",
                  "",
                  AdUtils.kindTwentyTwo,
                  TimingInfo.class};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new ScheduleConfigMessage();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      ScheduleConfigMessage instance = new ScheduleConfigMessage();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(ScheduleConfigMessage.class, instance);
   }
}
