/*
 * Protocol-buffer lite message for a usage event. Each static setter stores its value and sets a
 * presence bit in bitField0: eventCount 1, name 2, eventType 4, label 8, durationMillis 16,
 * sessionId 32. dynamicMethod answers the base class's requests for schema, instances and
 * builders.
 */
package unnamed;

public final class UsageEventProto extends GeneratedMessageBase {
   private static final UsageEventProto DEFAULT_INSTANCE;
   private int bitField0;
   private int eventCount;
   private int durationMillis;
   private int sessionId;
   private String name = "";
   private String label = "";
   private int eventType;

   public static void setSessionId(UsageEventProto message, int sessionId) {
      message.bitField0 |= 32;
      message.sessionId = sessionId;
   }

   public static void setLabel(UsageEventProto message, String label) {
      message.bitField0 |= 8;
      message.label = label;
   }

   public static void setEventCount(UsageEventProto message, int eventCount) {
      message.bitField0 |= 1;
      message.eventCount = eventCount;
   }

   public static void setName(UsageEventProto message, String name) {
      // getClass() throws NullPointerException for a null name before any field changes.
      name.getClass();
      message.bitField0 |= 2;
      message.name = name;
   }

   public static CallbackWriter newBuilder() {
      return (CallbackWriter)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setEventType(UsageEventProto message, int eventType) {
      // The value goes through EnumValues.toNumber before storing, and the presence bit is set
      // only after that call returns.
      message.eventType = EnumValues.toNumber(eventType);
      message.bitField0 |= 4;
   }

   public static void setDurationMillis(UsageEventProto message, int durationMillis) {
      message.bitField0 |= 16;
      message.durationMillis = durationMillis;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Offset by one: method 1 returns byte 1, 3 schema info, 4 a new instance, 5 a builder, 6
      // the default instance; method 2 and any other value throw NullPointerException through
      // throw null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
      default:
         throw null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", EventTypeEnum.VERIFIER, "", "", ""};
         UsageEventProto defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfo2(defaultInstance, "", objects);
      case 3:
         return new UsageEventProto();
      case 4:
         return new CallbackWriter(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      }
   }

   static {
      UsageEventProto defaultInstance = new UsageEventProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(UsageEventProto.class, defaultInstance);
   }
}
