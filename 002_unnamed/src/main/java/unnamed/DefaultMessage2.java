/*
 * Message with no fields. It answers the same dynamicMethod ids as its siblings and registers its
 * default instance in the static block.
 */
package unnamed;

public final class DefaultMessage2 extends AbstractProtoMessageV2 {
   private static final DefaultMessage2 DEFAULT_INSTANCE;


   @Override
   public final Object dynamicMethod(int taskId) {
      // The id mapping matches ConfigMessage6: 1 gives the flag, 3 schema info, 4 a new instance,
      // 5 a builder, 6 the default. Here the schema carries a null field array.
      if ((taskId += -1) != 0) {
         if (taskId != 2) {
            if (taskId != 3) {
               if (taskId != 4) {
                  if (taskId == 5) {
                     return DEFAULT_INSTANCE;
                  } else {
                     throw null;
                  }
               } else {
                  return new ServiceHandler(DEFAULT_INSTANCE);
               }
            } else {
               return new DefaultMessage2();
            }
         } else {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", (Object[])null);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      DefaultMessage2 defaultInstance = new DefaultMessage2();
      DEFAULT_INSTANCE = defaultInstance;
      AbstractProtoMessageV2.registerDefaultInstance(DefaultMessage2.class, defaultInstance);
   }
}
