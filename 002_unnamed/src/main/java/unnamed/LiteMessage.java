/*
 * Protocol-buffer-style message that answers generic operations by number and registers one shared
 * default instance when the class is loaded.
 */
package unnamed;

public final class LiteMessage extends AbstractProtoMessageV2 {
    private int bitField0;
    private int count;
    private ProtoConfig subMessage;

    @Override
    public final Object invokeOperation(int operation) {
        // Operations are numbered from 1: operation 1 returns byte 1, 3 builds schema info, 4 a
        // new instance, 5 a builder and 6 the default instance. Operation 2 and any other value
        // reach the default branch.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", ProtoVerifiers.DEFAULT, ""};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3:
                return new LiteMessage();
            case 4:
                return new DefaultInstanceWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }

    private static final LiteMessage defaultInstance;

    static {
        // Registration happens once, during class initialization, so the default instance exists
        // before any operation asks for it.
        defaultInstance = new LiteMessage();
        AbstractProtoMessageV2.registerDefault(LiteMessage.class, defaultInstance);
    }

}
