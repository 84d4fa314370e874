package unnamed;

public final class DefaultMessage3 extends GeneratedMessageBase {
   private static final DefaultMessage3 DEFAULT_INSTANCE;

   static {
      DefaultMessage3 defaultMessage3 = new DefaultMessage3();
      DEFAULT_INSTANCE = defaultMessage3;
      GeneratedMessageBase.registerDefaultInstance(DefaultMessage3.class, defaultMessage3);
   }

   public static DefaultMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int i) {
      int i2 = i - 1;
      if (i2 != 0) {
         if (i2 != 2) {
            if (i2 != 3) {
               if (i2 != 4) {
                  if (i2 != 5) {
                     throw null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new DefaultMessage3();
         }
         return new MessageInfo2(DEFAULT_INSTANCE, "\u0004\0", null);
      }
      return (byte) 1;
   }
}
