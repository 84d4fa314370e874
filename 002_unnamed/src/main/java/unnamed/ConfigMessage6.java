/*
 * Lite message holding a settings submessage. dynamicMethod answers framework requests by numeric
 * id, and the static block creates and registers the single default instance.
 */
package unnamed;

public final class ConfigMessage6 extends AbstractProtoMessageV2 {
   private static final ConfigMessage6 DEFAULT_INSTANCE;
   private int bitField0;
   private SettingsMessage5 settings;


   @Override
   public final Object dynamicMethod(int taskId) {
      // The id is lowered by one first. Id 1 returns the flag 1, 3 the schema info, 4 a new
      // instance, 5 a ServiceHandler builder and 6 the default instance. Any other id reaches
      // throw null, which raises a NullPointerException.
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
               return new ConfigMessage6();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", ""};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      ConfigMessage6 defaultInstance = new ConfigMessage6();
      DEFAULT_INSTANCE = defaultInstance;
      AbstractProtoMessageV2.registerDefaultInstance(ConfigMessage6.class, defaultInstance);
   }
}
