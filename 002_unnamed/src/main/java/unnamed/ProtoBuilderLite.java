/*
 * Builder that adds nothing to BaseMessageBuilder; it only passes the message up.
 */
package unnamed;

public final class ProtoBuilderLite extends BaseMessageBuilder {
    public ProtoBuilderLite(GeneratedMessageLiteBase generatedMessageLiteBase) {
        super(generatedMessageLiteBase);
    }
}
