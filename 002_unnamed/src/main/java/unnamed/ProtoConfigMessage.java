/*
 * Lite message with five int fields that start at nonzero values, plus a presence bit field. Its
 * single default instance is created and registered with LiteMessageBase once, when the class is
 * loaded, and the operations below return or wrap that instance.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessageBase {
    private static final ProtoConfigMessage DEFAULT_INSTANCE = new ProtoConfigMessage();
    private int bitField0_;
    /**
     * These initial values apply to every new instance, the registered default included.
     */
    private int sampleRate_ = 14;
    private int batchSize_ = 11;
    private int flushIntervalSeconds_ = 60;
    private int maxQueueSize_ = 13;
    private int retryLimit_ = 11;

    static {
        LiteMessageBase.registerDefaultInstance(
                ProtoConfigMessage.class, ProtoConfigMessage.DEFAULT_INSTANCE);
    }

    // Answers the runtime's per-message operations, selected by index.
    @Override
    public final Object newMessageInternal(final int method) {
        // Worked mapping: method 3 gives the MessageInfoData describing the fields, 4 a new empty
        // message, 5 a builder over the default, 6 the default itself, 7 the parser; any other
        // value returns null.
        switch (method - 1) {
            case 2:
                final Object[] arr = new Object[]{"", "", "", "", "", ""};
                return new MessageInfoData(ProtoConfigMessage.DEFAULT_INSTANCE,
                        "", arr);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoBuilderA(ProtoConfigMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoConfigMessage.DEFAULT_INSTANCE;
            case 6:
                return LiteMessageBase.parserFor(ProtoConfigMessage.class);
            default:
                return null;
        }
    }
}
