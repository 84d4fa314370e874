/*
 * A protobuf-lite message whose fields are set through static helpers. zzd is a presence bitmask
 * for the plain fields, while zzf holds one of several sub-messages and zze records which one is
 * set. parseFrom turns bytes into an immutable instance through the schema registered for this
 * class. dynamicMethod supplies the schema with the field table, new instances, builders and the
 * default instance.
 */
package unnamed;

import java.io.IOException;

public final class ConfigProtoMessage extends GeneratedMessageBase {
  /**
   * Registered in the static block so the schema registry can look it up by class; parseFrom also
   * returns it unchanged for empty input.
   */
  private static final ConfigProtoMessage DEFAULT_INSTANCE = new ConfigProtoMessage();
  // Field names are referenced by the message info table.
  private int zzd;
  /**
   * Shared slot for whichever sub-message zze names; the setters below use the cases 4, 6 and 7,
   * and zze starts at 0 when none is set.
   */
  private Object zzf;
  private int zzg;
  private UsageEventProto zzh;
  private int zzi;
  private int zze = 0;

  static {
    GeneratedMessageBase.registerDefaultInstance(ConfigProtoMessage.class, DEFAULT_INSTANCE);
  }

  public static ConfigProtoMessage parseFrom(byte[] src) {
    try {
      GeneratedMessageBase message = ConfigProtoMessage.DEFAULT_INSTANCE;
      int length = src.length;
      ProtoExtensions extensions = ProtoExtensions.EMPTY;
      int limit = ProtoLimits.LIMIT;
      ProtoExtensions registry = ProtoExtensions.EMPTY;
      // Empty input skips parsing and yields the default instance, which then goes through the
      // same initialization check.
      if (length != 0) {
        message = message.newMutableInstance();
        try {
          if (false) {
            throw (ProtoParseException) null;
          }
          MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
          ParseContext context = new ParseContext();
          // Merges the whole array from offset 0 to length, then freezes the message so the
          // returned instance cannot be changed.
          schema.mergeFrom(message, src, 0, length, context);
          schema.makeImmutable(message);
        } catch (ProtoParseException e) {
          throw e;
        } catch (UninitializedMessageError e) {
          ProtoErrors.fail(e.getMessage());
          return null;
        } catch (IOException e) {
          // An IOException that wraps a parse exception is unwrapped, so callers see the original
          // parse error rather than a second wrapper.
          if (e.getCause() instanceof ProtoParseException) {
            throw (ProtoParseException) e.getCause();
          }
          throw new ProtoParseException(e.getMessage(), e);
        } catch (IndexOutOfBoundsException e) {
          ProtoErrors.fail("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
          return null;
        }
      }
      // Rejects a parsed message that fails the initialization check, using the same error message
      // as an uninitialized build.
      if (message != null && !GeneratedMessageBase.isInitialized(message, true)) {
        ProtoErrors.fail(new UninitializedMessageError().getMessage());
        return null;
      }
      return (ConfigProtoMessage) message;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void setSubMessage(ConfigProtoMessage a1, UsageEventProto b1) {
    a1.zzh = b1;
    // Bit 2 marks the sub-message as present; setEnumValue uses bit 1 and setFlags uses bit 4, so
    // the three setters never clear each other.
    a1.zzd |= 2;
  }

  public static void setEnumValue(ConfigProtoMessage a2, int n2) {
    // Stores the value minus one, so passing 1 stores 0 and passing 3 stores 2.
    a2.zzg = n2 - 1;
    a2.zzd |= 1;
  }

  public static void setConsentSettings(ConfigProtoMessage a1, ConsentSettings b1) {
    a1.zzf = b1;
    // Any oneof setter replaces both zzf and its case, so a SlotFour or SlotSix message set
    // earlier is dropped.
    a1.zze = 7;
  }

  public static void setSlotFourMessage(ConfigProtoMessage a1, SlotFourMessage b1) {
    a1.zzf = b1;
    int unusedCase = -1307701669 + 6;
    a1.zze = 4;
  }

  public static MessageFieldsBuilder newBuilder() {
    return (MessageFieldsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setSlotSixMessage(ConfigProtoMessage a1, SlotSixMessage b1) {
    a1.zzf = b1;
    a1.zze = 6;
  }

  public static void setFlags(ConfigProtoMessage a1, ConfigFlag b1) {
    a1.zzi = b1.number;
    a1.zzd |= 4;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The argument is shifted down by one: 1 returns the initialized flag, 3 the field table, 4 a
    // new instance, 5 a new builder and 6 the default instance.
    switch (method - 1) {
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", "", EnumVerifiers.ENUM_VALUE_VERIFIER, "", SlotFourMessage.class, "", EnumVerifiers.FLAGS_VERIFIER, SlotSixMessage.class, ConsentSettings.class};
        return new MessageInfo2(DEFAULT_INSTANCE, "", objectArray);
      }
      case 3: {
        return new ConfigProtoMessage();
      }
      case 4: {
        return new MessageFieldsBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        throw null;
      }
    }
  }

  public final ConsentSettings getConsentSettings() {
    // The stored value is returned only when the case is 7; any other case gives the settings
    // default instance.
    if (zze == 7) {
      return (ConsentSettings) zzf;
    }
    return ConsentSettings.getDefaultInstance();
  }

  /**
   * The generic cast erases the checked exception type, so the caller can throw any Throwable
   * without a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
