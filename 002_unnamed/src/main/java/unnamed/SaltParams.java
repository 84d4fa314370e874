/*
 * Defines a message type with one int field, saltSize_, built on aao. A shared default instance is
 * created and registered with aao when the class loads. The 臠 method then hands out objects for
 * each operation code.
 */
package unnamed;

public final class SaltParams extends aao {
   public static final int SALT_SIZE_FIELD_NUMBER = 1;
   private int saltSize_;
   private static final SaltParams DEFAULT_INSTANCE;
   private static volatile evd PARSER;

   public final int getSaltSize() {
      return this.saltSize_;
   }

   public final void setSaltSize(int saltSize) {
      this.saltSize_ = saltSize;
   }

   public static SaltParamsBuilder newBuilder() {
      return (SaltParamsBuilder) DEFAULT_INSTANCE.矘();
   }

   @Override
   public final Object 臠(int method) {
      // The index from z20.麠 chooses the result: a byte 1, a descriptor naming saltSize_, a new
      // instance, a builder, the default instance, or the parser.
      switch (z20.麠(method)) {
      case 0:
         return (byte) 1;
      case 2:
         Object[] fields = new Object[]{"saltSize_"};
         return new boy(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new SaltParams();
      case 4:
         return new SaltParamsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile PARSER means only one gux is created, even when
         // threads race.
         evd parser = PARSER;
         if (parser == null) {
            synchronized (SaltParams.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new gux();
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   static {
      // The instance must exist before it is passed to aao.黲 for registration.
      DEFAULT_INSTANCE = new SaltParams();
      aao.黲(SaltParams.class, DEFAULT_INSTANCE);
   }

   public static SaltParams getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
