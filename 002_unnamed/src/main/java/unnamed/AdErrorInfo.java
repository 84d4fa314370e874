/*
 * Carries one error message and renders it as JSON with a fixed code of 7, a fixed domain text, a
 * literal "null" cause and the message cut through StringUtils2.truncate with limit 1000; toString
 * pretty-prints that JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdErrorInfo {
    public final String message;

    public AdErrorInfo(String str) {
        this.message = str;
    }

    /**
     * Only the message decides equality, and an object of any other type is never equal.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof AdErrorInfo) {
            AdErrorInfo error = (AdErrorInfo) obj;
            if (this.message.equals(error.message)) {
                return true;
            }
        }
        return false;
    }

    public final String toString() {
        try {
            // A JSONException while building or printing falls back to a fixed text rather than
            // propagating.
            return toJson(0).toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }

    public final JSONObject toJson(int indent) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", 7);
        json.put("Message", StringUtils2.truncate(1000, this.message));
        json.put("Domain", StringUtils2.truncate(1000, "com.google.android.libraries.ads.mobile.sdk"));
        json.put("Cause", "null");
        return json;
    }
}
