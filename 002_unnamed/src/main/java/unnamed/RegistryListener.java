/*
 * Holds a single final RegistryTarget reference set at construction.
 */
package unnamed;

public final class RegistryListener {
    public final RegistryTarget target;

    public RegistryListener(RegistryTarget target) {
        this.target = target;
    }
}
