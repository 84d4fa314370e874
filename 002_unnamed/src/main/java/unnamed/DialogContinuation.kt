/*
 * Dispatches on kind to update the AppStorageWnd for the given context and callback: 0 updates the
 * elapsed time, and any other value binds the details.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.wnd.AppStorageWnd

class DialogContinuation(
    private val kind: Byte,
    private val wnd: AppStorageWnd,
    private val context: Context,
    private val callback: AppCacheInfo,
) {
    suspend fun invoke(scope: ResultProvider) {
        when (kind) {
            0.toByte() -> {
                wnd.updateElapsedTime(context, callback)
            }
            else -> wnd.bindDetails(context, callback)
        }
    }
}
