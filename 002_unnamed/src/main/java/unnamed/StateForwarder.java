/*
 * Setter front for a SettingsMessage6 held in configChanges. Each setter first calls the inherited
 * AbstractFieldHolder step, then casts the message and forwards the value.
 */
package unnamed;

public final class StateForwarder extends FieldHolder {
    public final void setTitle(String value) {
        AbstractFieldHolder();
        ((SettingsMessage6) configChanges).setTitle(value);
    }

    public final void setLabel(String value) {
        AbstractFieldHolder();
        ((SettingsMessage6) configChanges).setLabel(value);
    }

    public final void setTimestamp(long value) {
        AbstractFieldHolder();
        ((SettingsMessage6) configChanges).setTimestamp(value);
    }

    public StateForwarder(ProtoMessage message) {
        super(message);
    }
}
