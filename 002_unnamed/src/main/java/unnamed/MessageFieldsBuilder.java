/*
 * Sets fields on a wrapped ConfigProtoMessage. Each setter calls ensureMutable first and then
 * writes through a static ConfigProtoMessage setter on messageValue. The builder-taking setters
 * call build() at that moment and store the result, cast to ChildMessage or SubMessage.
 */
package unnamed;

public final class MessageFieldsBuilder extends CopyOnWriteHolder {
    public final void setEnumValue(int i) {
        ensureMutable();
        ConfigProtoMessage.setEnumValue((ConfigProtoMessage) this.messageValue, i);
    }

    public final void setMessageFromBuilder(ChildMessageBuilder builder) {
        ensureMutable();
        ConfigProtoMessage.setChildMessage((ConfigProtoMessage) this.messageValue, (ChildMessage) builder.build());
    }

    public final void setBytesFromBuilder(SubMessageBuilder builder) {
        ensureMutable();
        ConfigProtoMessage.setSubMessage((ConfigProtoMessage) this.messageValue, (SubMessage) builder.build());
    }

    public MessageFieldsBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }

}
