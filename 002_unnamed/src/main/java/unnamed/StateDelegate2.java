/*
 * Keeps a host reference and a mutable pointer-icon delegate field, which starts out null.
 */
package unnamed;

public final class StateDelegate2 implements Delegate {
    public AndroidPointerIcon delegate;
    public final Host host;

    public StateDelegate2(Host host) {
        this.host = host;
        Ops.instance.getClass();
    }

}
