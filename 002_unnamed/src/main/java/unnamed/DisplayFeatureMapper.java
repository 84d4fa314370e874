/*
 * Converts a sidecar display feature into the app's own feature type through
 * DisplayFeatureFactory; any other input fails the cast.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureMapper implements ObjectFunction {
    @Override
    public final Object invoke(Object obj) {
        return DisplayFeatureFactory.fromSidecar((SidecarDisplayFeature) obj);
    }
}
