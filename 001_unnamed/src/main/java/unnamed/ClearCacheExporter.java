package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * What the ignored-apps export writes: the ignored packages as they are when the export is asked
 * for.
 */
public final class ClearCacheExporter {
    public final Collection<String> packages;

    public ClearCacheExporter() {
        Collection<String> ignored = IgnoredAppsStore.getIgnoredApps();
        packages = ignored == null ? new ArrayList<>() : ignored;
    }
}
