/*
 * A DataStore-backed singleton persists the Find Apps filter text and app group id. It reads them
 * back as one immutable PrefsSnapshot. Both setters read the current stored preferences first and
 * write only when the value differs.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import unnamed.PreferenceStore

class FindAppsPrefs private constructor(
	fileName: String
): PreferenceStore(fileName) {

	/**
	 * Surrounding whitespace is trimmed before comparing, so " abc " and "abc" count as the same
	 * value and cause no second write.
	 */
	suspend fun setFilter(text: String) {
		val trimmed = text.trim().toString()

		val prefs = preferencesFlow.first()

		// The stored preferences may be null, in which case the comparison fails and the value is
		// written.
		if (prefs?.get(FILTER_KEY) == trimmed) {
			return
		}
		dataStore.edit { p -> p[FILTER_KEY] = trimmed }
	}

	suspend fun setAppGroupId(id: Long) {
		val prefs = preferencesFlow.first()

		if (prefs?.get(APP_GROUP_ID_KEY) != id) {
			dataStore.edit { p -> p[APP_GROUP_ID_KEY] = id }
		}
	}

	suspend fun load(): PrefsSnapshot {
		// With no stored preferences, load returns the defaults: type 0, an empty filter and group
		// id -1.
		val prefs = preferencesFlow.first() ?: return PrefsSnapshot()
		return PrefsSnapshot(
			m_nType = prefs[TYPE_KEY] ?: 0,
			m_strFilter = prefs[FILTER_KEY] ?: "",
			m_lAppGroupId = prefs[APP_GROUP_ID_KEY] ?: -1L,
		)
	}

	data class PrefsSnapshot(
		val m_nType: Int,
		val m_strFilter: String,
		val m_lAppGroupId: Long
	) {
		/**
		 * These are the same defaults load uses for each missing key.
		 */
		constructor()
			: this(m_lAppGroupId = -1L, m_strFilter = "", m_nType = 0)

		override fun toString(): String {
			return "Prefs(m_nType=$m_nType, m_strFilter=$m_strFilter, m_lAppGroupId=$m_lAppGroupId)"
		}
	}

	companion object {
		/**
		 * There is one shared instance, bound to the "widget_find_apps" store.
		 */
		val instance = FindAppsPrefs("widget_find_apps")

		private val TYPE_KEY = intPreferencesKey("type")
		private val FILTER_KEY = stringPreferencesKey("filter")
		private val APP_GROUP_ID_KEY = longPreferencesKey("app_group_id")
	}
}
