/*
 * Prepends a timestamp to the ":f" history array of the object stored under key, then writes the
 * object back and returns it.
 */
package unnamed

import com.lorsaza.gphone.base.work.WorkDataStore
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

class HistoryUpdater(
    private val key: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke(): JSONObject {
        val logger = WorkDataStore.ExtraInfoEntry
        val jsonObject = logger.get(key) as JSONObject

        // Shift the existing entries one slot to the right and store the timestamp first.
        val array = jsonObject.optJSONArray(":f") ?: JSONArray()
        // At most four shifts happen: [a,b] becomes [t,a,b], [a,b,c,d,e] becomes [t,a,b,c,d], and
        // an empty array just becomes [t].
        val len = min(4, array.length())
        var i = len
        while (i >= 1) {
            array.put(i, array.get(i - 1))
            i--
        }
        jsonObject.put(":f", array.put(0, timestamp))

        logger.put(key, jsonObject)
        return jsonObject
    }
}
