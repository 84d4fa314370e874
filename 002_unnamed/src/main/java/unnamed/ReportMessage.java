/*
 * Protobuf-lite message with an int kind, a boolean and three strings that start empty. A bit in
 * bitField marks each field present for the has methods, while getters return stored values.
 * dynamicMethod is the runtime's hook for schema info, new instances, builders and the default
 * instance.
 */
package unnamed;

public final class ReportMessage extends ProtoBase {
   private static final ReportMessage DEFAULT_INSTANCE;
   /**
    * Presence bits: 1 kind, 2 title, 4 description, 8 link, 16 enabled.
    */
   private int bitField;
   private int kind;
   private boolean enabled;
   private String title = "";
   private String description = "";
   private String link = "";

   static {
      ReportMessage defaultInstance = new ReportMessage();
      DEFAULT_INSTANCE = defaultInstance;
      // Registering at class load lets case 6 of dynamicMethod find the instance again by class.
      ProtoBase.registerDefaultInstance(ReportMessage.class, defaultInstance);
   }

   public static ReportMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The argument is lowered by one before matching, so 4 reaches case 3 and yields a new empty
      // message; values without a case give null.
      switch (method - 1) {
      case 2:
         Object[] objects = new Object[]{"", "", KindVerifier.INSTANCE, "", "", "", ""};
         return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ReportMessage();
      case 4:
         return new ReportMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return ProtoBase.getDefaultInstanceOf(ReportMessage.class);
      default:
         return null;
      }
   }

   public final String getDescription() {
      return this.description;
   }

   public final String getLink() {
      return this.link;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean hasDescription() {
      return (this.bitField & 4) != 0;
   }

   public final boolean hasEnabled() {
      return (this.bitField & 16) != 0;
   }

   public final boolean hasKind() {
      return (this.bitField & 1) != 0;
   }

   public final boolean hasLink() {
      return (this.bitField & 8) != 0;
   }

   public final boolean hasTitle() {
      return (this.bitField & 2) != 0;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Stored kinds 0 to 4 become 1 to 5, so 2 gives 3; any other stored value gives 0, which the
    * check below turns into 1, so the result is always 1 to 5.
    */
   public final int getKindValue() {
      int kind = this.kind;
      int value;
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               if (kind != 3) {
                  if (kind != 4) {
                     value = 0;
                  } else {
                     value = 5;
                  }
               } else {
                  value = 4;
               }
            } else {
               value = 3;
            }
         } else {
            value = 2;
         }
      } else {
         value = 1;
      }

      if (value == 0) {
         return 1;
      }
      return value;
   }
}
