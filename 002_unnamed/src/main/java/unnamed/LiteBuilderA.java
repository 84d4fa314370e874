/*
 * A final MessageBuilderBase subclass whose constructor only forwards the message to super.
 */
package unnamed;

public final class LiteBuilderA extends MessageBuilderBase {
    public LiteBuilderA(AbstractProtoMessageV2 protoMessageV2) {
        super(protoMessageV2);
    }
}
