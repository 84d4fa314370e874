/*
 * Protocol-buffer message class whose one shared default instance is created and registered with
 * AbstractProtoMessageV2 when the class loads, before any request can reach dynamicMethod. That
 * method maps a request number to the message's flag byte, field table, fresh instances, builders
 * or the shared default.
 */
package unnamed;

public final class AppMessage extends AbstractProtoMessageV2 {
    private static final AppMessage zzb;
    private int zzd;
    private Object zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zze = 0;

    @Override
    public final Object dynamicMethod(int n) {
        // Request numbers start at 1: 1 returns byte 1, 3 the field table, 4 a new empty instance,
        // 5 a builder over the default, 6 the default itself; 2 and any other number reach throw
        // null, which raises NullPointerException.
        switch (n - 1) {
            default: {
                break;
            }
            case 3: {
                return new AppMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(zzb);
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", "", "", AppMessageKind.VERIFIER, "", AppMessageMode.VERIFIER, AppEntryMessage.class, ProtoMessage6.class, IntPairMessage.class, AppRecordMessage.class, IntSettingsMessage.class};
                return new RawMessageInfo2(zzb, (String)"", objectArray);
            }
            case 5: {
                return zzb;
            }
        }
        throw null;
    }

    static {
        AppMessage appMessage;
        zzb = appMessage = new AppMessage();
        AbstractProtoMessageV2.registerDefaultInstance(AppMessage.class, appMessage);
    }
}
