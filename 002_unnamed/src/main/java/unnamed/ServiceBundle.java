/*
 * Groups a ServiceConfig, a DensityScope and a StaleEntryCleaner into one object whose final
 * fields are set once by the constructor.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceConfig config;
    public final DensityScope state;
    public final StaleEntryCleaner listener;

    public ServiceBundle(ServiceConfig config, DensityScope state, StaleEntryCleaner listener) {
        this.config = config;
        this.state = state;
        this.listener = listener;
    }
}
