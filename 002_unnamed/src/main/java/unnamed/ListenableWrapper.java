/*
 * Adds nothing to CopyOnWriteHolder and only passes the message through.
 */
package unnamed;

public final class ListenableWrapper extends CopyOnWriteHolder {
    public ListenableWrapper(GeneratedMessageBase base) {
        super(base);
    }
}
