package unnamed;

public final class KeyMessage extends Owner {
   private static final KeyMessage DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;

   static {
      KeyMessage instance = new KeyMessage();
      DEFAULT_INSTANCE = instance;
      Owner.registerDefaultInstance(KeyMessage.class, instance);
   }

   public static KeyMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void parseFrom(InputSource input, Options options) {
      KeyMessage message = (KeyMessage)Owner.parsePartialFrom(DEFAULT_INSTANCE, input, options);
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (AnchorTypeUtil.toDispatchCase(method)) {
         case 0:
            return (byte)1;
         case 2:
            return new ProtoInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
         case 3:
            return new KeyMessage();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE, (byte)0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (KeyMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new ProtoParserImpl();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
