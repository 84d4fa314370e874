/*
 * Immutable bundle of the command function, data store, navigator and cancellable job that a
 * screen needs, filled once in the constructor.
 */
package unnamed;

public final class ScreenDependencies {
    public final BinaryFunction command;
    public final DataStore store;
    public final ValueHolder9 navigator;
    public final CancellableJob dispatcher;

    public ScreenDependencies(BinaryFunction binaryFunction, DataStore dataStore, ValueHolder9 valueHolder, CancellableJob cancellableJob, ModuleConfig moduleConfig) {
        this.command = binaryFunction;
        this.store = dataStore;
        this.navigator = valueHolder;
        this.dispatcher = cancellableJob;
    }
}
