package unnamed

import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseGroupAppsListFrg.refreshGroupApps() {
    // wait for the apps db refresh, then reload the list
    MyAppsDb.launchInstanceLoad().await()
    viewModel.value.refreshIfNeeded(true, false)
}

/**
 * The refresh as a coroutine body for Java callers (launchWhenResumed): runs refreshGroupApps on
 * the fragment.
 */
class RefreshGroupAppsCoroutine(
    private val fragment: BaseGroupAppsListFrg,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<in Unit>): Any? =
        suspend { fragment.refreshGroupApps() }.startCoroutineUninterceptedOrReturn(cont)
}
