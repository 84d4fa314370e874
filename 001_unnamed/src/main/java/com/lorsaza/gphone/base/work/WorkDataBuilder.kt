package com.lorsaza.gphone.base.work

import androidx.work.Data
import org.json.JSONObject

/**
 * The ":ind:" tag of a work request: its input data as JSON after the prefix, so that a scheduler
 * can read back from WorkInfo.tags what a queued request was made with.
 */
object WorkDataBuilder {
    @JvmStatic
    fun build(data: Data): String = ":ind:" + JSONObject(data.keyValueMap).toString()
}
