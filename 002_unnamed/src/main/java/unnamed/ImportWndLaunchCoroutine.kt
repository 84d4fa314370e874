/*
 * Opens one of two import screens after an optional preparation step. Variants other than 0 and 1
 * are passed entirely to g2.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd
import com.lorsaza.gphone.acc.group.ui.AppGroupsImportWnd

suspend fun ImportWndLaunchCoroutine(variant: Byte, activity: FragmentActivity): Any? {
    if (variant != 0.toByte() && variant != 1.toByte()) {
        return g2.グ.グ(activity)
    }
    if (bog.ص.顴.get()) {
        ivg.艬(l6.闥, gft(activity, null, variant))
    }
    // When bog.ص.顴 is set but bog.ص.グ is not, hxt.臠 handles the activity and neither screen opens.
    if (!bog.ص.グ.get() && bog.ص.顴.get()) {
        hxt.臠(activity)
        return Unit
    }
    // Variant 0 opens the app groups import screen, and variant 1 opens the ignored cache import
    // screen.
    when(variant) {
        0.toByte()-> {
            val dashWndIntent = Intent(activity, AppGroupsImportWnd::class.java)
            activity.startActivity(dashWndIntent)
        }
        else-> {
            val dashWndIntent = Intent(activity, ClearCacheIgnoredImportWnd::class.java)
            activity.startActivity(dashWndIntent)
        }
    }
    return Unit
}
