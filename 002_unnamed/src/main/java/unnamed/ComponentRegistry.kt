/*
 * Loads label preferences on the IO dispatcher and publishes them into a cache of state flows, one
 * per widget key.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

object ComponentRegistry {
    val cache = mutableMapOf<WidgetKey, MutableStateFlow<LabelPrefs?>>()

    suspend fun load(context: Context, key: WidgetKey) {
        val value = withContext(CoroutineDispatchers.ioDispatcher, LabelLoadBlock(context, key, null))
        // The flow is created only on the first load; later loads reuse it, so existing collectors
        // see the new value.
        cache.getOrPut(key, { MutableStateFlow(value) }).value = value
    }
}
