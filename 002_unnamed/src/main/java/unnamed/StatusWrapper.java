/*
 * LiteMessageHolder subclass that passes its LiteMessage straight to the superclass.
 */
package unnamed;

public final class StatusWrapper extends LiteMessageHolder {

    public StatusWrapper( LiteMessage message) {
        super(message);
    }
}
