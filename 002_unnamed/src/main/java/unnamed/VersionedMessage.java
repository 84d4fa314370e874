/*
 * Message type with one shared default instance, registered with GeneratedMessageBase when the
 * class loads. dispatch maps an operation number to a result: 1 gives byte 1, 3 builds message
 * info from the field table, 4 a fresh instance, 5 a Supplier3 builder over the default, and 6 the
 * default itself.
 */
package unnamed;

public final class VersionedMessage
        extends GeneratedMessageBase {
    // Read reflectively through the message info
    private int zzd;
    private int zze;

    private static final VersionedMessage DEFAULT_INSTANCE;

    public static VersionedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default must exist before register and getDefaultInstance use it, so it is created
        // first in the static block.
        DEFAULT_INSTANCE = new VersionedMessage();
        GeneratedMessageBase.register(
                VersionedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int operationType) {
        switch (operationType - 1) {
            case 0:
                return (byte) 1;
            case 3: {
                GeneratedMessageBase message = new VersionedMessage();
                return message;
            }
            case 4: {
                Supplier3 builder = new Supplier3(DEFAULT_INSTANCE);
                return builder;
            }
            case 5:
                return DEFAULT_INSTANCE;
            case 2: {
                Object[] fields = {
                        "",
                        "",
                        ValueVerifiers.DEFAULT
                };
                String names = "";
                MessageInfo2 info = new MessageInfo2(
                        DEFAULT_INSTANCE, names, fields);
                return info;
            }
            default:
                // Any other number, including 2, reaches here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
