/*
 * Lite message with three enum fields: kind, platform and size type. Each is stored as a
 * zero-based wire number and read back as a one-based enum value, and bitField0 records which
 * setters have run. Instances are built through newBuilder, which gets its builder from
 * dynamicMethod; the static block registers the default instance.
 */
package unnamed;

public final class DeviceConfig extends LiteProtoMessage {
   private static final DeviceConfig DEFAULT_INSTANCE;
   /**
    * Presence bits: 1 is set by setPlatform, 2 by setSizeType and 4 by setKind.
    */
   private int bitField0;
   private int kind;
   private int platform;
   private int sizeType;


   public static DeviceConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static IntFieldBuilder newBuilder() {
      return (IntFieldBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * Maps stored values 0 to 5 onto 1 to 6. Any other number first becomes 0 and then falls back
    * to 1, so a stored 3 gives 4 and a stored 9 gives 1.
    */
   public final int getKind() {
      int stored = this.kind;
      int result;
      if(stored != 0) {
         result = 2;
         if(stored != 1) {
            result = 3;
            if(stored != 2) {
               result = 4;
               if(stored != 3) {
                  result = 5;
                  if(stored != 4) {
                     if(stored != 5) {
                        result = 0;
                     } else {
                        result = 6;
                     }
                  }
               }
            }
         }
      } else {
         result = 1;
      }

      return result == 0?1:result;
   }

   /**
    * Maps stored values 0 to 4 onto 1 to 5, and any other number to 1. For example, a stored 2
    * gives 3.
    */
   public final int getPlatform() {
      int stored = this.platform;
      int result;
      if(stored != 0) {
         result = 2;
         if(stored != 1) {
            if(stored != 2) {
               result = 4;
               if(stored != 3) {
                  if(stored != 4) {
                     result = 0;
                  } else {
                     result = 5;
                  }
               }
            } else {
               result = 3;
            }
         }
      } else {
         result = 1;
      }

      return result == 0?1:result;
   }

   /**
    * SizeTypeCodec decides the mapping here; a result of 0 for an unknown number is turned into 1.
    */
   public final int getSizeType() {
      int result = SizeTypeCodec.forNumber(this.sizeType);
      if(result == 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public final Object dynamicMethod(int taskId) {
      Object result = null;
      // After lowering the id by one: 3 gives schema info, 4 a new instance, 5 a builder, 6 the
      // default instance and 7 the class's registered default. Every other id, including 1,
      // returns null instead of throwing.
      taskId += -1;
      if(taskId != 2) {
         if(taskId != 3) {
            if(taskId != 4) {
               if(taskId != 5) {
                  if(taskId == 6) {
                     result = LiteProtoMessage.defaultInstanceOf(DeviceConfig.class);
                  }

                  return result;
               } else {
                  return DEFAULT_INSTANCE;
               }
            } else {
               return new IntFieldBuilder(DEFAULT_INSTANCE);
            }
         } else {
            return new DeviceConfig();
         }
      } else {
         // The three enum verifiers appear in platform, size type, kind order.
         Object[] fieldInfo = new Object[]{"", "", EnumVerifiers.PLATFORM_VERIFIER, "", EnumVerifiers.SIZE_TYPE_VERIFIER, "", EnumVerifiers.KIND_VERIFIER};
         return new LiteRawMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      }
   }

   public final void setKind(int value) {
      // Stores value minus one, the inverse of getKind for in-range values: setKind(4) stores 3,
      // which getKind maps back to 4.
      this.kind = value - 1;
      this.bitField0 |= 4;
   }

   public final void setPlatform(int value) {
      // Same offset as setKind: setPlatform(5) stores 4, which getPlatform reads back as 5.
      this.platform = value - 1;
      this.bitField0 |= 1;
   }

   public final void setSizeType(int value) {
      this.sizeType = SizeTypeCodec.toNumber(value);
      this.bitField0 |= 2;
   }

   static {
      DeviceConfig defaultInstance = new DeviceConfig();
      DEFAULT_INSTANCE = defaultInstance;
      LiteProtoMessage.registerDefaultInstance(DeviceConfig.class, defaultInstance);
   }
}
