/*
 * Declares three getters that return a loader, a RenderComponent renderer and a tracker object.
 */
package unnamed;

import dramerex.ii2;
import dramerex.nz3;

public interface ServiceProvider {
    ii2 getLoader();

    RenderComponent getRenderer();

    nz3 getTracker();
}
