/*
 * Lite message with string fields and a map field. It answers the usual dynamicMethod ids, and its
 * default instance is registered in the static block.
 */
package unnamed;

public final class ProfileMessage extends AbstractProtoMessageV2 {
   /**
    * Created by this initializer before the static block runs, since the initializer comes first
    * in the class, so registration never sees null.
    */
   private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
   private int bitField0;
   private String extra = "";
   /**
    * Starts as ProtoMapField.EMPTY; the schema tags this field with STRING_INT64_MAP_TYPE.
    */
   private ProtoMapField status;
   private String name;
   private String value;


   public ProfileMessage() {
      this.status = ProtoMapField.EMPTY;
      this.name = "";
      this.value = "";
   }

   @Override
   public final Object dynamicMethod(int taskId) {
      // Id 1 gives the flag 1, 3 schema info, 4 a new instance, 5 a ProtoMessageBuilder and 6 the
      // default instance. Any other id raises a NullPointerException through throw null.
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
                  return new ProtoMessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ProfileMessage();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", "", "", "", "", ProfileMapEntries.STRING_INT64_MAP_TYPE};
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         return (byte)1;
      }
   }

   static {
      AbstractProtoMessageV2.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
   }
}
