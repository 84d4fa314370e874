/*
 * A protobuf-lite message holding a text string, a boolean and a repeated field typed by
 * TextEntryMessage. The shared default instance is registered statically, and dynamicMethod hands
 * the runtime a schema, a new instance, a builder, the default instance or a parser, depending on
 * the code.
 */
package unnamed;

public final class TextProtoMessage extends GeneratedMessageLite {
    private static final TextProtoMessage zzg = new TextProtoMessage();
    private int zzb;
    private boolean zzf;
    private String zzd = "";
    private ProtobufList zze = ProtobufLists.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(TextProtoMessage.class, zzg);
    }

    public final String getText(){
        return zzd;
    }

    @Override
    public final Object dynamicMethod(int i){
        // Codes shift down by one: n = 3 gives 2 and returns the schema, and n = 7 gives 6 and
        // returns a parser built around the default instance.
        int method = i - 1;
        if(method != 2){
            if(method != 3){
                if(method != 4){
                    if(method != 5){
                        if(method != 6){
                        }else{
                            return new DefaultInstanceBasedParser(zzg);
                        }
                    }else{
                        return zzg;
                    }
                }else{
                    return new ProtoBuilderA(zzg);
                }
            }else{
                return new TextProtoMessage();
            }
            // Reached only for codes other than 2 to 6; code 0, from n = 1, yields the byte 1, and
            // all others yield null.
            return method == 0 ? Byte.valueOf((byte) 1) : null;
        }
        Object[] objects = {"", "", "", TextEntryMessage.class, "",};
        return new MessageInfo(zzg, "", objects);
    }
}
