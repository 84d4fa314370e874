/*
 * Turns the ":w" array of an extra-info entry into two parallel lists, in which index i of each
 * list comes from the same array element.
 */
package com.lorsaza.gphone.base.work

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the recorded start and finish times of past work runs.
 */
class GetHistoricalDoWorkTimes(private val key: String) {
    suspend operator fun invoke(): Pair<ArrayList<Long>, ArrayList<Long>> {
        val json = WorkDataStore.ExtraInfoEntry.get(key)
        val workArrayKey = ":w"
        // A missing or non-array ":w" value gives two empty lists rather than an error.
        val timesArray = json.optJSONArray(workArrayKey) ?: JSONArray()
        val startTimes = ArrayList<Long>()
        val finishTimes = ArrayList<Long>()
        for (i in 0 until timesArray.length()) {
            // getJSONObject throws when an element is not an object, so one malformed element
            // fails the whole read.
            val runTimes = timesArray.getJSONObject(i)
            // A missing "s" or "f" becomes 0, so the two lists always have the same length.
            val startTime = runTimes.optLong("s", 0L)
            val finishTime = runTimes.optLong("f", 0L)
            startTimes.add(startTime)
            finishTimes.add(finishTime)
        }
        return Pair(startTimes, finishTimes)
    }
}
