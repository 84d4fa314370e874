/*
 * Message holding a count and a microsecond timestamp, with no accessors shown. Its default
 * instance is created and registered at class load, and dynamicMethod answers runtime requests by
 * operation id.
 */
package unnamed;

public final class TimingInfo extends AbstractProtoMessageV2 {
    private static final TimingInfo DEFAULT_INSTANCE;
    private int count_;
    private long timestampMicros_;

    static {
        TimingInfo timingInfo = new TimingInfo();
        int i = 33554447 - 2076;
        DEFAULT_INSTANCE = timingInfo;
        AbstractProtoMessageV2.registerDefaultInstance(TimingInfo.class, timingInfo);
    }

    public TimingInfo() {
    }

    // Message runtime operations, selected by operation id.
    @Override
    public final Object dynamicMethod(int i) {
        // After shifting the id down by one: id 1 gives byte 1, 3 schema info, 4 a fresh instance,
        // 5 a WrappedGpHandler over the default and 6 the default. Any other id, including 2,
        // throws NullPointerException via throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                TimingInfo timingInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo2(timingInfo, "", objArr);
            case 3:
                return new TimingInfo();
            case 4:
                return new WrappedGpHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
