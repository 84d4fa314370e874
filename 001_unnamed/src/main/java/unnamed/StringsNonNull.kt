package unnamed

import org.json.JSONObject

/**
 * The strings of the JSON array under key, a missing entry as ""; def when there is no JSON or no
 * such array.
 */
fun getStringsNonNull(json: JSONObject?, key: String, def: ArrayList<String>): ArrayList<String> {
    val array = json?.optJSONArray(key) ?: return def
    val list = ArrayList<String>(array.length())
    for (i in 0 until array.length()) {
        list.add(array.optString(i, ""))
    }
    return list
}
