/*
 * Protobuf lite message holding a presence bit field and one boolean. dispatchGeneratedMethod
 * answers the library's generated-method codes: the memoized initialized flag, schema info, a new
 * instance, a builder and the shared default instance, which the static block registers.
 */
package unnamed;

public final class BooleanConfigMessage extends AbstractProtoMessageV2 {
	
   private static final BooleanConfigMessage DEFAULT_INSTANCE;
   private int flags;
   private boolean enabled;

   @Override
   public final Object dispatchGeneratedMethod(int method) {
      // Codes are shifted by one, so method 1 hits case 0. Any code not handled, including 2,
      // throws a NullPointerException through throw null.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         case 3:
            return new BooleanConfigMessage();
         case 4:
            return new ServiceHandler(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   static {
      BooleanConfigMessage instance = new BooleanConfigMessage();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(BooleanConfigMessage.class, instance);
   }
}
