/*
 * Thin subclass that passes a message to its base constructor.
 */
package unnamed;

public final class CompatInsets extends BaseCompatInsets {

    public CompatInsets(AbstractProtoMessageV2 message) {
        super(message);
    }
}
