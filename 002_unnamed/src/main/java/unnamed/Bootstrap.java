/*
 * Wraps a BootstrapConfig; loading the class reads LazySingleton.instance, which forces
 * LazySingleton to initialize.
 */
package unnamed;

public final class Bootstrap {
    public final BootstrapConfig config;

    static {
        LazySingleton lazySingleton = LazySingleton.instance;
        int i = MemoryConstants.MISSING;
    }

    public Bootstrap(BootstrapConfig config) {
        this.config = config;
    }
}
