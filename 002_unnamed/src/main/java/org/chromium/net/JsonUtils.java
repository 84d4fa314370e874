/*
 * Returns a nested JSON object stored at a key. If none is there, it inserts an empty one first,
 * so later writes to the result show up inside the parent.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HashCombiner;

public abstract class JsonUtils {
    public static JSONObject getOrCreateJsonObject(JSONObject jSONObject, String str) {
        // optJSONObject gives null both when the key is absent and when it holds a non-object
        // value, so either case ends with a new empty object stored under the key.
        JSONObject optJSONObject = jSONObject.optJSONObject(str);
        if (optJSONObject != null) {
            return optJSONObject;
        }
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject.put(str, jSONObject2);
            return jSONObject2;
        } catch (JSONException e) {
            // put rejects bad input such as a null key with a checked JSONException, which is
            // rethrown unchecked with a message built around the key.
            throw new IllegalArgumentException(HashCombiner.combine(']', "Failed adding a default object for key [", str), e);
        }
    }
}
