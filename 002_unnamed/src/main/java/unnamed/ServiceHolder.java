/*
 * Wraps one y42 instance in a final field set at construction.
 */
package unnamed;

import dramerex.y42;

public final class ServiceHolder {
    public final y42 service;

    public ServiceHolder(y42 service) {
        this.service = service;
    }
}
