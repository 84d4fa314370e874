/*
 * Protocol-buffer message with one list field that starts as the shared empty list; its default
 * instance is created and registered when the class loads.
 */
package unnamed;

public final class SettingsMessage2 extends AbstractProtoMessageV2 {
    private ProtobufList zzd = EmptyLists.EMPTY;
    private static final SettingsMessage2 zzb;

    static {
        SettingsMessage2 settingsMessage2;
        zzb = settingsMessage2 = new SettingsMessage2();
        AbstractProtoMessageV2.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int n) {
        // Request 1 gives byte 1, 3 the field table with one enum verifier, 4 a new instance, 5 a
        // builder, 6 the shared default; any other number throws NullPointerException.
        switch (n - 1) {
            default: {
                break;
            }
            case 3: {
                return new SettingsMessage2();
            }
            case 4: {
                return new ProtoMessageBuilder(zzb);
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objectArray = new Object[]{"", OutputPrefixKind.VERIFIER};
                return new RawMessageInfo2(zzb, (String)"", objectArray);
            }
            case 5: {
                return zzb;
            }
        }
        throw null;
    }
}
