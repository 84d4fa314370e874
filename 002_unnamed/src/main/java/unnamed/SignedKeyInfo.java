/*
 * Protobuf-lite style message with a version, key bytes and a public key. dynamicMethod maps a
 * method code to a kind and returns the matching item: a marker byte, the schema info, a new
 * message, a builder, the default instance or a shared parser created on first use. One default
 * instance, registered in the static block, backs newBuilder, parseFrom and getParser.
 */
package unnamed;

public final class SignedKeyInfo extends Owner {
   private static final SignedKeyInfo DEFAULT_INSTANCE = new SignedKeyInfo();
   /**
    * Presence bits; bit 0 is set when a public key is assigned.
    */
   private int bitField0_;
   private int version_;
   /**
    * Key bytes start as BytesValue.configChanges, not null.
    */
   private BytesValue keyValue_ = BytesValue.configChanges;
   private PublicKey publicKey_;
   private static volatile MessageParser PARSER;
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   public static final int PUBLIC_KEY_FIELD_NUMBER = 3;
   public static final int VERSION_FIELD_NUMBER = 1;

   @Override
   public final Object dynamicMethod(int method) {
      // Kinds: 0 gives the byte 1, 2 the schema info, 3 a new empty message, 4 a builder over the
      // default, 5 the default instance, 6 the parser.
      int kind = AnchorTypeUtil.kindOf(method);
      if (kind != 0) {
         if (kind != 2) {
            if (kind != 3) {
               if (kind != 4) {
                  if (kind != 5) {
                     if (kind != 6) {
                        // Any other kind, 1 included, ends here in a NullPointerException.
                        throw null;
                     }
                     // Double-checked locking: PARSER is volatile, so a thread that sees it
                     // non-null sees a fully built parser, and the lock stops two threads from
                     // each creating one.
                     MessageParser parser = PARSER;
                     if (parser == null) {
                        MessageParser created;
                        synchronized (SignedKeyInfo.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new GeneratedParser();
                              PARSER = created;
                           }
                        }
                        return created;
                     }
                     return parser;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new SignedKeyInfoBuilder(DEFAULT_INSTANCE);
            }
            return new SignedKeyInfo();
         }
         // Names the four backing fields for the schema, the presence bits first.
         Object[] fields = {"bitField0_", "version_", "keyValue_", "publicKey_"};
         SignedKeyInfo defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", fields);
      }
      return (byte) 1;
   }

   public final PublicKey getPublicKey() {
      PublicKey publicKey = this.publicKey_;
      // An unset public key reads as PublicKey's default instance, never as null.
      return publicKey == null ? PublicKey.getDefaultInstance() : publicKey;
   }

   public final void setPublicKey(PublicKey value) {
      this.publicKey_ = value;
      // Records presence in bit 0; the value is stored as given.
      this.bitField0_ |= 1;
   }

   public final int getVersion() {
      return this.version_;
   }

   public final BytesValue getKeyValue() {
      return this.keyValue_;
   }

   /**
    * Takes a ByteArrayBytes but stores it in the BytesValue field, and sets no presence bit.
    */
   public final void setKeyValue(ByteArrayBytes value) {
      this.keyValue_ = value;
   }

   public static SignedKeyInfoBuilder newBuilder() {
      Owner defaultInstance = DEFAULT_INSTANCE;
      int unused = 0xffffbb81 ^ 0x214;
      return (SignedKeyInfoBuilder) defaultInstance.newBuilderForType();
   }

   public static SignedKeyInfo parseFrom(BytesValue byteString, ExtensionRegistry extensionRegistry) {
      // Parsing is delegated to Owner, with the default instance as the prototype.
      return (SignedKeyInfo) Owner.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
   }

   public static MessageParser getParser() {
      return DEFAULT_INSTANCE.createParser();
   }

   static {
      // Registers the default instance with Owner under this class when the class loads.
      Owner.registerDefaultInstance(SignedKeyInfo.class, DEFAULT_INSTANCE);
   }
}
