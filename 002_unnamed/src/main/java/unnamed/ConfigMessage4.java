/*
 * Defines a message type that holds one boolean flag and a presence bit field, and registers a
 * shared default instance when the class loads.
 */
package unnamed;

public final class ConfigMessage4 extends AbstractProtoMessageV2 {
        private static final ConfigMessage4 DEFAULT_INSTANCE;
        private int bitField0_;
        private boolean enabled_;

        static {
            DEFAULT_INSTANCE = new ConfigMessage4();
            AbstractProtoMessageV2.registerDefaultInstance(ConfigMessage4.class, ConfigMessage4.DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(int method) {
            // The method code is shifted down by one: code 1 returns the byte 1, code 3 the schema
            // info, 4 a new empty message, 5 a ProtoNewMessage over the default, and 6 the default
            // itself; code 2 and any other code reach the throw, which raises
            // NullPointerException.
            switch(method - 1) {
                case 0: {
                    return ((byte)1);
                }
                case 2: {
                    Object[] fields = new Object[]{"", ""};
                    return new ProtoRawInfo(ConfigMessage4.DEFAULT_INSTANCE, "", fields);
                }
                case 3: {
                    return new ConfigMessage4();
                }
                case 4: {
                    return new ProtoNewMessage(ConfigMessage4.DEFAULT_INSTANCE);
                }
                case 5: {
                    return ConfigMessage4.DEFAULT_INSTANCE;
                }
            }

            throw null;
        }
    }
