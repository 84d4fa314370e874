/*
 * Takes the stored big-input JSON for a UUID once, reading it and then removing it.
 */
package com.lorsaza.gphone.base.work

import org.json.JSONObject
import java.util.UUID

class WorkByIdBlock(private val uuid: UUID) {
    suspend operator fun invoke(): JSONObject? {
        val result = WorkDataStore.BigInputEntry.get(uuid)
        WorkDataStore.BigInputEntry.remove(uuid)
        return result
    }
}
