/*
 * Protocol-buffer message holding consent settings, registered as a default instance so the shared
 * BaseMessage runtime can parse and build it. parseFrom reads a stream into this type through the
 * default instance and validates the result before casting it. dynamicMethod answers the runtime's
 * numbered requests, and only the name and the enabled flag have public getters.
 */
package unnamed;

import java.io.InputStream;

public final class ConsentSettingsMessage extends BaseMessage {
  /**
   * This shared default instance also serves as the prototype for parsing, builders and message
   * info.
   */
  private static final ConsentSettingsMessage zzk = new ConsentSettingsMessage();
  private int zzb;
  private boolean zze;
  private int zzg;
  private boolean zzh;
  private boolean zzi;
  private boolean zzj;
  private String zzd = "";
  private ProtoList2 zzf = ProtoListImpl.EMPTY;

  static {
    BaseMessage.registerDefaultInstance(ConsentSettingsMessage.class, zzk);
  }

  /**
   * checkInitialized runs before the cast, so a partially parsed message is validated before it is
   * returned.
   */
  public static ConsentSettingsMessage parseFrom(InputStream inputStream, LazySingleton extensionRegistry) {
    BaseMessage message = BaseMessage.parsePartialFrom(
        zzk,
        ProtoReader.newReader(inputStream),
        extensionRegistry);
    BaseMessage.checkInitialized(message);
    return (ConsentSettingsMessage) message;
  }

  public final String getName() {
    return zzd;
  }

  // Answers the runtime's requests: message info, new instance, builder, default instance, parser
  @Override
  public final Object dynamicMethod(int method) {
    // Codes are shifted down by one: 3 gives message info, 4 a new instance, 5 a builder, 6 the
    // default instance, 7 the parser, and any other code yields null.
    switch (method - 1) {
      case 2: {
        Object[] objects = new Object[] {"", "", "", "", "", ProtoUtil.VERIFIER, "", "", ""};
        return new MessageInfoHolder(zzk, "", objects);
      }
      case 3:
        return new ConsentSettingsMessage();
      case 4:
        return new ConsentSettingsBuilder(zzk);
      case 5:
        return zzk;
      case 6:
        return BaseMessage.getParser(ConsentSettingsMessage.class);
      default:
        return null;
    }
  }

  public final boolean getEnabled() {
    return zze;
  }
}
