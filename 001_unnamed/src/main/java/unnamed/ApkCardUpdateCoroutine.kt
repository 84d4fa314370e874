/*
 * Forwards one item to the companion's detail-card update for the given fragment and context.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.wnd.AppOptsFrg

suspend fun ApkCardUpdateCoroutine(frg: AppOptsFrg, context: Context, apkModel: ItemState) {
    AppOptsFrg.Companion.updateDetailCards(frg, context, apkModel)
}
