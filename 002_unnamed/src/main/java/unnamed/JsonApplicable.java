/*
 * Implemented by objects that write their own data into a given JSONObject, possibly throwing
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonApplicable {
    void applyTo(JSONObject jSONObject) throws JSONException;
}
