package unnamed;

public final class ProtoMessageBuilder extends ProtoBuilderBase {
    public ProtoMessageBuilder(AbstractProtoMessageV2 abstractProtoMessageV2) {
        super(abstractProtoMessageV2);
    }
}
