/*
 * Fills a ResourceTextCollector from string resources, with the behaviour chosen by the byte
 * passed to the constructor. Kind 0 replaces the collector's key and value lists with
 * StringArrays.takeLast(1, …) applied to two arrays. Any other kind adds pairs keyed "0" and "1"
 * from a third array, and a pair keyed "2" when the feature flag is on.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

public final class StringResourceLoader implements ObjectFunction {
    public final byte _引数;
    public final Resources resources;

    public StringResourceLoader(Resources resources, byte kind) {
       this._引数 = kind;
       this.resources = resources;
    }

    public Object invoke(Object p1) {
        final byte v0 = this._引数;
        var unitValue = KotlinUnit.INSTANCE;
       Resources resourcesRef = this.resources;

        switch (v0) {
            case 0 -> {
                ResourceTextCollector collector = (ResourceTextCollector) p1;
                // Both lists are derived the same way, so the keys and values come from parallel
                // resource arrays.
                List keys = StringArrays.takeLast(1, resourcesRef.getStringArray(2130903052));
                List values = StringArrays.takeLast(1, resourcesRef.getStringArray(2130903053));
                collector.keys = keys;
                collector.values = values;
                return unitValue;
            }
            default -> {
                ResourceTextCollector collector = (ResourceTextCollector) p1;
                String[] messageArray = resourcesRef.getStringArray(2130903043);
                // An array with fewer than two entries yields "" for each missing index instead of
                // an exception.
                String msg0 = 0 < messageArray.length ? messageArray[0] : "";
                collector.addPair(String.valueOf(0), msg0);
                String msg1 = 1 < messageArray.length ? messageArray[1] : "";
                collector.addPair(String.valueOf(1), msg1);
                if (FeatureFlags.isEnabled()) {
                    String text = resourcesRef.getString(2131886304);
                    collector.addPair(String.valueOf(2), text);
                }
                return unitValue;
            }
        }
    }
}
