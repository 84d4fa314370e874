/*
 * Keeps a short list of recent work start and finish times under the ":w" key of a per-work json,
 * which it loads and saves through FieldType. Entries are newest first and hold an id "i" plus "s"
 * and "f" times; an unused time is INVALID_TIME. The enqueue and dequeue tags are Byte constants
 * used as type values elsewhere.
 */
package unnamed

import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

internal const val INVALID_TIME = 0L
const val LATEST_WORK_TIME_COUNT = 5

/**
 * Type 0 stores [timestamp] as the "f" time of the entry for [workId], adding a new entry when none exists.
 * Any other type always adds a new entry with [timestamp] as its "s" time.
 * New entries are put at the front of the list. Returns the stored json, or Unit on failure.
 */
internal suspend fun updateWorkTime(workName: String, workId: UUID, timestamp: Long, type: Byte): Any = try {
	val json = FieldType.loadJson(workName)
	var jsonArray = json.optJSONArray(":w") ?: JSONArray()
	var found = false
	if (type == 0.toByte()) {
		val workIdStr = workId.toString()
		for (i in 0 until jsonArray.length()){
			val jo = jsonArray.getJSONObject(i)
			val id = jo.optString("i", "")
			if (workIdStr == id){
				jo.put("f", timestamp)
				found = true
				break
			}
		}
	}
	if (!found){
		val max = LATEST_WORK_TIME_COUNT - 1
		// Shifts entries one slot toward the end so slot 0 is free, capped at
		// LATEST_WORK_TIME_COUNT. For example, with 5 entries it starts at i=4, so the old last
		// entry is dropped; with 2 entries it starts at i=2, which appends.
		for (i in minOf(max, jsonArray.length()) downTo 1){
			jsonArray.put(i, jsonArray[i - 1])
		}
		val jo = JSONObject().apply {
			put("i", workId.toString())
			if (type == 0.toByte()) {
				put("s", INVALID_TIME)
				put("f", timestamp)
			} else {
				put("s", timestamp)
				put("f", INVALID_TIME)
			}
		}
		jsonArray = jsonArray.put(0, jo)
	}
	json.put(":w", jsonArray)
	FieldType.saveJson(workName, json)
	json
}catch (e: Throwable){
	// Cancellation and I/O failures are not logged, but they still return Unit.
	if (e !is CancellationException && e !is IOException) {
		Logger3.error("failed to set last do work time for for work, $workName", e)
	}
	Unit
}

const val TAG_ENQUEUE = 0.toByte()
const val TAG_DEQUEUE = 1.toByte()
