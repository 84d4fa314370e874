/*
 * Parses an experiment record from JSON keys "i", "x" and "u", defaulting each to 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentRecord {
    public final long expiresAt;
    public final long id;
    public final long updateTime;

    public ExperimentRecord(JSONObject jSONObject) throws JSONException {
        this.id = jSONObject.optLong("i", 0L);
        this.expiresAt = jSONObject.optLong("x", 0L);
        this.updateTime = jSONObject.optLong("u", 0L);
        // Rejects records where both id and expiry are zero or less, or the update time is 0;
        // {"i":5,"u":1} passes, {"x":-1,"u":2} fails.
        if ((this.id <= 0 && this.expiresAt <= 0) || this.updateTime == 0) {
            throw new JSONException("JSONObject is illegal!");
        }
    }
}
