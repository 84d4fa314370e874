/*
 * Message type holding a name string and a timestamp long, with a shared default instance
 * registered with fp0 when the class loads. 讟 answers fp0's requests by number.
 */
package unnamed;

public final class CacheEntryProto extends fp0 {
  private static final CacheEntryProto zzf = new CacheEntryProto();
  private int zzb;
  private long zze;
  private String zzd = "";

  static {
    fp0.鱕(CacheEntryProto.class, zzf);
  }

  public static CacheEntryProto getDefaultInstance() {
    return zzf;
  }

  public final String getName() {
    return zzd;
  }

  @Override
  public final Object 讟(int methodToInvoke) {
    // One is subtracted first, so requests 3 to 7 return the schema info, a new message, a
    // builder, the default instance and the fp0.鷦 result; any other request returns null.
    switch (methodToInvoke - 1) {
      case 2: {
        Object[] objArr = {"", "", ""};
        return new nq0(zzf, "", objArr);
      }
      case 3:
        return new CacheEntryProto();
      case 4:
        return new CacheEntryProtoBuilder(zzf);
      case 5:
        return zzf;
      case 6:
        return fp0.鷦(CacheEntryProto.class);
      default:
        return null;
    }
  }

  public final long getTimestampMicros() {
    return zze;
  }
}
