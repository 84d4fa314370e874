/*
 * Protobuf-lite style message with one list field, which starts as the shared empty list.
 * dynamicMethod answers the numbered requests from the base class using the singleton registered
 * in the static block.
 */
package unnamed;

public final class OptionsMessage extends GeneratedMessageLiteBase {
    private static final OptionsMessage DEFAULT_INSTANCE;
    private ProtobufList steps_ = EmptyLists.EMPTY;

    static {
        OptionsMessage optionsMessage = new OptionsMessage();
        DEFAULT_INSTANCE = optionsMessage;
        GeneratedMessageLiteBase.registerDefaultInstance(OptionsMessage.class, optionsMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Values are shifted down by one: 1 returns the byte 1, 3 schema info, 4 a new instance, 5
        // a builder and 6 the default. Anything else throws a NullPointerException via throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objArr = {"", OptionSettingsForwarder.FIELD_INFO};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new OptionsMessage();
            case 4:
                return new ServiceHandler(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
