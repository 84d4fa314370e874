package unnamed;

public final class ServiceHandler extends BaseComponent {

    public ServiceHandler(AbstractProtoMessageV2 protoMessage) {
        super(protoMessage);
    }
}
