/*
 * Passes the given message straight to the MessageHolder constructor and adds nothing else.
 */
package unnamed;

public final class ConfigWrapper extends MessageHolder {
    public ConfigWrapper(GeneratedMessageBase message) {
        super(message);
    }
}
