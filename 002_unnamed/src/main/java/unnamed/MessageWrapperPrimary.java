/*
 * Final FieldHolder subclass that wraps a CompactMessage by passing it to the superclass
 * constructor.
 */
package unnamed;

public final class MessageWrapperPrimary extends FieldHolder {

    public MessageWrapperPrimary(CompactMessage compactMessage) {
        super(compactMessage);
        return;
    }
}
