package unnamed

import com.lorsaza.gphone.acc.wnd.AppCacheFrg
import kotlinx.coroutines.delay

/**
 * Closes the hosting activity after a short delay.
 */
internal suspend fun AppCacheFrg.finishWnd() {
    delay(100L)
    // activity is null once the fragment is detached, and then nothing is finished.
    activity?.finish()
}
