package unnamed

import android.content.Context
import androidx.glance.GlanceId
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsDeleteCont
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsLoadCont
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWidgetState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The find-apps widgets' settings while they are shown, by Glance id: [load] reads a widget's
 * stored settings into its state, [update] reads them again after a change, [remove] drops the
 * widget's state and its stored settings.
 */
object FindAppsRepository {
    @JvmField
    val states = ConcurrentHashMap<GlanceId, MutableStateFlow<FindAppsWidgetState?>>()

    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: Context, id: GlanceId) {
        val state = withContext(Dispatchers.IO,
            FindAppsLoadCont(null, context, id) as suspend CoroutineScope.() -> FindAppsWidgetState)
        states.getOrPut(id) { MutableStateFlow(null) }.value = state
    }

    suspend fun update(context: Context, id: GlanceId) {
        load(context, id)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun remove(context: Context, id: GlanceId) {
        withContext(Dispatchers.IO, FindAppsDeleteCont(null, context, id) as suspend CoroutineScope.() -> Any?)
    }
}
