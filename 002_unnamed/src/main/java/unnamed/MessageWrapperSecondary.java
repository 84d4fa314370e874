/*
 * Final FieldHolder subclass that wraps a CompactMessage through the superclass constructor.
 */
package unnamed;

public final class MessageWrapperSecondary extends FieldHolder {

    public MessageWrapperSecondary(CompactMessage compactMessage) {
        super(compactMessage);
        return;
    }
}
