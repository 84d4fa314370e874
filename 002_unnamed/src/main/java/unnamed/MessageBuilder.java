package unnamed;

public final class MessageBuilder extends BaseMessageBuilder {
    public MessageBuilder(GeneratedMessageLiteBase defaultMessage) {
        super(defaultMessage);
    }
}
