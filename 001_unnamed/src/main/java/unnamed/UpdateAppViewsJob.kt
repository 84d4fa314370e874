/*
 * Runs UpdateChildViewsJob after switching to mainImmediateDispatcher, where the fragment's views
 * are touched.
 */
package unnamed

import com.lorsaza.gphone.acc.dash.LargeCacheFragment

class UpdateAppViewsJob(private val owner: LargeCacheFragment, private val dimViews: Boolean) {
    suspend fun run() = withContext(mainImmediateDispatcher) {
        UpdateChildViewsJob(owner, dimViews).run()
    }
}
