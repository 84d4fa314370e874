/*
 * Saves a JSON payload in the work preferences store, keyed by the UUID string, and returns the
 * updated preferences.
 */
package com.lorsaza.gphone.base.work

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONObject
import java.util.UUID

class BigInputSet(private val uuid: UUID, private val data: JSONObject) {
    suspend operator fun invoke(): Preferences {
        return WorkDataStore.store.edit { prefs ->
            val key = stringPreferencesKey(uuid.toString())
            // The payload sits under "j" next to the save time in epoch milliseconds under "u"; a
            // second save for the same UUID replaces both.
            val big = JSONObject().put("j", data).put("u", System.currentTimeMillis())
            prefs[key] = big.toString()
        }
    }
}
