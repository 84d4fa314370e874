/*
 * A LiteMessageBuilder subclass that only passes its LiteMessage to the superclass constructor.
 */
package unnamed;

public final class ProtoBuilder extends LiteMessageBuilder {
    public ProtoBuilder(LiteMessage field) {
        super(field);
    }
}
