/*
 * Creates an adapter object from a request and a callback.
 */
package unnamed;

import dramerex.k84;

public interface AdapterCreator {
    Object create(k84 request, dramerex.kt callback);
}
