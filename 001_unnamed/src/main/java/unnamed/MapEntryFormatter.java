/*
 * Formats a map entry by joining its String key, the separator " : " and the value, rendering
 * object-array values with Arrays.toString so key a with [1, 2] gives "a : [1, 2]".
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class MapEntryFormatter implements Transform {
    @Override
    public final Object apply(Object kv) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) kv;
        String key = (String) entry.getKey();
        Object value = entry.getValue();
        // Arrays are printed element by element
        return BuilderUtils.start(key, " : ").append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value).toString();
    }
}
