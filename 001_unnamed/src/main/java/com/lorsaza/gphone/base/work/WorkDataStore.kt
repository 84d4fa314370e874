package com.lorsaza.gphone.base.work

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import unnamed.BaseApplication
import java.util.UUID

/**
 * Preferences data store beside WorkManager: inputs too big for a work request's Data, stored by
 * work id ({"j": data, "u": write time}), and extra per-work information (enqueue and run times)
 * stored as JSON under the work's key.
 */
object WorkDataStore {
    val store: DataStore<Preferences> by lazy {
        val context = BaseApplication.AppHolder.getInstance()!!.applicationContext
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile("bl_work_data") })
    }

    private suspend fun read(key: String): JSONObject? {
        val text = store.data.first()[stringPreferencesKey(key)] ?: return null
        return runCatching { JSONObject(text) }.getOrNull()
    }

    /** The big input of a work request, by the request's id. */
    object BigInputEntry {
        suspend fun get(uuid: UUID): JSONObject? = read(uuid.toString())?.optJSONObject("j")

        suspend fun remove(uuid: UUID) {
            store.edit { it.remove(stringPreferencesKey(uuid.toString())) }
        }
    }

    /** Extra information about a work, by the work's key; empty when nothing is stored. */
    object ExtraInfoEntry {
        /** Held by each read, change and write back of an entry (run times, enqueue times), so that
         *  one writer does not put back an entry read before another's write and undo it. */
        val lock = Mutex()

        suspend fun get(key: String): JSONObject = read(key) ?: JSONObject()

        suspend fun put(key: String, json: JSONObject) {
            store.edit { it[stringPreferencesKey(key)] = json.toString() }
        }
    }

    /** Appends the extra information stored under the work key (enqueue and run times), if any. */
    @JvmStatic
    fun dumpWorkInputs(key: String, sb: StringBuilder) {
        val info = runCatching { runBlocking { ExtraInfoEntry.get(key) } }.getOrNull() ?: return
        if (info.length() > 0) {
            sb.append("  info:").append(info).append("\$\n")
        }
    }
}
