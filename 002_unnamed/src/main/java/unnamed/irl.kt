/*
 * Checks a predicate on a value first and then whether a shared preferences file holds relevant
 * entries. The answer is true only when both checks pass.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Decides whether the named shared preferences hold data that should be handled.
 */
class PreferencesChecker(
    @JvmField val context: Context,
    @JvmField val pref: String,
    keys: Set<*>,
    @JvmField val predicate: DiffKeysFilter,
    @JvmField val scope: CoroutineTask2,
) {
    /**
     * Because of the && in hasData, this value is read only after the predicate passes.
     */
    @JvmField
    val prefs = SynchronizedLazy(PrefsProvider(context, pref, 2))

    // The shared empty set stands for "every key counts"
    @JvmField
    val diffKeys: Set<*>? = if (keys === EmptySetHolder.INSTANCE) null else CollectionUtils.toLinkedSet(keys)

    /**
     * Example: with diffKeys {a, b}, a file holding only c gives false; with null diffKeys, any
     * stored entry gives true.
     */
    suspend fun hasData(value: Any?): Boolean =
        (predicate.invoke(value) as Boolean) && (prefs.value as SharedPreferences).let { sharedPreferences ->
            diffKeys?.any { sharedPreferences.contains(it as String) } ?: sharedPreferences.all.isNotEmpty()
        }
}
