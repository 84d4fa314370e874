/*
 * Declares a type-name getter, a read from a JSONObject plus a string, and clear.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSerializable {
    String getTypeName();

    void readFromJson(JSONObject jsonObject, String str);

    void clear();
}
