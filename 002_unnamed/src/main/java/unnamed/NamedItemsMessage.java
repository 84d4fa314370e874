/*
 * A protobuf-lite message with a string field and a repeated field whose entries are ItemRecord
 * messages. A static block registers the shared default instance. dynamicMethod is the runtime's
 * single entry point: it returns the schema, a new instance, a builder or the default instance,
 * depending on the code it is given.
 */
package unnamed;

import java.util.List;

public final class NamedItemsMessage extends GeneratedMessageLite {
    private static final NamedItemsMessage zzf = new NamedItemsMessage();
    private int zzb;
    private String zzd = "";
    private ProtobufList zze = ProtobufLists.EMPTY;

    static {
        // Registration lets the protobuf runtime look up the default instance by class when it
        // parses or builds this message.
        GeneratedMessageLite.registerDefaultInstance(NamedItemsMessage.class, zzf);
    }

    public final String getName(){
        String zzd = this.zzd;
        int i = 0xfffffff8 ^ 0x1f61;
        return zzd;
    }

    @Override
    public final java.lang.Object dynamicMethod(final int n) {
        // Codes are shifted down by one, so for example n = 3 becomes 2 and returns the
        // MessageInfo schema.
        final int method = n - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method == 6) {
                            // Code 6 looks the default instance up through the runtime registry;
                            // code 5 returns the static field directly.
                            return getDefaultInstance(NamedItemsMessage.class);
                        }
                    }
                    else {
                        return NamedItemsMessage.zzf;
                    }
                }
                else {
                    return new ProtoBuilderA(NamedItemsMessage.zzf);
                }
            }
            else {
                return new NamedItemsMessage();
            }
            // Any code not handled above returns null.
            return null;
        }
        return new MessageInfo(NamedItemsMessage.zzf, "", new Object[] { "", "", "", ItemRecord.class });
    }

    public final List getItems() {
        final int n = 1613244044 - -8934;
        return zze;
    }
}
