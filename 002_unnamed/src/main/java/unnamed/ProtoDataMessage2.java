/*
 * A protobuf-lite style message whose class-load block registers a shared default instance.
 * dynamicMethod answers the runtime's requests by index, handing out schema info, new instances,
 * builders or the default.
 */
package unnamed;

public final class ProtoDataMessage2 extends AbstractProtoMessageV2 {
    private static final ProtoDataMessage2 DEFAULT_INSTANCE = new ProtoDataMessage2();
    private int bitField0;
    private DataReaderMessage dataReader_;
    private SettingsMessage2 schemaDefinition_;
    private ScheduleConfigMessage triggerSpecification_;
    private int viewSchemaId_;

    static {
        AbstractProtoMessageV2.registerDefaultInstance(ProtoDataMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one: 1 yields byte 1, 3 the message info, 4 a new empty
        // message, 5 a builder over the default instance, and 6 the default itself. Index 2 and
        // every other value throw NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", AdUtils.kindTwentyThree});
            case 3:
                return new ProtoDataMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
