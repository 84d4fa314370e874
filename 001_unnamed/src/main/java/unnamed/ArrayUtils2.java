package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists into JSON: the counterpart of getStringsNonNull, which reads them back.
 */
public final class ArrayUtils2 {
    /**
     * Puts the list's items, in order, as a JSON array under key.
     */
    public static void putList(JSONObject json, String key, List<?> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item);
        }
        json.put(key, array);
    }
}
