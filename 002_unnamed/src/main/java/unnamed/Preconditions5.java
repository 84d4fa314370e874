package unnamed;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a string list kept as a JSON array in a JSON preference store's cache.
 */
public final class Preconditions5 {
    private Preconditions5() {
    }

    /**
     * Adds the non-null strings of the array stored under key to out, in order; a missing key or a
     * value that is not an array adds nothing.
     */
    public static void registerList(JSONObject cache, String key, Collection<String> out) {
        JSONArray array = cache.optJSONArray(key);
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String s = array.optString(i, null);
            if (s != null) {
                out.add(s);
            }
        }
    }
}
