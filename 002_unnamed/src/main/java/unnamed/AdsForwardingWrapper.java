/*
 * Concrete CopyOnWriteHolder that only forwards its base message to the superclass constructor.
 */
package unnamed;

public final class AdsForwardingWrapper extends CopyOnWriteHolder {

    public AdsForwardingWrapper(GeneratedMessageBase base) {
        super(base);
    }
}
