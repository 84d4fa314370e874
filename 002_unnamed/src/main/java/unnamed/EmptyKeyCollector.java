/*
 * Collects into emptyKeys the keys whose values TextUtils.isEmpty reports as null or empty text.
 * Keys must be String and values CharSequence, or the casts throw.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public final class EmptyKeyCollector {

    public final Set emptyKeys;

    public EmptyKeyCollector(Map map) {
        emptyKeys = new OpenHashSet(null).valueSet();

        Set<Map.Entry> set = map.entrySet();
        for (Map.Entry entry : set) {
            if (TextUtils.isEmpty((CharSequence) entry.getValue())) {
                emptyKeys.add((String) entry.getKey());
            }
        }
    }
}
