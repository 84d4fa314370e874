/*
 * Passes all its constructor arguments up to NamedBundleBase and keeps its own copy of the name,
 * which getName returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class NamedBundleHolder extends NamedBundleBase {
    public final String name;

    public NamedBundleHolder(String name, LinkedHashSet linkedHashSet, String className, LinkedHashMap linkedHashMap, Bundle bundle, HashSet hashSet, HashSet hashSet2, Map map, String str) {
        super(name, linkedHashSet, className, linkedHashMap, bundle, hashSet, hashSet2, map, str);
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
