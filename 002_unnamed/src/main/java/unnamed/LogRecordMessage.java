/*
 * Message type with two enum-like int fields, type and format, whose presence is tracked in
 * bitField0_. A shared default instance is registered at class load, and dynamicMethod serves
 * builders, parsers and new instances from it.
 */
package unnamed;

public final class LogRecordMessage extends LiteMessage {
   private static final LogRecordMessage DEFAULT_INSTANCE = new LogRecordMessage();
   private int bitField0_;
   private int type_;
   private int format_;

   static {
      LiteMessage.registerDefault(LogRecordMessage.class, DEFAULT_INSTANCE);
   }

   public static LogRecordBuilder newBuilder() {
      return (LogRecordBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Stores the value minus two and sets presence bit 1, e.g. setType(5) stores 3.
    */
   public final void setType(int value) {
      this.type_ = value - 2;
      this.bitField0_ |= 1;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Dispatches on method minus one: 2 gives schema info, 3 a new message, 4 a builder, 5 the
      // default instance, 6 the parser, and any other value null.
      int index = method - 1;
      if (index != 2) {
         if (index != 3) {
            if (index != 4) {
               if (index != 5) {
                  if (index != 6) {
                     return null;
                  }
                  return LiteMessage.parserFor(LogRecordMessage.class);
               }
               return DEFAULT_INSTANCE;
            }
            return new LogRecordBuilder(DEFAULT_INSTANCE);
         }
         return new LogRecordMessage();
      }
      Object[] fields = {"", "", ""};
      LogRecordMessage defaultInstance = DEFAULT_INSTANCE;
      return new MessageSchemaInfo(defaultInstance, "", fields);
   }

   public final void setFormat(int value) {
      // Value 1 is rejected as unknown; any other value is stored minus two with presence bit 2.
      if (value != 1) {
         this.format_ = value - 2;
         this.bitField0_ |= 2;
         return;
      }
      byte[] emptyBytes = ProtoInternals.EMPTY_BYTES;
      ThrowHelper.illegalArgument("Can't get the number of an unknown enum value.");
   }
}
