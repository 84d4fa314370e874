/*
 * Message class with one bit field and one boolean that answers the base class's numbered requests
 * in dynamicMethod. Its default instance is created and registered with AbstractProtoMessageV2
 * when the class loads.
 */
package unnamed;

public final class ConfigMessage2 extends AbstractProtoMessageV2 {
    private int bitField;
    private boolean flag;

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    public ConfigMessage2() { }

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        AbstractProtoMessageV2.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override public final Object dynamicMethod(int methodToInvoke)
    {
        // Shifted to zero-based: 1 yields Byte 1, 3 the raw message info over the default
        // instance, 4 a new empty message, 5 a builder over the default, and 6 the default itself.
        // 2 and any other value throw NullPointerException.
        int method = methodToInvoke - 1;
        if (method != 0)
        {
            if (method != 2)
            {
                if (method != 3)
                {
                    if (method != 4)
                    {
                        if (method != 5)
                            throw null;
                        else return DEFAULT_INSTANCE;
                    }
                    else return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                else return new ConfigMessage2();
            }
            else
            {
                Object[] objects  = new Object[2];
                objects[0] = "";
                objects[1]  = "";
                ConfigMessage2 message = DEFAULT_INSTANCE;
                return new RawMessageInfo2(message, "", objects);
            }
        }
        else return Byte.valueOf((byte) 1);
    }
}
