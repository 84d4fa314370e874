/*
 * Pushes a time onto the front of the ":f" history of an extra-info entry, keeps at most five
 * values, and returns the saved JSON, all while holding the entry lock.
 */
package com.lorsaza.gphone.base.work

import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min
import kotlinx.coroutines.sync.withLock

class SetLastEnqueueTime(private val key: String, private val time: Long) {
    suspend operator fun invoke(): JSONObject = WorkDataStore.ExtraInfoEntry.lock.withLock {
        val json = WorkDataStore.ExtraInfoEntry.get(key)
        val historyArrayKey = ":f"
        val timesArray = json.optJSONArray(historyArrayKey) ?: JSONArray()
        // shift the older entries one slot back
        for (i in min(4, timesArray.length()) downTo 1) {
            timesArray.put(i, timesArray.get(i - 1))
        }
        // 最后将新值放入第一个位置
        json.put(historyArrayKey, timesArray.put(0, time))
        WorkDataStore.ExtraInfoEntry.put(key, json) // 不需要toString()
        json
    }
}
