/*
 * Base component whose initialize step may run only once, with checkInitialized as a guard;
 * processFlag counts components created and initialized.
 */
package unnamed;

public abstract class InitializableComponent extends ComponentBase2 {
    public boolean initialized;

    public InitializableComponent(AppMeasurementService service) {
        super(service);
        processFlag.componentCount++;
    }

    public final void initialize() {
        if (!this.initialized) {
            // onInitialize runs before the flag is set, so if it throws, initialized and
            // initializedCount stay unchanged.
            this.onInitialize();
            processFlag.initializedCount++;
            this.initialized = true;
        } else {
            KeyDispatcher.throwState("Can't initialize twice");
        }
    }

    public void onInitialize() {
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            KeyDispatcher.throwState("Not initialized");
        }
    }
}
