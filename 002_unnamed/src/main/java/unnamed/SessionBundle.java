/*
 * Subclass of BundleDescriptor that passes every constructor argument to the superclass and also
 * keeps the manufacturer argument as its own name, which getName returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class SessionBundle extends BundleDescriptor {
    public final String name;

    public SessionBundle(String manufacturer, LinkedHashSet impl, String libName, LinkedHashMap model, Bundle appState, HashSet appNames, HashSet builds, Map versions, String format) {
        super(manufacturer, impl, libName, model, appState, appNames, builds, versions, format);
        this.name = manufacturer;
    }

    /**
     * Returns the stored field, never consulting the superclass.
     */
    @Override
    public final String getName() {
        return this.name;
    }
}
