/*
 * Bundles one Dispatcher built from the given DispatchSource with seven DispatchFunction5
 * instances, each created once per registry and exposed through a final field.
 */
package unnamed;

public final class DispatchRegistry {
    public final Dispatcher dispatcher;
    public final DispatchFunction5 dispatch16;
    public final DispatchFunction5 dispatch17;
    public final DispatchFunction5 dispatch18;
    public final DispatchFunction5 dispatch19;
    public final DispatchFunction5 dispatch20;
    public final DispatchFunction5 dispatch21;
    public final DispatchFunction5 dispatch22;

    public DispatchRegistry(DispatchSource source) {
        this.dispatcher = new Dispatcher(source);
        // Codes 16 through 22 are consecutive and match each field's numeric suffix.
        this.dispatch16 = new DispatchFunction5((byte) 16);
        this.dispatch17 = new DispatchFunction5((byte) 17);
        this.dispatch18 = new DispatchFunction5((byte) 18);
        this.dispatch19 = new DispatchFunction5((byte) 19);
        this.dispatch20 = new DispatchFunction5((byte) 20);
        this.dispatch21 = new DispatchFunction5((byte) 21);
        this.dispatch22 = new DispatchFunction5((byte) 22);
    }
}
