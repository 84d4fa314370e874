/*
 * Defines a message with a title field and a one-of value that holds at most one of an integer,
 * boolean, double, string or struct at a time. Every setter overwrites the single shared value
 * slot and records which case is set. Every getter returns the stored value only when its own case
 * matches, and a default otherwise. The dispatch method supplies the default instance, new
 * messages and builders by operation number.
 */
package unnamed;

import java.util.Objects;

public final class OneofMessage extends fp0 {
   /**
    * Registered with the base class when the class loads; getDefaultInstance and the dispatch
    * method both return it.
    */
   private static final OneofMessage DEFAULT_INSTANCE;
   private Object oneofValue;
   /**
    * 0 means no value is set; 1 to 5 stand for int, bool, number, string and struct, in that
    * order.
    */
   private int oneofCase = 0;
   private int bitField0;
   private String title = "";

   static {
      DEFAULT_INSTANCE = new OneofMessage();
      fp0.鱕(OneofMessage.class, DEFAULT_INSTANCE);
   }

   public static ForwardingTextController newBuilder() {
      return (ForwardingTextController)DEFAULT_INSTANCE.躠();
   }

   public static OneofMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void setBoolValue(boolean value) {
      this.oneofCase = 2;
      // The value is boxed into the shared Object slot, and getBoolValue casts it back to Boolean.
      this.oneofValue = (boolean)value;
   }

   /**
    * Cases 1 to 5 map to themselves, the unset case 0 maps to 6, and any other stored value gives
    * 0.
    */
   public final int getValueCase() {
      byte valueCase;
      switch (this.oneofCase) {
         case 0:
            valueCase = 6;
            return valueCase;
         case 1:
            valueCase = 1;
            return valueCase;
         case 2:
            valueCase = 2;
            return valueCase;
         case 3:
            valueCase = 3;
            return valueCase;
         case 4:
            valueCase = 4;
            return valueCase;
         case 5:
            valueCase = 5;
            return valueCase;
         default:
            return 0;
      }
   }

   public final ByteSequence getStructValue() {
      // Returns ByteSequence.EMPTY rather than null when a different case is set.
      return (ByteSequence)(this.oneofCase == 5 ? (ByteSequence)this.oneofValue : ByteSequence.EMPTY);
   }

   public final void setIntValue(long value) {
      this.oneofCase = 1;
      this.oneofValue = (long)value;
   }

   public final void setTitle(String value) {
      Objects.requireNonNull(value);
      // Bit 0 marks the title as explicitly set, even when the new value is an empty string.
      this.bitField0 |= 1;
      this.title = (String)value;
   }

   public final String getTitle() {
      return this.title;
   }

   public final double getNumberValue() {
      return this.oneofCase == 3 ? (double)(Double)this.oneofValue : (double)0.0F;
   }

   public final String getStringValue() {
      return this.oneofCase == 4 ? (String)this.oneofValue : "";
   }

   @Override
   public final Object 讟(int method) {
      // The operation number is shifted down by one. 3 yields an nq0 built on the default
      // instance, 4 a new message, 5 a new builder, 6 the default instance, 7 a value from the
      // base class, and anything else null.
      int methodIndex = method - 1;
      if (methodIndex != 2) {
         if (methodIndex != 3) {
            if (methodIndex != 4) {
               if (methodIndex != 5) {
                  return methodIndex != 6 ? null : fp0.鷦(OneofMessage.class);
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new ForwardingTextController(DEFAULT_INSTANCE);
            }
         } else {
            return new OneofMessage();
         }
      } else {
         Object[] objects = new Object[]{"", "", "", ""};
         OneofMessage defaultInstance = DEFAULT_INSTANCE;
         return new nq0(defaultInstance, "", objects);
      }
   }

   public final void setStringValue(String value) {
      Objects.requireNonNull(value);
      this.oneofCase = 4;
      this.oneofValue = value;
   }

   public final void setNumberValue(double value) {
      this.oneofCase = 3;
      this.oneofValue = value;
   }

   public final void setStructValue(LiteralByteString3 value) {
      Objects.requireNonNull(value);
      this.oneofCase = 5;
      this.oneofValue = value;
   }

   public final boolean getBoolValue() {
      return this.oneofCase == 2 ? (Boolean)this.oneofValue : false;
   }

   public final long getIntValue() {
      return this.oneofCase == 1 ? (Long)this.oneofValue : 0L;
   }
}
