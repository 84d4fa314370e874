/*
 * Parses timing limits from the JSON keys "i", "x" and "u", reading missing keys as 0.
 * Construction fails unless the unit count is nonzero and at least one of interval or max duration
 * is positive; i=0, x=5, u=1 passes.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImpressionTiming {
    public final long interval;
    public final long maxDuration;
    public final long unitCount;

    public ImpressionTiming(JSONObject jSONObject) throws JSONException {
        this.interval = jSONObject.optLong("i", 0L);
        this.maxDuration = jSONObject.optLong("x", 0L);
        long optLong = jSONObject.optLong("u", 0L);
        this.unitCount = optLong;
        if ((this.interval <= 0 && this.maxDuration <= 0) || optLong == 0) {
            throw new JSONException("JSONObject is illegal!");
        }
    }
}
